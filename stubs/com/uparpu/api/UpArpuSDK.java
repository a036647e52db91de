/*
 * Stand-in for the UpArpu ad SDK, which no registry serves. It reaches no ad network: init only
 * lets ads load, and each call logs one line.
 */
package com.uparpu.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class UpArpuSDK {
    private static boolean inited = false;

    public static void setNetworkLogDebug(boolean debug) {
        Log.i("UpArpuSDK", "setNetworkLogDebug " + debug);
    }

    public static void init(Context context, String appId, String appKey) {
        inited = true;
        Log.i("UpArpuSDK", "init appId=" + appId + " appKey=" + appKey);
    }

    /**
     * Why a load of this placement fails, or null when it loads.
     */
    public static AdError loadError(String placementId) {
        if (!inited) {
            return new AdError("1", "0", "SDK not initialised");
        }
        if (TextUtils.isEmpty(placementId)) {
            return new AdError("2", "0", "placement id is empty");
        }
        return null;
    }
}
