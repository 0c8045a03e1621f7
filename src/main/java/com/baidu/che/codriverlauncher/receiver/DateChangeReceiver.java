/*
 * Broadcast receiver that logs clock changes and, when the date changes, tells a single registered
 * listener to refresh. The listener is held in a static field set through setDateChangeListener,
 * so every instance of the receiver shares it. If no listener is set, date changes are only
 * logged.
 */
package com.baidu.che.codriverlauncher.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.che.codriverlauncher.ui.MapFragment;
import com.baidu.che.codriverlauncher.util.LogUtil;

public class DateChangeReceiver extends BroadcastReceiver {

    private static final String TAG = "DateChangeReceiver";
    /**
     * Static so the listener outlives individual receiver instances. Setting a new listener
     * replaces the old one, and passing null turns notifications off.
     */
    private static MapFragment.OnLocationListener mOnLocationListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_TIME_CHANGED.equals(intent.getAction())) {
            LogUtil.e(TAG, "android.intent.action.TIME_SET");
        } else if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) {
            LogUtil.e(TAG, "android.intent.action.DATE_CHANGED");
            if (mOnLocationListener != null) {
                mOnLocationListener.onNotifyChange();
            }
        }
    }

    public static void setDateChangeListener(MapFragment.OnLocationListener onLocationListener) {
        mOnLocationListener = onLocationListener;
    }
}
