/*
 * Immutable record of an ad event's currency, placement id and network name, read back through
 * getters; any of them may be null, and YandexAdapter passes null for both currency and placement.
 */
package me.garrera.ads.common;

/**
 * What an adapter reports of a loaded, shown or clicked ad.
 */
public class AdvertInfo {

    private final String currency;
    private final String placementId;
    private final String networkName;

    public AdvertInfo(String adUnitId, Double revenue, String currency, String placementId, String networkName) {
        this.currency = currency;
        this.placementId = placementId;
        this.networkName = networkName;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getNetworkName() {
        return networkName;
    }
}
