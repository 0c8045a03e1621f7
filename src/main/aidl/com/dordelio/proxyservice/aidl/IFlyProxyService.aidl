package com.dordelio.proxyservice.aidl;

import com.dordelio.proxyservice.aidl.IBluetoothModuleCallback;

interface IFlyProxyService {
    void registerBluetoothCallback(IBluetoothModuleCallback callback);

    void unregisterBluetoothCallback(IBluetoothModuleCallback callback);
}
