/*
 * Builds the JSON that statistics uploads are made of. buildBehaviorData makes one event object
 * with time, id, label and an optional duration. getUserBehaviorData wraps an array of such events
 * with a header of device, app, network and location fields. StatBehaviorManager caches the event
 * objects, later passes the array here and then encrypts the returned bytes.
 */
package com.baidu.che.codriverlauncher.stat;

import android.os.Build;
import android.text.TextUtils;

import com.baidu.che.codriverlauncher.util.LauncherUtil;
import com.baidu.che.codriverlauncher.util.LocationUtil;
import com.baidu.che.codriverlauncher.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class StatUtil {
    /**
     * Header and event keys live in different objects, so "i", "t" and "l" serve both
     * KEY_UID/KEY_TIME/KEY_L in the header and KEY_EID/KEY_ET/KEY_EL in each event without
     * clashing.
     */
    private static String KEY_HE = "he";
    private static String KEY_PR = "pr";
    private static String KEY_EV = "ev";
    private static String KEY_OST = "o";
    private static String KEY_OSA = "s";
    private static String KEY_OSV = "sv";
    private static String KEY_K = "k";
    private static String KEY_PT = "pt";
    private static String KEY_UID = "i";
    private static String KEY_AC = "a";
    private static String KEY_AV = "n";
    private static String KEY_WM = "mc";
    private static String KEY_BM = "bm";
    private static String KEY_DD = "dd";
    private static String KEY_W = "w";
    private static String KEY_H = "h";
    private static String KEY_CH = "c";
    private static String KEY_OP = "op";
    private static String KEY_GL = "loc";
    private static String KEY_L = "l";
    private static String KEY_TIME = "t";
    private static String KEY_PN = "pn";

    private static String KEY_EID = "i";
    private static String KEY_ET = "t";
    private static String KEY_EL = "l";
    private static String KEY_ED = "d";

    public static byte[] getUserBehaviorData(JSONArray ev) {
        String userData = null;

        // Location is read once, before the try, and sent as longitude_latitude; for example,
        // 116.4 and 39.9 give "116.4_39.9".
        double lng = LocationUtil.getInstance().getLongitude();
        double lat = LocationUtil.getInstance().getLatitude();
        try {
            JSONObject root = new JSONObject();

            JSONObject he = new JSONObject();
            he.put(KEY_OST, 1);
            he.put(KEY_OSA, Build.VERSION.SDK_INT);
            he.put(KEY_OSV, Build.VERSION.RELEASE);
            he.put(KEY_K, "nc");
            he.put(KEY_PT, 0);
            he.put(KEY_UID, LauncherUtil.getCuid());
            he.put(KEY_AC, LauncherUtil.getVersionCode());
            he.put(KEY_AV, LauncherUtil.getVersionName());
            he.put(KEY_WM, LauncherUtil.getWifiMac());
            he.put(KEY_BM, LauncherUtil.getBtMac());
            he.put(KEY_DD, LauncherUtil.getAndroidId());
            he.put(KEY_W, LauncherUtil.getScreenWidth());
            he.put(KEY_H, LauncherUtil.getScreenHeight());
            he.put(KEY_CH, LauncherUtil.getChannel());
            he.put(KEY_OP, LauncherUtil.getIMSI());
            he.put(KEY_GL, lng + "_" + lat);
            // Any connection that LauncherUtil.isWifi does not report as Wi-Fi is labelled "4g".
            he.put(KEY_L, LauncherUtil.isWifi() ? "wifi" : "4g");
            // This time is the moment the batch is built, while each event carries its own time
            // from buildBehaviorData.
            he.put(KEY_TIME, System.currentTimeMillis());
            he.put(KEY_PN, LauncherUtil.getPackageName());

            root.put(KEY_HE, he);
            root.put(KEY_EV, ev);
            userData = root.toString();
            LogUtil.i(StatConfig.TAG, "userData =" + userData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null when building the JSON failed or produced no text.
        return !TextUtils.isEmpty(userData) ? userData.getBytes() : null;
    }

    public static JSONObject buildBehaviorData(String key, String label, long duration) {
        JSONObject obj = null;
        long time = -1;
        try {
            time = System.currentTimeMillis();
            obj = new JSONObject();
            obj.put(KEY_ET, time);
            obj.put(KEY_EID, key);
            obj.put(KEY_EL, label);

            // Duration is added only when positive: 0 or a negative value leaves "d" out of the
            // event.
            if (duration > 0) {
                obj.put(KEY_ED, duration);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure null is returned, and StatBehaviorManager.add then records nothing.
            obj = null;
        }
        return obj;
    }
}
