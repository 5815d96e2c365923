// Stand-in for the Mintegral SDK (com.mbridge.msdk), which no registry here serves: only the members
// that the project calls.
package com.mbridge.msdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

public class MBridgeSDK {

    private static final String APP_ID = "appId";
    private static final String APP_KEY = "appKey";

    private int userPrivateInfo;
    private int consentStatus;

    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put(APP_ID, appId);
        map.put(APP_KEY, appKey);
        return map;
    }

    /**
     * Reports on the main looper: success, or the SDK's error text when the app id or key is empty.
     */
    public void init(Map<String, String> config, Context context, SDKInitStatusListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(config.get(APP_ID))) {
                listener.onInitFail("EXCEPTION_APP_ID_EMPTY");
            } else if (TextUtils.isEmpty(config.get(APP_KEY))) {
                listener.onInitFail("EXCEPTION_APP_KEY_EMPTY");
            } else {
                listener.onInitSuccess();
            }
        });
    }

    public void setUserPrivateInfoType(Context context, String key, int value) {
        userPrivateInfo = value;
    }

    public void setConsentStatus(Context context, int status) {
        consentStatus = status;
    }
}
