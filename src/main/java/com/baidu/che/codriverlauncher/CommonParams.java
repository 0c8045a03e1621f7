/*
 * Fixed build number and channel string that other code reads.
 */
package com.baidu.che.codriverlauncher;

public class CommonParams {
    public static final String BUILD_NUMBER = "1001";
    public static final String CHANNEL = "default";
}
