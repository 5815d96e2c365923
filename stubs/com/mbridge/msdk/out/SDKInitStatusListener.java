// Stand-in for the Mintegral SDK.
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {

    void onInitSuccess();

    void onInitFail(String errorMessage);
}
