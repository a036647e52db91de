/*
 * Checks that launching AppActivity lets both SDK classes' init calls reach their SDK logs. It
 * also checks that the activity's pause, resume and destroy reach a reward video only once one has
 * been created.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class AppActivityTest extends LaunchedApp {
    @Test
    public void launchHandsTheActivityToBothSdks() {
        SDK_TopOn.init("app", "key", 0);
        SDK_Mta.init("mta", 0);
        assertTrue(logs("UpArpuSDK").contains("init appId=app appKey=key"));
        assertTrue(logs("StatService").contains("startStatService appKey=mta version=3.4.7"));
    }

    @Test
    public void lifecycleReachesTheRewardVideoOnceItExists() {
        // Pausing and resuming before any reward video exists must log nothing under
        // UpArpuRewardVideoAd. The expected list starts at "new reward", so an earlier line would
        // fail it.
        app.pause().resume();
        SDK_TopOn.init("app", "key", 0);
        SDK_TopOn.initRewardVideoAd("reward", "user");
        app.pause().resume().destroy();
        // The trailing space in "setUserData user " is the empty custom-data argument joined after
        // a space.
        assertEquals(Arrays.asList("new reward", "setUserData user ", "setAdListener",
                "onPause reward", "onResume reward", "onDestory reward"), logs("UpArpuRewardVideoAd"));
    }
}
