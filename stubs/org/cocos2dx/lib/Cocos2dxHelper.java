/*
 * Stand-in for the Cocos2d-x engine's helper. It has no GL thread, so a runnable for it is posted
 * to the main looper and runs after the caller returns.
 */
package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;

public class Cocos2dxHelper {
    public static void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
