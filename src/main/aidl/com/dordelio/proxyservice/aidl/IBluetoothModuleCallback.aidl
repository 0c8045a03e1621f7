package com.dordelio.proxyservice.aidl;

/**
 * Events of the head unit's Bluetooth module, sent to each registered client.
 */
interface IBluetoothModuleCallback {
    void onCallStatus(int status);
    void onA2dpPlayStatus(int status);
    void onA2dpArtist(String artist);
    void onA2dpAlbum(String album);
    void onA2dpTrackName(String trackName);
    void onPowerStatus(boolean status);
    void onConnectStatus(boolean status);
    void onPairStatus(boolean status);
    void onCallName(String name);
    void onCallNumber(String number);
    void onMicMuteStatus(boolean status);
    void onSupportA2dp(boolean support);
    void onBTModuleInit();
    void onMiniCallNumber(String phone);
    void onMiniHangUp();
    void onMiniAnswerPhone();
    void onMiniIgnoreCall();
    void onMiniCarAnswer();
    void onMiniPhoneAnswer();
    void onMiniRequestContacts();
    void autoTestBTEnable(boolean ok);
    void autoTestEnterPair();
    void autoTestDial(String number);
    void autoTestAnswer();
    void autoTestHangup();
    void autoTestVoiceType(int type);
    void autoTestQueryConnectState();
    void autoTestQueryMacAddress();
    void autoTestQueryBTVersion();
    void autoTestEnable(boolean ok);
    void onUploadContactsCompleted(boolean success);
    void onUploadContacts(String name, String phone);
    void autoTestDeleteAllDevice();
    void onReadyContacts(boolean isReady);
}
