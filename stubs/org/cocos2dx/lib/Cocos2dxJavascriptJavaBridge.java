/*
 * Stand-in for the cocos2d-x engine's JS bridge, which is not rebuilt here: instead of running the
 * script it is handed, it logs it.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    /**
     * The stub always returns 0 because no script is run; the engine's own evalString is native
     * and evaluates the script.
     */
    public static int evalString(String value) {
        Log.d("Cocos2dxJavascriptJavaBridge", value);
        return 0;
    }
}
