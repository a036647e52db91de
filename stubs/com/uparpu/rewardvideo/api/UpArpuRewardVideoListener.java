/*
 * Stand-in for the UpArpu ad SDK's reward video listener.
 */
package com.uparpu.rewardvideo.api;

import com.uparpu.api.AdError;
import com.uparpu.api.UpArpuAdInfo;

public interface UpArpuRewardVideoListener {
    void onRewardedVideoAdClosed(boolean isReward, UpArpuAdInfo upArpuAdInfo);

    void onRewardedVideoAdFailed(AdError adError);

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdPlayClicked(UpArpuAdInfo upArpuAdInfo);

    void onRewardedVideoAdPlayEnd(UpArpuAdInfo upArpuAdInfo);

    void onRewardedVideoAdPlayFailed(AdError adError, UpArpuAdInfo upArpuAdInfo);

    void onRewardedVideoAdPlayStart(UpArpuAdInfo upArpuAdInfo);
}
