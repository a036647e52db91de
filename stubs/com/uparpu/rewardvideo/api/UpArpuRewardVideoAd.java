/*
 * Stand-in for the UpArpu ad SDK's reward video. With no ad network, a load succeeds once the SDK
 * is initialised and the placement id is not empty, and show plays a placeholder video that ends
 * with the reward. No clicks.
 */
package com.uparpu.rewardvideo.api;

import android.content.Context;
import android.util.Log;

import com.uparpu.api.AdError;
import com.uparpu.api.UpArpuAdInfo;
import com.uparpu.api.UpArpuSDK;

public class UpArpuRewardVideoAd {
    private static final String TAG = "UpArpuRewardVideoAd";

    private final String placementId;
    private UpArpuRewardVideoListener listener;
    private boolean ready = false;

    public UpArpuRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
        Log.i(TAG, "new " + placementId);
    }

    public void setUserData(String userData, String customData) {
        Log.i(TAG, "setUserData " + userData + " " + customData);
    }

    public void setAdListener(UpArpuRewardVideoListener listener) {
        this.listener = listener;
        Log.i(TAG, "setAdListener");
    }

    public void load() {
        Log.i(TAG, "load " + placementId);
        AdError error = UpArpuSDK.loadError(placementId);
        if (error != null) {
            listener.onRewardedVideoAdFailed(error);
            return;
        }
        ready = true;
        listener.onRewardedVideoAdLoaded();
    }

    public boolean isAdReady() {
        Log.i(TAG, "isAdReady " + ready);
        return ready;
    }

    public void show() {
        Log.i(TAG, "show " + placementId);
        if (!ready) {
            return;
        }
        ready = false;
        UpArpuAdInfo info = new UpArpuAdInfo();
        listener.onRewardedVideoAdPlayStart(info);
        listener.onRewardedVideoAdPlayEnd(info);
        listener.onRewardedVideoAdClosed(true, info);
    }

    public void onPause() {
        Log.i(TAG, "onPause " + placementId);
    }

    public void onResume() {
        Log.i(TAG, "onResume " + placementId);
    }

    public void onDestory() {
        ready = false;
        Log.i(TAG, "onDestory " + placementId);
    }
}
