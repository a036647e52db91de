/*
 * Stand-in for the UpArpu ad SDK's interstitial. With no ad network, a load succeeds once the SDK
 * is initialised and the placement id is not empty, and show plays a placeholder ad. No clicks.
 */
package com.uparpu.interstitial.api;

import android.content.Context;
import android.util.Log;

import com.uparpu.api.AdError;
import com.uparpu.api.UpArpuAdInfo;
import com.uparpu.api.UpArpuSDK;

public class UpArpuInterstitial {
    private static final String TAG = "UpArpuInterstitial";

    private final String placementId;
    private UpArpuInterstitialListener listener;
    private boolean ready = false;

    public UpArpuInterstitial(Context context, String placementId) {
        this.placementId = placementId;
        Log.i(TAG, "new " + placementId);
    }

    public void setAdListener(UpArpuInterstitialListener listener) {
        this.listener = listener;
        Log.i(TAG, "setAdListener");
    }

    public void load() {
        Log.i(TAG, "load " + placementId);
        AdError error = UpArpuSDK.loadError(placementId);
        if (error != null) {
            listener.onInterstitialAdLoadFail(error);
            return;
        }
        ready = true;
        listener.onInterstitialAdLoaded();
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
        listener.onInterstitialAdShow(info);
        listener.onInterstitialAdVideoStart();
        listener.onInterstitialAdVideoEnd();
        listener.onInterstitialAdClose(info);
    }

    public void onDestory() {
        ready = false;
        Log.i(TAG, "onDestory " + placementId);
    }
}
