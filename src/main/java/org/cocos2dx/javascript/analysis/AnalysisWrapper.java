package org.cocos2dx.javascript.analysis;

import android.os.Bundle;

import com.abc.efg.appsflyer.AppsFlyerWrapper;

import lib.Analytics;
import lib.util.log.Logger;

public class AnalysisWrapper {

    /**
     * 上报事件
     *
     * @param eventName 事件名
     */
    public static void logEvent(String eventName) {
        // This overload reports only through AppsFlyerWrapper. The overloads that take data go to
        // Analytics instead.
        Logger.debug("上报事件 %s", eventName);
        AppsFlyerWrapper.logEvent(eventName);
    }

    /**
     * 上报事件
     *
     * @param eventName  事件名
     * @param jsonString json 编码后的字符串
     */
    public static void logEvent(String eventName, String jsonString) {
        Logger.debug("上报事件 %s, data: %s", eventName, jsonString);
        Analytics.logEvent(eventName, jsonString);
    }

    /**
     * 上报事件
     *
     * @param eventName 事件名
     * @param data      格式化的 Bundle 数据
     */
    public static void logEvent(String eventName, Bundle data) {
        // data must not be null, since its toString is logged first.
        Logger.debug("上报事件 %s, data: %s", eventName, data.toString());
        Analytics.logEvent(eventName, data);
    }
}
