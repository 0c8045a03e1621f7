/*
 * Receives Bluetooth connection changes and phone contact uploads forwarded from a remote service.
 */
package com.dordelio.flyproxyservice.api;

public interface OnBtDataChangeListener {
    void onAllContacts(boolean success);
    void onContacts(String name,String num);
    void onReadyContacts(boolean isReady);
    void onBtConnectStateChange(boolean isConnect);
}
