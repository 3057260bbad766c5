/*
 * Turns a Java event into one line of script that calls JsApi.callBackEvent, and hands it to the
 * engine bridge.
 */
package org.cocos2dx.javascript.wrapper.js;

import com.google.gson.JsonPrimitive;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Sends events to the game's script through the engine's JS bridge.
 */
public class JsApi {
    /**
     * JsonPrimitive escapes any quotes inside eventName. A null data is joined as the bare word
     * null.
     */
    public static void callBackEvent(String eventName, Json data) {
        // The event name goes as a quoted JS string and the data as a JSON object literal.
        Cocos2dxJavascriptJavaBridge.evalString("JsApi.callBackEvent(" + new JsonPrimitive(eventName) + ", " + data + ");");
    }
}
