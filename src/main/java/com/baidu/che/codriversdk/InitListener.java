package com.baidu.che.codriversdk;

/**
 * Told when the SDK is connected to the assistant app and when that connection is lost.
 */
public interface InitListener {
    void onConnectedToRemote();

    void onDisconnectedToRemote();
}
