// Stand-in for the Mintegral SDK: its log, on android.util.Log.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
