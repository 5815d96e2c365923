// Stand-in for the Yandex Mobile Ads SDK, an ad service that no registry here serves: why an ad failed to show.
package com.yandex.mobile.ads.common;

public class AdError {

    private final String description;

    public AdError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
