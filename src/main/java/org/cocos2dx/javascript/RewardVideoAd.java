/*
 * Bridges one rewarded video ad from the UpArpu SDK to the game's JavaScript layer, in the same
 * way as the interstitial wrapper. init creates the ad for a placement, attaches the user data,
 * and sets a listener that forwards each SDK event to SDK_TopOn.callJS under the same name. load
 * and show follow, and both need init first. The pause, resume and destroy methods pass activity
 * lifecycle calls to the ad and do nothing before init has created it.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;

import com.uparpu.api.AdError;
import com.uparpu.api.UpArpuAdInfo;
import com.uparpu.rewardvideo.api.UpArpuRewardVideoAd;
import com.uparpu.rewardvideo.api.UpArpuRewardVideoListener;

import org.json.JSONObject;

class RewardVideoAd {
    private String logTag = "RewardVideoAdActivity";

    /**
     * Set on the first init call and never reset, even by onDestroy, so later init calls keep the
     * first placement and user data.
     */
    private boolean loadStarted = false;
    private Activity activity;
    private UpArpuRewardVideoAd rewardVideoAd;


    public void load() {
        rewardVideoAd.load();
    }

    public void init(Activity activity, String placementId, String userData) {
        if (loadStarted) {
            return ;
        }
        this.loadStarted = true;

        this.activity = activity;
        if (rewardVideoAd != null) {
            rewardVideoAd.onDestory();
            rewardVideoAd = null;
        }

        rewardVideoAd = new UpArpuRewardVideoAd(activity, placementId);
        // Attaches the caller's user data before the listener is set and before any load; the
        // second argument is left empty.
        rewardVideoAd.setUserData(userData, "");
        this.prepareAd();
        rewardVideoAd.setAdListener(new UpArpuRewardVideoListener() {
            @Override
            public void onRewardedVideoAdClosed(boolean isReward, UpArpuAdInfo upArpuAdInfo) {
                Log.i(logTag, "onRewardedVideoAdClosed reward:" + isReward);
                // The flag is sent as an unquoted JS boolean, so the script becomes
                // Global.sdkAgent.onRewardedVideoAdClosed(true); when the reward was earned.
                String args[] = { isReward ? "true" : "false" };
                SDK_TopOn.getInstance().callJS("onRewardedVideoAdClosed", args);
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Log.i(logTag, "onRewardedVideoAdFailed error:" + adError.printStackTrace());
                // The error codes are quoted as string literals.
                String args[] = {JSONObject.quote(adError.getCode()), JSONObject.quote(adError.getPlatformCode())};
                SDK_TopOn.getInstance().callJS("onRewardedVideoAdFailed", args);
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                Log.i(logTag, "onRewardedVideoAdLoaded");
                SDK_TopOn.getInstance().callJS("onRewardedVideoAdLoaded");
            }

            @Override
            public void onRewardedVideoAdPlayClicked(UpArpuAdInfo upArpuAdInfo) {
                Log.i(logTag, "onRewardedVideoAdPlayClicked");
                SDK_TopOn.getInstance().callJS("onRewardedVideoAdPlayClicked");
            }

            @Override
            public void onRewardedVideoAdPlayEnd(UpArpuAdInfo upArpuAdInfo) {
                Log.i(logTag, "onRewardedVideoAdPlayEnd");
                SDK_TopOn.getInstance().callJS("onRewardedVideoAdPlayEnd");
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, UpArpuAdInfo upArpuAdInfo) {
                Log.i(logTag, "onRewardedVideoAdPlayFailed error:" + adError.printStackTrace());
                // Play failures forward the same quoted code pair as load failures.
                String args[] = {JSONObject.quote(adError.getCode()), JSONObject.quote(adError.getPlatformCode())};
                SDK_TopOn.getInstance().callJS("onRewardedVideoAdPlayFailed", args);
            }

            @Override
            public void onRewardedVideoAdPlayStart(UpArpuAdInfo upArpuAdInfo) {
                Log.i(logTag, "onRewardedVideoAdPlayStart");
                SDK_TopOn.getInstance().callJS("onRewardedVideoAdPlayStart");
            }
        });
    }

    /**
     * Posts to the UI thread and shows the ad only when it is ready. Otherwise nothing happens and
     * JavaScript gets no event.
     */
    public void show() {
        activity.runOnUiThread(new Runnable(){
            @Override
            public void run(){
                if (rewardVideoAd.isAdReady()) {
                    rewardVideoAd.show();
                }
            }
        });
    }

    public void onPause() {
        if (rewardVideoAd == null) {
            return;
        }
        rewardVideoAd.onPause();
    }

    public void onResume() {
        if (rewardVideoAd == null) {
            return;
        }
        rewardVideoAd.onResume();
    }

    /**
     * Destroys the SDK ad but keeps the reference, so onPause and onResume still forward to it
     * afterwards.
     */
    public void onDestroy() {
        if (rewardVideoAd == null) {
            return;
        }
        rewardVideoAd.onDestory();
    }

    private void prepareAd(){
        // No extra ad settings are applied.
    }
}
