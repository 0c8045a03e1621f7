/*
 * Entry point for recording behavior events and for telling whether the device is activated.
 * getCuid reads an activation string from system settings, falls back to the first line of a file
 * on external storage, and caches the part before the first dash. isActivated is true only once
 * that part is non-empty, and StatBehaviorManager checks it before any upload. addBehavior hands
 * events to StatBehaviorManager and then forces an upload check.
 */
package com.baidu.che.codriverlauncher.stat;

import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import com.baidu.che.codriverlauncher.LauncherApp;
import com.baidu.che.codriverlauncher.util.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class StatManager {
    private static final String TAG = "StatManager";
    private static final String ACTIVATE_FILE = Environment.getExternalStorageDirectory().getPath() + "/baidu/.codriveractivate";
    private static final String ACTIVATE_KEY = "codriver_activate";
    private String mCuid;

    private static class SingletonHolder {
        private static StatManager sInstance = new StatManager();
    }

    public static StatManager getInstance() {
        return SingletonHolder.sInstance;
    }

    public boolean isActivated() {
        return !TextUtils.isEmpty(getCuid());
    }

    public String getCuid() {
        // The lookup repeats on every call until a non-empty id is found, so an activation made
        // later is picked up without a restart.
        if (TextUtils.isEmpty(mCuid)) {
            String activateKey = Settings.System.getString(LauncherApp.getInstance().getContentResolver(),ACTIVATE_KEY);
            if (TextUtils.isEmpty(activateKey)) {
                activateKey = readDeviceID(ACTIVATE_FILE);
            }
            if (!TextUtils.isEmpty(activateKey)) {
                // For "abc-123", parts[0] is "abc"; a string with no dash gives one part and
                // leaves mCuid null, so the device counts as not activated.
                String[] parts = activateKey.split("-");
                if (parts.length > 1) {
                    mCuid = parts[0];
                }
            }
        }
        LogUtil.d(TAG, "getCuid mCuid=" + mCuid);
        return mCuid;
    }

    public void addBehavior(String key, String label, long duration) {
        if (!StatConfig.OPEN_STAT) {
            return;
        }
        // add may already trigger an upload once 20 events are cached; the forced check after it
        // sends any cached events right away when the network is up, the device is activated and
        // no batch is in flight.
        StatBehaviorManager.getInstance().add(key, label, duration);
        uploadBehavior();
    }

    public void uploadBehavior() {
        StatBehaviorManager.getInstance().checkUploadOrWrite(true);
    }

    /**
     * Returns only the first line of the file, or null when the file is missing, empty or
     * unreadable.
     */
    private String readDeviceID(String fullFileName) {
        FileInputStream inputStream = null;
        BufferedReader bufferR = null;
        String deviceID = null;
        try {
            File file = new File(fullFileName);
            if (!file.exists()) {
                return deviceID;
            }
            inputStream = new FileInputStream(file);
            bufferR = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            deviceID = bufferR.readLine();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (bufferR != null) {
                try {
                    bufferR.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }

        return deviceID;
    }

}
