package com.baidu.che.codriverlauncher.protocol;

public class APIConstants {
    /**
     * The statistics server's address, read from the system property stat.server on each call.
     */
    private static final String STAT_SERVER_KEY = "stat.server";
    private static final String STAT_SERVER_DEFAULT = "http://127.0.0.1:8080";

    public static String getUserLogApi() {
        return System.getProperty(STAT_SERVER_KEY, STAT_SERVER_DEFAULT) + "/userlog";
    }

    /**
     * The 16-byte AES key that the app and the statistics server share.
     */
    public static String getAesKey() {
        return "cdlauncherstat16";
    }
}
