/*
 * Answers longitude and latitude from the last fix the system holds, trying GPS before the network
 * provider; no new fix is requested.
 */
package com.baidu.che.codriverlauncher.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.baidu.che.codriverlauncher.LauncherApp;

/**
 * The device's last known position; 0 when there is none or it is refused.
 */
public class LocationUtil {
    private static final String TAG = "LocationUtil";

    /**
     * The JVM's class initialization creates exactly one instance on the first getInstance, even
     * when threads race.
     */
    private static class SingletonHolder {
        private static LocationUtil sInstance = new LocationUtil();
    }

    public static LocationUtil getInstance() {
        return SingletonHolder.sInstance;
    }

    /**
     * Each getter looks the fix up again, so longitude and latitude read in two calls may come
     * from different fixes.
     */
    public double getLongitude() {
        Location location = getLastLocation();
        return location != null ? location.getLongitude() : 0;
    }

    public double getLatitude() {
        Location location = getLastLocation();
        return location != null ? location.getLatitude() : 0;
    }

    private Location getLastLocation() {
        try {
            LocationManager manager = (LocationManager) LauncherApp.getInstance().getSystemService(Context.LOCATION_SERVICE);
            Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            // The network provider is consulted only when GPS has no cached fix; if both give
            // null, the getters return 0.
            return location != null ? location : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            LogUtil.e(TAG, "getLastLocation " + e);
            return null;
        }
    }
}
