/*
 * Exposes one shared instance whose initialize call passes an Android context and an init listener
 * on to the shared RequestManager.
 */
package com.baidu.che.codriversdk.manager;

import android.content.Context;

import com.baidu.che.codriverlauncher.util.INoProguard;
import com.baidu.che.codriversdk.InitListener;
import com.baidu.che.codriversdk.RequestManager;

/**
 * 配置管理
 */
public class CdConfigManager implements INoProguard {
    /* CdConfigManager单例 */
    private static class SingletonHolder {
        /**
         * The holder class loads only when getInstance first runs, so JVM class initialisation
         * creates this single instance once, on first use, without locking.
         */
        private static CdConfigManager instance = new CdConfigManager();
    }

    public static CdConfigManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 初始化SDK。
     *
     * @param context 全局环境
     * @param listener 初始化监听器
     */
    public void initialize(Context context, InitListener listener) {
        RequestManager.getInstance().init(context, listener);
    }
}
