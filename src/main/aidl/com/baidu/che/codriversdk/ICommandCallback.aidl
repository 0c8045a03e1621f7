package com.baidu.che.codriversdk;

/**
 * Through this the assistant app sends its commands to the tools that the SDK registered.
 */
interface ICommandCallback {
    String onCommand(String command, String param, String data);
}
