/*
 * Stand-in for the attribution SDK's wrapper, which is not rebuilt here: logs each event and sends
 * nothing.
 */
package com.abc.efg.appsflyer;

import android.util.Log;

public class AppsFlyerWrapper {
    public static void logEvent(String eventName) {
        Log.d("AppsFlyerWrapper", eventName);
    }
}
