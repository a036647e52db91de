package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Launches AppActivity as the Android host does, after clearing the static state that SDK_TopOn
 * and SDK_Mta keep across tests in one sandbox. Each permission request is logged under the tag
 * requestPermissions and then goes on to the activity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedApp {
    protected ActivityController<AppActivity> app;

    @Before
    public void launch() throws Exception {
        // The singletons and SDK_Mta's init flag are statics that outlive a test in the sandbox.
        // Without clearing them, a test would see an earlier activity and skip init. The names
        // must match the private fields exactly.
        setStatic(SDK_TopOn.class, "mInstance", null);
        setStatic(SDK_Mta.class, "mInstance", null);
        setStatic(SDK_Mta.class, "mInited", false);
        // Installed before launch so that every request is logged, including any made while the
        // activity is created.
        ActivityCompat.setPermissionCompatDelegate(new ActivityCompat.PermissionCompatDelegate() {
            @Override
            public boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
                Log.i("requestPermissions", Arrays.toString(permissions) + " " + requestCode);
                // Returning false lets ActivityCompat go on with its usual request to the
                // activity.
                return false;
            }

            @Override
            public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                // Returning false leaves every result to the activity.
                return false;
            }
        });
        // setup runs create, start and resume, so onCreate has handed the activity to both SDKs
        // before any test line runs.
        app = Robolectric.buildActivity(AppActivity.class).setup();
    }

    @After
    public void dropDelegate() {
        // The delegate is static in ActivityCompat, so leaving it set would carry into later
        // tests.
        ActivityCompat.setPermissionCompatDelegate(null);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * The scripts that reached the engine, once the main looper has run what was queued for it.
     */
    protected static List<String> scripts() {
        return logs("Cocos2dxJavascriptJavaBridge");
    }

    protected static List<String> logs(String tag) {
        // Idles first, so the scripts queued by the engine helper are in the log before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
