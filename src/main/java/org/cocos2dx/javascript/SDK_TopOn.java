/*
 * Serves as the single entry point for UpArpu ads. setContext supplies the activity, and init
 * starts the SDK and asks for runtime permissions. initInterstitialAd and initRewardVideoAd each
 * create one wrapper, and load and show forward to those wrappers. The wrappers report back
 * through callJS, which turns an event name and pre-formatted arguments into a script run on the
 * Cocos2d-x GL thread. All state lives in the lazily created singleton, and only the reward video
 * wrapper receives activity lifecycle calls.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.uparpu.api.UpArpuSDK;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * 聚合广告
 */
public class SDK_TopOn {
    private static SDK_TopOn mInstance;

    /**
     * Each inner array is one permission group that is requested together, and only its first
     * entry is checked to decide whether to ask.
     */
    private static String[][] PERMISSIONS_PACKAGE_KS = {
            { //手机状态
                Manifest.permission.READ_PHONE_STATE,
            },
            { //存储卡读写权限(包名权限)
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            },
            { //8.0以上允许安装未知来源应用
                Manifest.permission.REQUEST_INSTALL_PACKAGES
            }
    };

    private static String[][] PERMISSIONS_PACKAGE_CSJ = {
            { //手机状态
                    Manifest.permission.READ_PHONE_STATE,
            },
            { //允许程序写入外部存储,如SD卡上写文件
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            },
            { //允许程序获取当前或最近运行的应用
                    Manifest.permission.GET_TASKS
            },
            { //8.0以上允许安装未知来源应用
                    Manifest.permission.REQUEST_INSTALL_PACKAGES
            }
    };
    
    private RewardVideoAd mRewardVideoAd;
    private InterstitialAd mInterstitialAd;
    private Activity mContext;

    private boolean mInited = false;

    /**
     * Uses mContext, so setContext must have run first; debug counts as true for any nonzero
     * value.
     */
    private void _init(String appId, String appKey, int debug) {
        if (mInited) {
            return;
        }
        mInited = true;
        UpArpuSDK.setNetworkLogDebug(debug != 0);
        UpArpuSDK.init(mContext, appId, appKey);
    }
    /**
     * Creates the wrapper only once; a second call with another placement is ignored.
     */
    private void _initInterstitialAd(String placementId) {
        if (mInterstitialAd != null) {
            return;
        }
        mInterstitialAd = new InterstitialAd();
        mInterstitialAd.init(mContext, placementId);
    }

    private void _initRewardVideoAd(String placementId, String userData) {
        if (mRewardVideoAd != null) {
            return;
        }
        mRewardVideoAd = new RewardVideoAd();
        mRewardVideoAd.init(mContext, placementId, userData);
    }

    /**
     * 检查权限
     */
    private static void checkPermissions() {
        int i, len, num;
        boolean request;
        String[] arr;
        String permission;
        SDK_TopOn agent = SDK_TopOn.getInstance();
        String packageName = agent.mContext.getPackageName();
        String[][] permissions;
        // The package name picks the permission table, and a package outside both lists makes no
        // requests at all.
        if (packageName.equals("com.lzy.yqzx.ks")) {
            permissions = PERMISSIONS_PACKAGE_KS;
        } else if (packageName.equals("com.lzy.yqzx.jhcsj") ||
                    packageName.equals("com.lzy.yqzx.ui") ||
                    packageName.equals("com.lezhiyou.yqzx.jhcsj") ||
                    packageName.equals("com.lezhigame.yqzx.jhcsj") ||
                    packageName.equals("com.lzygame.yqzx.jhcsj")
        ) {
            permissions = PERMISSIONS_PACKAGE_CSJ;
        } else {
            return;
        }

        for (i = 0, len = permissions.length; i < len; ++i) {
            arr = permissions[i];
            num = arr.length;
            if (num > 0) {
                permission = arr[0];
                request = false;
                // The install-unknown-apps permission is checked through the package manager, and
                // only from API 26 (O) up; below that this group is never requested.
                if (permission.equals(Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        request = !agent.mContext.getPackageManager().canRequestPackageInstalls();
                    }
                } else {
                    request = (ActivityCompat.checkSelfPermission(agent.mContext, permission) != PackageManager.PERMISSION_GRANTED);
                }
                if (request) {
                    // The whole group is requested with request code 1, so a group's later entries
                    // are asked for only when its first entry is missing.
                    ActivityCompat.requestPermissions(
                            agent.mContext,
                            arr,
                            1  //请求码
                    );
                }
            }
        }
    }

