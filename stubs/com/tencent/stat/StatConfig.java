/*
 * Stand-in for the MTA stats SDK's settings: it logs the debug flag.
 */
package com.tencent.stat;

import android.util.Log;

public class StatConfig {
    public static void setDebugEnable(boolean enable) {
        Log.i("StatConfig", "setDebugEnable " + enable);
    }
}
