/*
 * Stand-in for the analytics service, which is not rebuilt here: logs each event with its data and
 * sends nothing.
 */
package lib;

import android.os.Bundle;
import android.util.Log;

public class Analytics {
    private static final String TAG = "Analytics";

    public static void logEvent(String eventName, String jsonString) {
        Log.d(TAG, eventName + " " + jsonString);
    }

    public static void logEvent(String eventName, Bundle data) {
        Log.d(TAG, eventName + " " + data);
    }
}
