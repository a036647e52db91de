/*
 * Stand-in for the UpArpu ad SDK's interstitial listener.
 */
package com.uparpu.interstitial.api;

import com.uparpu.api.AdError;
import com.uparpu.api.UpArpuAdInfo;

public interface UpArpuInterstitialListener {
    void onInterstitialAdClicked(UpArpuAdInfo upArpuAdInfo);

    void onInterstitialAdClose(UpArpuAdInfo upArpuAdInfo);

    void onInterstitialAdLoadFail(AdError adError);

    void onInterstitialAdLoaded();

    void onInterstitialAdShow(UpArpuAdInfo upArpuAdInfo);

    void onInterstitialAdVideoEnd();

    void onInterstitialAdVideoError(AdError adError);

    void onInterstitialAdVideoStart();
}
