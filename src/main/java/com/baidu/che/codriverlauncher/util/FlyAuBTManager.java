/*
 * Wraps the FlyProxyManager Bluetooth service as a lazily created singleton and relays its
 * connection and contact callbacks to launcher listeners. The first getInstance call initialises
 * the proxy with the application context and registers one proxy listener. Every callback then
 * goes to each registered LauncherBTChangeListener in the order they were registered, through the
 * shared list that setBTListener and removeBTListener change.
 */
package com.baidu.che.codriverlauncher.util;

import com.baidu.che.codriverlauncher.LauncherApp;
import com.dordelio.flyproxyservice.api.OnBtDataChangeListener;
import com.dordelio.flyproxyservicelib.FlyProxyManager;

import java.util.ArrayList;
import java.util.List;

/**
 * DordeLio 蓝牙管理类
 */
public class FlyAuBTManager {

    private static volatile FlyAuBTManager mInstance;

    public static FlyAuBTManager getInstance() {
        // Double-checked locking, where volatile on the field makes a fully built instance visible
        // to other threads.
        if (mInstance == null) {
            synchronized (FlyAuBTManager.class) {
                if (mInstance == null) {
                    mInstance = new FlyAuBTManager();
                }
            }
        }
        return mInstance;
    }

    private FlyAuBTManager() {
        FlyProxyManager.getInstance().init(LauncherApp.getInstance().getApplicationContext());
        // The list is created before the proxy listener is registered, since every relayed
        // callback iterates over it.
        mListenerList = new ArrayList<>();
        FlyProxyManager.getInstance().setOnBtDataChangeListener(new OnBtDataChangeListener() {
            @Override
            public void onBtConnectStateChange(boolean connect) {
                for (int x = 0; x < mListenerList.size(); x++) {
                    mListenerList.get(x).onBtConnectStateChange(connect);
                }
            }

            @Override
            public void onAllContacts(boolean success) {
                for (int x = 0; x < mListenerList.size(); x++) {
                    mListenerList.get(x).onAllContacts(success);
                }
            }

            @Override
            public void onContacts(String name, String num) {
                for (int x = 0; x < mListenerList.size(); x++) {
                    mListenerList.get(x).onContacts(name, num);
                }
            }

            @Override
            public void onReadyContacts(boolean isReady) {
                for (int x = 0; x < mListenerList.size(); x++) {
                    mListenerList.get(x).onReadyContacts(isReady);
                }
            }
        });
    }

    private List<LauncherBTChangeListener> mListenerList;

    public void setBTListener(LauncherBTChangeListener listener) {
        // A listener added twice is called twice per event, and each removal drops only one
        // occurrence.
        mListenerList.add(listener);
    }

    public void removeBTListener(LauncherBTChangeListener listener) {
        mListenerList.remove(listener);
    }

    /**
     * Subclasses must handle connection changes, while the contact callbacks default to doing
     * nothing, so a subclass overrides only what it needs.
     */
    public abstract static class LauncherBTChangeListener {

        public abstract void onBtConnectStateChange(boolean connect);

        public void onAllContacts(boolean success) {
        }

        public void onContacts(String name, String num) {
        }

        public void onReadyContacts(boolean isReady) {
        }
    }

}
