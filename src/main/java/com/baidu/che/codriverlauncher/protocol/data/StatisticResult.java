/*
 * Gson-decoded reply to the statistics upload. The errno field holds the server's error code, and
 * toString renders it for logging.
 */
package com.baidu.che.codriverlauncher.protocol.data;

import com.baidu.che.codriverlauncher.util.INoProguard;

public class StatisticResult implements INoProguard {

    public int errno;

    @Override
    public String toString() {
        return "StatisticResult{" +
                "errno=" + errno +
                '}';
    }
}
