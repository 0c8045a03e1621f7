/*
 * Gathers app and device facts for statistics. Each one is read fresh on every call through the
 * application instance.
 */
package com.baidu.che.codriverlauncher.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.baidu.che.codriverlauncher.CommonParams;
import com.baidu.che.codriverlauncher.LauncherApp;
import com.baidu.che.codriverlauncher.stat.StatManager;

/**
 * Facts about this app and the device. Where the device can't tell or refuses, a value is empty or
 * zero instead of an exception, so that one missing fact does not drop a statistics upload.
 */
public class LauncherUtil {
    private static final String TAG = "LauncherUtil";

    /**
     * Looks up this app's own package; the two callers turn a thrown lookup failure into an empty
     * string or zero.
     */
    private static PackageInfo getPackageInfo() throws Exception {
        return LauncherApp.getInstance().getPackageManager().getPackageInfo(getPackageName(), 0);
    }

    public static String getVersionName() {
        try {
            return getPackageInfo().versionName;
        } catch (Exception e) {
            LogUtil.e(TAG, "getVersionName " + e);
            return "";
        }
    }

    public static int getVersionCode() {
        try {
            return getPackageInfo().versionCode;
        } catch (Exception e) {
            LogUtil.e(TAG, "getVersionCode " + e);
            return 0;
        }
    }

    /**
     * Reads the debuggable flag of the installed package, not a build constant.
     */
    public static boolean isDebug() {
        return (LauncherApp.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Delegates to StatManager, so it returns whatever cuid that manager currently holds.
     */
    public static String getCuid() {
        return StatManager.getInstance().getCuid();
    }

    public static String getWifiMac() {
        try {
            WifiManager wifi = (WifiManager) LauncherApp.getInstance().getSystemService(Context.WIFI_SERVICE);
            // Any failure here, such as a missing service or a refused permission, lands in the
            // catch and gives an empty string.
            return wifi.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            LogUtil.e(TAG, "getWifiMac " + e);
            return "";
        }
    }

    public static String getBtMac() {
        try {
            // getDefaultAdapter returns null on a device without Bluetooth; the resulting
            // NullPointerException is caught and gives an empty string.
            return BluetoothAdapter.getDefaultAdapter().getAddress();
        } catch (Exception e) {
            LogUtil.e(TAG, "getBtMac " + e);
            return "";
        }
    }

    /**
     * Gives null when the setting is not present.
     */
    public static String getAndroidId() {
        return Settings.Secure.getString(LauncherApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Pixel sizes come from the current display metrics, so width and height follow the current
     * orientation.
     */
    public static int getScreenWidth() {
        return LauncherApp.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return LauncherApp.getInstance().getResources().getDisplayMetrics().heightPixels;
    }

    public static String getChannel() {
        return CommonParams.CHANNEL;
    }

    public static String getIMSI() {
        try {
            TelephonyManager tm = (TelephonyManager) LauncherApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            // getSubscriberId returns null without a SIM; a refused phone-state permission throws
            // and is turned into an empty string.
            return tm.getSubscriberId();
        } catch (Exception e) {
            LogUtil.e(TAG, "getIMSI " + e);
            return "";
        }
    }

    /**
     * False when there is no active network; an active cellular or ethernet network also gives
     * false.
     */
    public static boolean isWifi() {
        ConnectivityManager cm = (ConnectivityManager) LauncherApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static String getPackageName() {
        return LauncherApp.getInstance().getPackageName();
    }
}
