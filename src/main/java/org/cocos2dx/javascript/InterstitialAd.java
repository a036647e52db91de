/*
 * Bridges one interstitial ad from the UpArpu SDK to the game's JavaScript layer. init creates the
 * ad for a placement and attaches a listener. The listener logs each SDK event and forwards it
 * under the same name to SDK_TopOn.callJS. load and show come afterwards, and both need init to
 * have run first. show moves to the activity's UI thread before it touches the ad.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;

import com.uparpu.api.AdError;
import com.uparpu.api.UpArpuAdInfo;
import com.uparpu.interstitial.api.UpArpuInterstitial;
import com.uparpu.interstitial.api.UpArpuInterstitialListener;

import org.json.JSONObject;

class InterstitialAd {
    private String logTag = "InterstitialAdActivity";

    private Activity activity;
    private UpArpuInterstitial interstitialAd;
    /**
     * Set on the first init call and never cleared, so every later init call returns at once and
     * the first placement is kept.
     */
    private boolean loadStarted = false;

    /**
     * Needs init to have created interstitialAd first. The result arrives through the listener as
     * onInterstitialAdLoaded or onInterstitialAdLoadFail.
     */
    public void load() {
        interstitialAd.load();
    }

    public void init(Activity activity, String placementId) {
        if (loadStarted) {
            return ;
        }
        loadStarted = true;

        this.activity = activity;

        if (interstitialAd != null) {
            interstitialAd.onDestory();
            interstitialAd = null;
        }

        interstitialAd = new UpArpuInterstitial(activity, placementId);
        this.prepareAd();
        // Each callback runs the JS function of the same name with no arguments, except the two
        // error callbacks, which pass the error code and the platform code.
        interstitialAd.setAdListener(new UpArpuInterstitialListener() {
            @Override
            public void onInterstitialAdClicked(UpArpuAdInfo upArpuAdInfo) {
                Log.i(logTag, "onInterstitialAdClicked");
                SDK_TopOn.getInstance().callJS("onInterstitialAdClicked");
            }

            @Override
            public void onInterstitialAdClose(UpArpuAdInfo upArpuAdInfo) {
                Log.i(logTag, "onInterstitialAdClose");
                SDK_TopOn.getInstance().callJS("onInterstitialAdClose");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.i(logTag, "onInterstitialAdLoadFail error:" + adError.printStackTrace());
                // The error codes are quoted as string literals, so an empty or non-numeric code
                // cannot break the script.
                String args[] = {JSONObject.quote(adError.getCode()), JSONObject.quote(adError.getPlatformCode())};
                SDK_TopOn.getInstance().callJS("onInterstitialAdLoadFail", args);
            }

            @Override
            public void onInterstitialAdLoaded() {
                Log.i(logTag, "onInterstitialAdLoaded");
                SDK_TopOn.getInstance().callJS("onInterstitialAdLoaded");
            }

            @Override
            public void onInterstitialAdShow(UpArpuAdInfo upArpuAdInfo) {
                Log.i(logTag, "onInterstitialAdShow");
                SDK_TopOn.getInstance().callJS("onInterstitialAdShow");
            }

            @Override
            public void onInterstitialAdVideoEnd() {
                Log.i(logTag, "onInterstitialAdVideoEnd");
                SDK_TopOn.getInstance().callJS("onInterstitialAdVideoEnd");
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.i(logTag, "onInterstitialAdVideoError error:" + adError.printStackTrace());
                // Builds the same quoted pair as the load-failure case, so callJS produces
                // Global.sdkAgent.onInterstitialAdVideoError("code","platformCode");
                String args[] = {JSONObject.quote(adError.getCode()), JSONObject.quote(adError.getPlatformCode())};
                SDK_TopOn.getInstance().callJS("onInterstitialAdVideoError", args);
            }

            @Override
            public void onInterstitialAdVideoStart() {
                Log.i(logTag, "onInterstitialAdVideoStart");
                SDK_TopOn.getInstance().callJS("onInterstitialAdVideoStart");
            }
        });
    }

    /**
     * Runs on the UI thread. If no ad is ready the call does nothing and JavaScript gets no event,
     * so a show before onInterstitialAdLoaded is silently dropped.
     */
    public void show() {
        activity.runOnUiThread(new Runnable(){
            @Override
            public void run(){
                if (interstitialAd.isAdReady()) {
                    interstitialAd.show();
                }
            }
        });
    }

    private void prepareAd() {
        // No extra ad settings are applied.
    }
}
