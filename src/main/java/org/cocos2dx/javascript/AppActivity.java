package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher activity. It hands itself to both SDKs and forwards its lifecycle to SDK_TopOn;
 * the game's scripts make every other SDK call.
 */
public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both SDKs must hold this activity before the game's scripts call their init; SDK_TopOn's
        // init requests permissions through whichever activity it holds.
        SDK_TopOn.getInstance().setContext(this);
        SDK_Mta.getInstance().setContext(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDK_TopOn.getInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDK_TopOn.getInstance().onResume();
    }

    @Override
    protected void onDestroy() {
        // Forwarded before super.onDestroy, so the ads are told ahead of the activity's own
        // teardown.
        SDK_TopOn.getInstance().onDestory();
        super.onDestroy();
    }
}