    public static SDK_TopOn getInstance() {
        if (mInstance == null) {
            mInstance = new SDK_TopOn();
        }
        return mInstance;
    }

    public static void init(String appId, String appKey, int debug) {
        SDK_TopOn.getInstance()._init(appId, appKey, debug);
        // Runs on every init call, even when _init has already returned early.
        checkPermissions();
    }

    public static void initInterstitial(String placementId) {
        SDK_TopOn agent = SDK_TopOn.getInstance();
        agent.mInterstitialAd.init(agent.mContext, placementId);
    }

    public static void initInterstitialAd(String placementId) {
        SDK_TopOn.getInstance()._initInterstitialAd(placementId);
    }

    /**
     * Takes the user id first, the reverse of initRewardVideoAd's order, and uses the wrapper that
     * initRewardVideoAd created.
     */
    public static void initRewardVideo(String userid, String placementId) {
        SDK_TopOn agent = SDK_TopOn.getInstance();
        agent.mRewardVideoAd.init(agent.mContext, placementId, userid);
    }

    public static void initRewardVideoAd(String placementId, String userid) {
        SDK_TopOn.getInstance()._initRewardVideoAd(placementId, userid);
    }

    public static void loadInterstitial() {
        SDK_TopOn.getInstance().mInterstitialAd.load();
    }

    /**
     * Needs initRewardVideoAd to have run, since mRewardVideoAd is created only there.
     */
    public static void loadRewardVideo() {
        SDK_TopOn.getInstance().mRewardVideoAd.load();
    }

    public static void showInterstitial() {
        SDK_TopOn.getInstance().mInterstitialAd.show();
    }

    public static void showRewardVideo() {
        SDK_TopOn.getInstance().mRewardVideoAd.show();
    }

    protected void callJS(String func) {
        this.callJS(func, null);
    }

    /**
     * Arguments are joined with commas and are not quoted, so callers must quote strings
     * themselves. For example, func onRewardedVideoAdClosed with argv {true} gives
     * Global.sdkAgent.onRewardedVideoAdClosed(true); and a null or empty argv gives empty
     * parentheses.
     */
    protected void callJS(String func, String[] argv) {
        String args = "";
        if (argv != null && argv.length > 0) {
            for (int i = 0, len = argv.length; i < len; ++i) {
                args += argv[i];
                if (i < len - 1) {
                    args += ",";
                }
            }
        }
        String script = "Global.sdkAgent." + func + "(" + args + ");";
        // Evaluation is posted to the Cocos2d-x GL thread through JsCallRunnable.
        Cocos2dxHelper.runOnGLThread(new JsCallRunnable(script));
    }

    /**
     * Forwards to the reward video wrapper only, and does nothing until that wrapper exists.
     */
    public void onDestory() {
        if (mRewardVideoAd == null) {
            return;
        }
        mRewardVideoAd.onDestroy();
    }

    public void onPause() {
        if (mRewardVideoAd == null) {
            return;
        }
        mRewardVideoAd.onPause();
    }

    public void onResume() {
        if (mRewardVideoAd == null) {
            return;
        }
        mRewardVideoAd.onResume();
    }

    public void setContext(Activity activity) {
        mContext = activity;
    }
}
