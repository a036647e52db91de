/*
 * Tests SDK_TopOn through the logs under the SDK's tags, the requestPermissions tag and the
 * scripts sent to the engine. Each test starts from a fresh instance set up by LaunchedApp. The ad
 * tests init the SDK first so loads succeed, except the last one, which checks only that each ad
 * is created once.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SDK_TopOnTest extends LaunchedApp {
    @Test
    public void initRequestsTheCsjGroupsWithCodeOne() {
        // Debug 1 turns network logging on. With nothing granted, the four permissions are asked
        // for one at a time, each with request code 1 and in this order.
        SDK_TopOn.init("app", "key", 1);
        assertEquals(Arrays.asList("setNetworkLogDebug true", "init appId=app appKey=key"), logs("UpArpuSDK"));
        assertEquals(Arrays.asList(
                "[android.permission.READ_PHONE_STATE] 1",
                "[android.permission.WRITE_EXTERNAL_STORAGE] 1",
                "[android.permission.GET_TASKS] 1",
                "[android.permission.REQUEST_INSTALL_PACKAGES] 1"), logs("requestPermissions"));
    }

    @Test
    public void everyInitChecksPermissionsButInitialisesTheSdkOnce() {
        // Granting READ_PHONE_STATE and allowing package installs takes those two out of the
        // requests, leaving two per init.
        shadowOf(app.get().getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.get().getPackageManager()).setCanRequestPackageInstalls(true);
        SDK_TopOn.init("app", "key", 0);
        SDK_TopOn.init("app2", "key2", 1);
        // Only the first init reaches the SDK, with its own appId and its debug flag (false from
        // 0); the second call's values never appear.
        assertEquals(Arrays.asList("setNetworkLogDebug false", "init appId=app appKey=key"), logs("UpArpuSDK"));
        String[] once = {
                "[android.permission.WRITE_EXTERNAL_STORAGE] 1",
                "[android.permission.GET_TASKS] 1"};
        // Both inits request the same two permissions, giving four entries.
        assertEquals(Arrays.asList(once[0], once[1], once[0], once[1]), logs("requestPermissions"));
    }

    /**
     * An activity reporting a package name that SDK_TopOn has no permission list for.
     */
    public static class OtherPackageActivity extends Activity {
        @Override
        public String getPackageName() {
            return "com.example.other";
        }
    }

    @Test
    public void aPackageInNeitherTableRequestsNothing() {
        // Replaces the context set at launch, so the permission check reads this package name.
        SDK_TopOn.getInstance().setContext(Robolectric.setupActivity(OtherPackageActivity.class));
        SDK_TopOn.init("app", "key", 0);
        assertEquals(Collections.emptyList(), logs("requestPermissions"));
    }

    @Test
    public void interstitialEventsReachJs() {
        SDK_TopOn.init("app", "key", 0);
        SDK_TopOn.initInterstitialAd("inter");
        SDK_TopOn.loadInterstitial();
        SDK_TopOn.showInterstitial();
        // The first show uses up the loaded ad, so the second show adds no scripts to the expected
        // list.
        SDK_TopOn.showInterstitial();
        assertEquals(Arrays.asList(
                "Global.sdkAgent.onInterstitialAdLoaded();",
                "Global.sdkAgent.onInterstitialAdShow();",
                "Global.sdkAgent.onInterstitialAdVideoStart();",
                "Global.sdkAgent.onInterstitialAdVideoEnd();",
                "Global.sdkAgent.onInterstitialAdClose();"), scripts());
    }

    @Test
    public void rewardVideoEventsReachJs() {
        SDK_TopOn.init("app", "key", 0);
        SDK_TopOn.initRewardVideoAd("reward", "user");
        SDK_TopOn.loadRewardVideo();
        SDK_TopOn.showRewardVideo();
        // A second show without a new load adds nothing; the close passes true as the reward flag.
        SDK_TopOn.showRewardVideo();
        assertEquals(Arrays.asList(
                "Global.sdkAgent.onRewardedVideoAdLoaded();",
                "Global.sdkAgent.onRewardedVideoAdPlayStart();",
                "Global.sdkAgent.onRewardedVideoAdPlayEnd();",
                "Global.sdkAgent.onRewardedVideoAdClosed(true);"), scripts());
    }

    @Test
    public void failedLoadsSendBothCodesAsStrings() {
        SDK_TopOn.init("app", "key", 0);
        // Empty placement ids after a successful init fail with code 2 and platform code 0. The
        // codes reach the script as quoted strings, not numbers.
        SDK_TopOn.initInterstitialAd("");
        SDK_TopOn.initRewardVideoAd("", "user");
        SDK_TopOn.loadInterstitial();
        SDK_TopOn.loadRewardVideo();
        assertEquals(Arrays.asList(
                "Global.sdkAgent.onInterstitialAdLoadFail(\"2\",\"0\");",
                "Global.sdkAgent.onRewardedVideoAdFailed(\"2\",\"0\");"), scripts());
    }

    @Test
    public void aSecondInitOfAnAdChangesNothing() {
        // Without an SDK init, the ads are still created. The repeated calls and the
        // initInterstitial and initRewardVideo variants must not create another ad or set another
        // listener.
        SDK_TopOn.initInterstitialAd("inter");
        SDK_TopOn.initInterstitialAd("inter2");
        SDK_TopOn.initInterstitial("inter3");
        SDK_TopOn.initRewardVideoAd("reward", "user");
        SDK_TopOn.initRewardVideoAd("reward2", "user2");
        SDK_TopOn.initRewardVideo("user3", "reward3");
        assertEquals(Arrays.asList("new inter", "setAdListener"), logs("UpArpuInterstitial"));
        assertEquals(Arrays.asList("new reward", "setUserData user ", "setAdListener"), logs("UpArpuRewardVideoAd"));
    }
}
