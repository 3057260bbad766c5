/*
 * Checks that starting BaseActivity under Robolectric runs BaseApplication's start-up first. Both
 * static Instance fields must point at the live objects, DeviceInfo must hold a vibrator, and the
 * pay SDK stub must have logged its init.
 */
package org.cocos2dx.javascript.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.cocos2dx.javascript.util.DeviceInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void androidStartsTheApplicationThenTheLauncherActivity() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

        // Robolectric creates the application before the activity, so BaseApplication.onCreate has
        // already run by this point.
        assertSame(RuntimeEnvironment.getApplication(), BaseApplication.Instance);
        assertSame(activity, BaseActivity.Instance);
        assertNotNull(DeviceInfo.myVibrator);
        // The settings' empty values are skipped, so only mid and uid reach the pay SDK.
        assertEquals("init demo-app {\"mid\":\"demo-mid\",\"uid\":\"demo-uid\"}",
                ShadowLog.getLogsForTag("PaySdk").get(0).msg);
        // Only prints to standard output; it asserts nothing.
        System.out.println("Started " + BaseApplication.Instance.getPackageName() + ", showing " + activity.getLocalClassName());
    }
}
