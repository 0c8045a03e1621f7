/*
 * Keeps the running Application in a static field for code that has no context of its own, then at
 * start connects the voice-assistant SDK, logging connects and disconnects, and creates the
 * Bluetooth proxy singleton.
 */
package com.baidu.che.codriverlauncher;

import android.app.Application;

import com.baidu.che.codriverlauncher.util.FlyAuBTManager;
import com.baidu.che.codriverlauncher.util.LogUtil;
import com.baidu.che.codriversdk.InitListener;
import com.baidu.che.codriversdk.manager.CdConfigManager;

/**
 * The application: connects the voice-assistant SDK and the head unit's Bluetooth proxy at start.
 */
public class LauncherApp extends Application {
    private static final String TAG = "LauncherApp";
    private static LauncherApp sInstance;

    /**
     * Returns the running application.
     */
    public static LauncherApp getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance is non-null for LauncherUtil, LocationUtil and BaseHttpTask
        // before later startup steps run.
        sInstance = this;
        CdConfigManager.getInstance().initialize(this, new InitListener() {
            @Override
            public void onConnectedToRemote() {
                LogUtil.i(TAG, "codriver connected");
            }

            @Override
            public void onDisconnectedToRemote() {
                LogUtil.i(TAG, "codriver disconnected");
            }
        });
        // Called only to create the singleton; the returned instance is discarded.
        FlyAuBTManager.getInstance();
    }
}
