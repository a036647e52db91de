/*
 * Wraps the Tencent MTA statistics service as a process-wide singleton driven by static calls.
 * setContext must supply the activity before init runs. init uses that activity to register
 * lifecycle callbacks and to start the service on the UI thread. stat then sends custom key-value
 * events against the same activity.
 */
package org.cocos2dx.javascript;

import android.app.Activity;

import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;

import java.util.Iterator;
import java.util.Properties;

import org.json.JSONObject;

public class SDK_Mta {
    private Activity mContext = null;
    private String mAppKey = null;
    private static SDK_Mta mInstance;
    /**
     * Static, so the first init call wins and later ones return at once; any nonzero debug turns
     * on SDK debug output.
     */
    private static boolean mInited = false;
    public static SDK_Mta getInstance() {
        if (mInstance == null) {
            mInstance = new SDK_Mta();
        }
        return mInstance;
    }

    public static void init(String appKey, int debug) {
        if (mInited) {
            return;
        }
        mInited = true;
        SDK_Mta agent = SDK_Mta.getInstance();
        agent.mAppKey = appKey;
        StatConfig.setDebugEnable(debug != 0);
        agent.mContext.runOnUiThread(new Runnable() {
            public void run() {
                StatService.registerActivityLifecycleCallbacks(getInstance().mContext.getApplication());
                try {
                    StatService.startStatService(SDK_Mta.getInstance().mContext, SDK_Mta.getInstance().mAppKey, "3.4.7");
                } catch (MtaSDkException e) {
                    System.out.println("MTA初始化失败 " + e);
                }
            }
        });
    }

    public static void stat(String eventId, String argvJson) {
        try {
            JSONObject json = new JSONObject(argvJson);
            Iterator<String> it = json.keys();
            Properties prop = new Properties();
            while (it.hasNext()) {
                String key = it.next();
                // Each value is cast to String. A JSON object like {"level":"3"} is sent, while
                // {"level":3} throws here and is caught below, which drops the whole event.
                prop.setProperty(key, (String)json.get(key));
            }
            StatService.trackCustomKVEvent(getInstance().mContext, eventId, prop);
        } catch (Exception e) {
            System.out.println("Mta发送参数错误：" + argvJson);
        }
    }

    public void setContext(Activity activity) {
        mContext = activity;
    }
}
