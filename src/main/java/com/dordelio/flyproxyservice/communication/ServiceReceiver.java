/*
 * Listens for the proxy-service restart broadcast and makes the shared FlyProxyManager look up its
 * service handles again; any other action is only logged.
 */
package com.dordelio.flyproxyservice.communication;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dordelio.flyproxyservicelib.FlyProxyManager;

public class ServiceReceiver extends BroadcastReceiver {
    public static final String TAG = "ServiceReceiver";
    public static final String ACTION_PROXY_SERVICE_RESTART = "com.dordelio.proxyservice.restart";
    public static final int NEXT_MUSIC = 0x00;
    public static final int PREV_MUSIC = 0x01;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.d(TAG, "ServiceReceiver action : " + action);
        if(ACTION_PROXY_SERVICE_RESTART.equals(action)) {
            // getInstance reuses the existing manager when there is one, so the context passed
            // here only matters if none exists yet.
            FlyProxyManager.getInstance(context).serviceRestart();
        }
    }
}
