/*
 * Checks how AnalysisWrapper routes events, using the logging stubs. An event with only a name
 * goes to AppsFlyerWrapper alone. Events with a JSON string or a Bundle go to Analytics alone,
 * each as one log line.
 */
package org.cocos2dx.javascript.analysis;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import java.util.List;

import org.cocos2dx.javascript.wrapper.BaseActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class AnalysisWrapperTest {
    @Test
    public void nameOnlyGoesToAppsFlyerAndEventsWithDataGoToAnalytics() {
        Robolectric.buildActivity(BaseActivity.class).setup();
        Bundle data = new Bundle();
        data.putString("level", "3");

        AnalysisWrapper.logEvent("open");
        AnalysisWrapper.logEvent("buy", "{\"gems\":10}");
        AnalysisWrapper.logEvent("win", data);

        List<LogItem> appsFlyer = ShadowLog.getLogsForTag("AppsFlyerWrapper");
        // Counting log lines per tag shows that no event reaches both services.
        assertEquals(1, appsFlyer.size());
        assertEquals("open", appsFlyer.get(0).msg);
        List<LogItem> analytics = ShadowLog.getLogsForTag("Analytics");
        assertEquals(2, analytics.size());
        assertEquals("buy {\"gems\":10}", analytics.get(0).msg);
        // The stub logs the Bundle's own toString, so the expected text is Android's
        // Bundle[{key=value}] form.
        assertEquals("win Bundle[{level=3}]", analytics.get(1).msg);
    }
}
