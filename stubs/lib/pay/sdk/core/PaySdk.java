/*
 * Stand-in for the billing SDK's entry point, which is not rebuilt here: logs the set-up it gets.
 */
package lib.pay.sdk.core;

import android.app.Application;
import android.util.Log;

import lib.pay.sdk.core.config.PayConfig;

public class PaySdk {
    public static void init(Application application, PayConfig config, String appId) {
        Log.d("PaySdk", "init " + appId + " " + config);
    }
}
