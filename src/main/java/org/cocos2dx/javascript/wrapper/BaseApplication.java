/*
 * Start-up for the application. It stores the application in a static field, sets up DeviceInfo,
 * then starts the pay wrapper with an app id, a debug flag and six strings read from resources.
 * Android runs this before any activity's onCreate, so all of it is in place by the time
 * BaseActivity starts.
 */
package org.cocos2dx.javascript.wrapper;

import android.app.Application;

import org.cocos2d.transactions.TransactionWrapper;
// The app's R, made by aapt; it stands before this package's own R here.
import org.cocos2dx.javascript.R;
import org.cocos2dx.javascript.util.DeviceInfo;

public class BaseApplication extends Application {
    public static BaseApplication Instance;

    @Override
    public void onCreate() {
        super.onCreate();
        Instance = this;
        DeviceInfo.init();
        // The pay SDK's settings come from res/values/settings.xml.
        TransactionWrapper.init(this,
                getString(R.string.pay_app_id),
                getResources().getBoolean(R.bool.pay_debug),
                getString(R.string.pay_mid),
                getString(R.string.pay_uid),
                getString(R.string.pay_mk),
                getString(R.string.pay_ak),
                getString(R.string.pay_log),
                getString(R.string.pay_e_log));
    }
}
