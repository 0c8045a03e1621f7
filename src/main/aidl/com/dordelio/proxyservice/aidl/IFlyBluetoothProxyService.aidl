package com.dordelio.proxyservice.aidl;

interface IFlyBluetoothProxyService {
    void getContacts();

    boolean getConnectStatus();

    boolean getContactsReadyStatus();

    void callOut(String phoneNum, byte type);
}
