/*
 * Decides whether to flag a launcher upgrade by comparing three version strings: one offered by
 * the codriver app's content provider, a composite of installed package versions, and the last one
 * the user acknowledged. hasNewVersion gathers all three and compares them part by part.
 * saveClickVersion stores the currently offered version in private preferences, which suppresses
 * the flag until the provider offers a higher one.
 */
package com.baidu.che.codriverlauncher.upgrade;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.che.codriverlauncher.util.LogUtil;

import java.util.List;

public class UpgradeCheck {

    public static final String PKG_NAME_LAUNCHER = "com.baidu.che.codriverlauncher";
    public static final String PKG_NAME_CODRIVER = "com.baidu.che.codriver";
    public static final String PKG_NAME_RADIO = "com.baidu.car.radio";
    public static final String PKG_NAME_NAVI = "com.baidu.naviauto";

    private static final String PREFS_NAME = "prefs_upgrade_launcher";
    private static final String PREFS_KEY_CLICK_VERSION = "key_click_version";

    private Context mContext;

    public UpgradeCheck(Context context) {
        mContext = context;
    }

    public boolean hasNewVersion() {
        String newVer = getNewVersion();
        String currVer = getCurrentVersion();
        String clickVer = getClickVersion();
        LogUtil.d("upgrade", "newVer=" + newVer + ",currVer=" + currVer + ",clickVer=" + clickVer);
        return compareVersion(newVer, currVer) > 0 && compareVersion(newVer, clickVer) > 0;
    }

    public void saveClickVersion() {
        String newVer = getNewVersion();
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // commit writes synchronously, so a hasNewVersion call made right after already sees the
        // stored version.
        prefs.edit().putString(PREFS_KEY_CLICK_VERSION, newVer).commit();
    }

    // 比较版本号大小
    private int compareVersion(String oneVer, String twoVer) {
        try {
            String[] oneArr = oneVer.split("\\.");
            String[] twoArr = twoVer.split("\\.");
            for (int i = 0; i < oneArr.length; i++) {
                int oneNum = Integer.parseInt(oneArr[i]);
                int twoNum = Integer.parseInt(twoArr[i]);
                if (oneNum > twoNum) {
                    return 1;
                } else if (oneNum < twoNum) {
                    return -1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private String getClickVersion() {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(PREFS_KEY_CLICK_VERSION, "0.0.0.0");
    }

    private String getNewVersion() {

        try {
            ContentResolver contentResolver = mContext.getContentResolver();
            Uri uri = Uri.parse("content://com.baidu.che.codriver/upgrade/new_version");
            // Reads the first column of the first row. A null cursor or any exception falls back
            // to 1.0.0.0.
            Cursor cursor = contentResolver.query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    cursor.moveToFirst();
                    return cursor.getString(0);
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "1.0.0.0";
    }

    private String getCurrentVersion() {

        String pkgCodriverName = getAppVersionName(PKG_NAME_CODRIVER);
        int pkgLauncherCode = getAppVersionCode(PKG_NAME_LAUNCHER);
        int pkgNaviCode = getAppVersionCode(PKG_NAME_NAVI);
        int pkgRadioCode = getAppVersionCode(PKG_NAME_RADIO);

        // The codriver version name gets a fourth part that is the sum of three version codes, so
        // name 2.0.0 with codes 10, 20 and 30 gives 2.0.0.60.
        return pkgCodriverName + "." + (pkgLauncherCode + pkgNaviCode + pkgRadioCode);
    }

    private String getAppVersionName(String pkgName) {
        // Stays 1.0.0 when the package is not installed, just as a missing package contributes a
        // version code of 0.
        String versionName = "1.0.0";
        List<PackageInfo> pkgList = mContext.getPackageManager().getInstalledPackages(0);
        if (pkgList != null && pkgList.size() > 0) {
            for (PackageInfo info : pkgList) {
                if (TextUtils.equals(info.packageName, pkgName)) {
                    versionName = info.versionName;
                    break;
                }
            }
        }

        return versionName;
    }

    private int getAppVersionCode(String pkgName) {
        int versionCode = 0;

        PackageManager packageManager = mContext.getPackageManager();
        List<PackageInfo> pkgList = packageManager.getInstalledPackages(0);
        if (pkgList != null && pkgList.size() > 0) {
            for (PackageInfo info : pkgList) {
                if (TextUtils.equals(info.packageName, pkgName)) {
                    versionCode = info.versionCode;
                    break;
                }
            }
        }

        return versionCode;
    }

}
