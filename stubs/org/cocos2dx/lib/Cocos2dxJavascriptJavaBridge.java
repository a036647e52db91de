/*
 * Stand-in for the Cocos2d-x engine's script bridge. It has no script engine: it logs each script
 * where the engine would evaluate it.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
