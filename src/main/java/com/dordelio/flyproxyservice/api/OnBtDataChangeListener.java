package com.dordelio.flyproxyservice.api;

/**
 * Receives Bluetooth contact and connection events forwarded by FlyProxyManager's callback.
 */
public interface OnBtDataChangeListener {
    void onAllContacts(boolean b);
    void onContacts(String name,String num);
    void onReadyContacts(boolean b);
    void onBtConnectStateChange(boolean isConnect);
}
