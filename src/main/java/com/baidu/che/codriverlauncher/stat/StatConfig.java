/*
 * Holds the settings the statistics code reads: the AES key that encrypts upload batches, the
 * OPEN_STAT switch checked by StatManager.addBehavior, the DEBUG_STAT switch for verbose logs, the
 * log tag, and size and age limits.
 */
package com.baidu.che.codriverlauncher.stat;

import com.baidu.che.codriverlauncher.protocol.APIConstants;
import com.baidu.che.codriverlauncher.util.LauncherUtil;

public class StatConfig {
    public static final int STAT_PARAM_LIMIT = 200;
    public static final int MAX_USER_DATA_IN_MEMORY = 30;
    public static final int MAX_NORMAL_USER_DATA_IN_MEMORY = 10;
    public static final int MAX_USER_DATA_IN_LOCAL = 20;
    public static final int MAX_USER_DATA_FILESIZE_IN_LOCAL = 100;
    public static String BASE_STAT_FILEPATH;
    public static String FILEPATH_USER_DATA_CACHE;
    /**
     * 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which is seven days; the product is computed in
     * int and fits below 2,147,483,647.
     */
    public static final long MAX_VALID_USER_DATA_DURATION = 7 * 24 * 60 * 60 * 1000;
    public static final String AES_KEY = APIConstants.getAesKey();
    public static boolean OPEN_STAT = true;
    public static boolean DEBUG_STAT = LauncherUtil.isDebug();
    public static String TAG = "StatManager";
}
