package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric and makes the calls that the game's scripts make, printing the
 * log: each permission request, what reached the stand-ins, and each script that reached the
 * engine. Run: mvn -q test -Dtest=AppExample
 */
public class AppExample extends LaunchedApp {
    @Test
    public void run() {
        // Prints every log line as it is written; ShadowLog only stores them otherwise.
        ShadowLog.stream = System.out;
        // A last argument of 1 turns on each SDK's debug logging.
        SDK_Mta.init("mta-app-key", 1);
        SDK_Mta.stat("level_start", "{\"level\":\"1\"}");
        SDK_TopOn.init("app-id", "app-key", 1);
        SDK_TopOn.initInterstitialAd("interstitial-placement");
        SDK_TopOn.loadInterstitial();
        SDK_TopOn.showInterstitial();
        SDK_TopOn.initRewardVideoAd("reward-placement", "user-1");
        SDK_TopOn.loadRewardVideo();
        SDK_TopOn.showRewardVideo();
        app.pause().resume().destroy();
        // Runs the scripts the engine helper posted to the main looper; without this they would
        // never be logged.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
