package com.baidu.che.codriverlauncher.standin;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.dordelio.flyproxyservice.communication.ServiceReceiver;
import com.dordelio.proxyservice.aidl.IBluetoothModuleCallback;
import com.dordelio.proxyservice.aidl.IFlyBluetoothProxyService;
import com.dordelio.proxyservice.aidl.IFlyProxyService;

import org.robolectric.shadows.ShadowServiceManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the head unit's proxy services fly.proxyservice and fly.bluetoothproxyservice, a
 * device's programs that can't be had here. It is published to the host's ServiceManager under both
 * names, keeps the registered callbacks and the phone's state, and sends the Bluetooth events to
 * every registered callback.
 */
public class HeadUnitProxy implements IFlyProxyService, IFlyBluetoothProxyService {
    public final List<IBluetoothModuleCallback> callbacks = new ArrayList<>();
    /** The phone's contacts, name to number. */
    public final Map<String, String> contacts = new LinkedHashMap<>();
    public boolean connected;
    public boolean contactsReady;
    public String dialled;

    public void publish() {
        ShadowServiceManager.addBinderService("fly.proxyservice", IFlyProxyService.class, this);
        ShadowServiceManager.addBinderService("fly.bluetoothproxyservice", IFlyBluetoothProxyService.class, this);
    }

    /**
     * Restarts as the head unit's service does: it forgets its clients, is published anew and
     * announces the restart.
     */
    public void restart(Context context) {
        callbacks.clear();
        publish();
        context.sendBroadcast(new Intent(ServiceReceiver.ACTION_PROXY_SERVICE_RESTART));
    }

    /**
     * A phone connects or disconnects.
     */
    public void setConnected(boolean connected) throws RemoteException {
        this.connected = connected;
        for (IBluetoothModuleCallback callback : callbacks) {
            callback.onConnectStatus(connected);
        }
    }

    @Override
    public void registerBluetoothCallback(IBluetoothModuleCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void unregisterBluetoothCallback(IBluetoothModuleCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public void getContacts() throws RemoteException {
        for (IBluetoothModuleCallback callback : callbacks) {
            for (Map.Entry<String, String> contact : contacts.entrySet()) {
                callback.onUploadContacts(contact.getKey(), contact.getValue());
            }
            callback.onUploadContactsCompleted(true);
        }
    }

    @Override
    public boolean getConnectStatus() {
        return connected;
    }

    @Override
    public boolean getContactsReadyStatus() {
        return contactsReady;
    }

    @Override
    public void callOut(String phoneNum, byte type) {
        dialled = phoneNum;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
