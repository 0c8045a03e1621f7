/*
 * Gives apps one entry point to two system binder services looked up by name: one for general
 * proxy calls and one for Bluetooth phone features. init stores the application context, fetches
 * both binders, registers the Bluetooth callback with the general service and registers a receiver
 * for the restart broadcast. That receiver calls serviceRestart, which repeats the lookup and
 * registration and then tells the restart listener. The callback forwards connection and contact
 * events to the OnBtDataChangeListener, while the query and dial methods call the Bluetooth
 * service directly; releaseData undoes the registrations and drops the shared instance.
 */
package com.dordelio.flyproxyservicelib;

import android.content.Context;
import android.content.IntentFilter;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.text.TextUtils;
import android.util.Log;

import com.dordelio.flyproxyservice.api.OnBtDataChangeListener;
import com.dordelio.flyproxyservice.api.OnServiceRestartListener;
import com.dordelio.flyproxyservice.communication.ServiceReceiver;
import com.dordelio.proxyservice.aidl.IBluetoothModuleCallback;
import com.dordelio.proxyservice.aidl.IFlyBluetoothProxyService;
import com.dordelio.proxyservice.aidl.IFlyProxyService;

public class FlyProxyManager {
    private static final String TAG = "FlyProxyManager";

    /**
     * The service handles are static, so every manager instance shares them; they stay null until
     * initServices runs and are set to null again in releaseData.
     */
    private static IFlyProxyService mService = null;
    private static IFlyBluetoothProxyService mBluetoothService = null;
    /**
     * Shared instance, volatile so the double-checked creation in the no-argument getInstance sees
     * a fully built object.
     */
    private static volatile FlyProxyManager mFlyProxyManager = null;

    private ServiceReceiver mReceiver = null;
    Context mContext = null;
    private OnBtDataChangeListener onBtDataChangeListener = null;
    /**
     * Tracks whether mReceiver is registered with mContext, so registerReceiver never registers
     * twice and unregisterReceiver only acts on a registered receiver.
     */
    private boolean mRegister = false;
    /**
     * Sent unchanged as the second argument of every callOut request.
     */
    private static byte QU_JIA = 0x10;

    OnServiceRestartListener mServiceRestartListener;

    private FlyProxyManager(){
    }

    /**
     * Keeps the application context rather than the caller's; a null context leaves mContext null,
     * and receiver registration is then skipped.
     */
    private FlyProxyManager(Context context) {
        if(context != null){
            mContext = context.getApplicationContext();
        }
    }

    /**
     * Returns the existing instance when there is one and ignores the new context, so only the
     * first call's context is kept.
     */
    public static FlyProxyManager getInstance(Context context) {
        if(mFlyProxyManager == null) {
            mFlyProxyManager = new FlyProxyManager(context);
        }
        return mFlyProxyManager;
    }

    /**
     * Order matters: the callback can only be registered once initServices has set mService, and
     * until then every query method returns its default.
     */
    public void init(Context context){
        if(context != null){
            mContext = context.getApplicationContext();
            initServices();
            registerBluetoothCallback();
            registerReceiver();
        }else{
            Log.d(TAG,"init context is null");
        }
    }

    public static FlyProxyManager getInstance() {
        if (mFlyProxyManager == null) {
            synchronized (FlyProxyManager.class) {
                if (mFlyProxyManager == null) {
                    mFlyProxyManager = new FlyProxyManager();
                }
            }
        }
        return mFlyProxyManager;
    }



    private void registerBluetoothCallback() {
        try {
            Log.d(TAG,"---registerBluetoothCallback--mIBluetoothModuleCallback="+mIBluetoothModuleCallback);
            Log.d(TAG,"---registerBluetoothCallback--mService="+mService);
            // Registration is skipped without notice when the general service is absent from
            // ServiceManager or when releaseData has cleared the callback.
            if (mService != null&&mIBluetoothModuleCallback!=null) {
                mService.registerBluetoothCallback(mIBluetoothModuleCallback);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            Log.d(TAG,"registerBluetoothCallback  RemoteException = "+ e.toString());
        }
    }


    /**
     * Binder stub handed to the general service; calls from another process run on a binder
     * thread, not the main thread. Only connection and contact events are forwarded, and every
     * other method ignores its event.
     */
    IBluetoothModuleCallback mIBluetoothModuleCallback = new IBluetoothModuleCallback.Stub() {
        @Override
        public void onCallStatus(int status) throws RemoteException {

        }

        @Override
        public void onA2dpPlayStatus(int status) throws RemoteException {

        }

        @Override
        public void onA2dpArtist(String artist) throws RemoteException {

        }

        @Override
        public void onA2dpAlbum(String album) throws RemoteException {

        }

        @Override
        public void onA2dpTrackName(String trackName) throws RemoteException {

        }

        @Override
        public void onPowerStatus(boolean status) throws RemoteException {

        }

        // Events are dropped when no listener is set, and nothing replays them to a listener set
        // later.
        @Override
        public void onConnectStatus(boolean status) throws RemoteException {
            Log.d(TAG,"---onConnectStatus---connected = "+status);
            if(onBtDataChangeListener != null){
                onBtDataChangeListener.onBtConnectStateChange(status);
            }
        }

        @Override
        public void onPairStatus(boolean status) throws RemoteException {

        }

        @Override
        public void onCallName(String name) throws RemoteException {

        }

        @Override
        public void onCallNumber(String number) throws RemoteException {

        }

        @Override
        public void onMicMuteStatus(boolean status) throws RemoteException {

        }

        @Override
        public void onSupportA2dp(boolean support) throws RemoteException {

        }

        @Override
        public void onBTModuleInit() throws RemoteException {

        }

        @Override
        public void onMiniCallNumber(String phone) throws RemoteException {

        }

        @Override
        public void onMiniHangUp() throws RemoteException {

        }

        @Override
        public void onMiniAnswerPhone() throws RemoteException {

        }

        @Override
        public void onMiniIgnoreCall() throws RemoteException {

        }

        @Override
        public void onMiniCarAnswer() throws RemoteException {

        }

        @Override
        public void onMiniPhoneAnswer() throws RemoteException {

        }

        @Override
        public void onMiniRequestContacts() throws RemoteException {

        }

        @Override
        public void autoTestBTEnable(boolean ok) throws RemoteException {

        }

        @Override
        public void autoTestEnterPair() throws RemoteException {

        }

        @Override
        public void autoTestDial(String number) throws RemoteException {

        }

        @Override
        public void autoTestAnswer() throws RemoteException {

        }

        @Override
        public void autoTestHangup() throws RemoteException {

        }

        @Override
        public void autoTestVoiceType(int type) throws RemoteException {

        }

        @Override
        public void autoTestQueryConnectState() throws RemoteException {

        }

        @Override
        public void autoTestQueryMacAddress() throws RemoteException {

        }

        @Override
        public void autoTestQueryBTVersion() throws RemoteException {

        }

        @Override
        public void autoTestEnable(boolean ok) throws RemoteException {

        }

        // Forwards only the result flag; the individual entries come through onUploadContacts.
        @Override
        public void onUploadContactsCompleted(boolean success) throws RemoteException {
            Log.d(TAG,"---onGetAllContacts--- ");
            if(onBtDataChangeListener != null){
                onBtDataChangeListener.onAllContacts(success);
            }
        }

        @Override
        public void onUploadContacts(String name, String phone) throws RemoteException {
            if(onBtDataChangeListener != null){
                onBtDataChangeListener.onContacts(name,phone);
            }
        }

        @Override
        public void autoTestDeleteAllDevice() throws RemoteException {

        }

        @Override
        public void onReadyContacts(boolean isReady) throws RemoteException {
            Log.d(TAG,"---onReadyContacts---  ");
            if(onBtDataChangeListener != null) {
                onBtDataChangeListener.onReadyContacts(isReady);
            }
        }
    };

    private static void initServices() {
        // ServiceManager.getService returns null for an unregistered name, and asInterface maps
        // null to null, so every caller has to null-check both fields.
        mService = IFlyProxyService.Stub.asInterface(ServiceManager.getService("fly.proxyservice"));
        mBluetoothService = IFlyBluetoothProxyService.Stub.asInterface(ServiceManager.getService("fly.bluetoothproxyservice"));

        Log.d(TAG,"---initServices---");
    }

    public void releaseData() {
        // Unregisters the receiver first, while mContext and mRegister still describe it, then
        // detaches the callback from the remote service.
        unregisterReceiver();
        if (mService != null) {
            try {
                mService.unregisterBluetoothCallback(mIBluetoothModuleCallback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // With the callback cleared, this instance cannot register it again; the next
            // getInstance builds a new manager with its own callback, because the shared reference
            // is cleared below.
            mIBluetoothModuleCallback = null;
            mService = null;
        }

        if(mBluetoothService != null){
            mBluetoothService = null;
        }
        // The next getInstance then builds a fresh manager, which needs init again to get its
        // binders, callback registration and receiver.
        if(mFlyProxyManager != null){
            mFlyProxyManager = null;
        }
        Log.d(TAG,"---releaseData---");
    }

    public void setOnServiceRestartListener(OnServiceRestartListener mServiceRestartListener) {
        this.mServiceRestartListener = mServiceRestartListener;
    }

    public void getContactsInfo(){
        try {
            if(mBluetoothService != null) {
                // Any return value of the remote getContacts is discarded; a missing service or a
                // remote failure is only logged.
                mBluetoothService.getContacts();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            Log.d(TAG,"---getContactInfos---RemoteException = "+ e.toString());
        }
    }

    /**
     * Returns false in three cases the caller cannot tell apart: not connected, no Bluetooth
     * service, or a failed remote call.
     */
    public boolean getBtConnectStatus(){
        try {
            if(mBluetoothService != null) {
                return  mBluetoothService.getConnectStatus();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            Log.d(TAG,"---getBtConnectStatus---RemoteException = "+ e.toString());
        }
        return false;
    }

    /**
     * As with getBtConnectStatus, false also covers a missing service and a remote failure.
     */
    public boolean isReadyContacts(){
        boolean isReady = false;
        try {
            if(mBluetoothService != null) {
                isReady =  mBluetoothService.getContactsReadyStatus();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            Log.d(TAG,"---isReadyContacts---RemoteException = "+ e.toString());
        }

        return isReady;
    }

    public void setOnBtDataChangeListener(OnBtDataChangeListener onBtDataChangeListener) {
        this.onBtDataChangeListener = onBtDataChangeListener;
    }

    public void callOut(String phoneNum){
        // A null or empty number, or a missing service, makes the call do nothing.
        if(!TextUtils.isEmpty(phoneNum)&&mBluetoothService != null){
            Log.d(TAG,"---callOut---phoneNum = "+ phoneNum);
            try {
                mBluetoothService.callOut(phoneNum,QU_JIA);
            } catch (RemoteException e) {
                e.printStackTrace();
                Log.d(TAG,"---callOut---RemoteException = "+ e.toString());
            }
        }
    }

    /**
     * The binders are looked up again and the callback is registered again before the listener is
     * told, so the listener can use the new handles at once; the receiver stays registered and is
     * not touched.
     */
    public void serviceRestart(){
        initServices();
        registerBluetoothCallback();
        if(mServiceRestartListener != null){
            mServiceRestartListener.onServiceRestart();
        }
    }
    private void registerReceiver() {
        // A context exists only if one was given at creation or to init; mRegister stops repeated
        // init calls from registering a second receiver.
        if(mContext != null && !mRegister) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ServiceReceiver.ACTION_PROXY_SERVICE_RESTART);
            mReceiver = new ServiceReceiver();
            mContext.registerReceiver(mReceiver, filter);
            mRegister = true;
        }
    }

    private void unregisterReceiver() {
        // Android throws if asked to unregister a receiver that is not registered, and the
        // mRegister check prevents that.
        if(mContext != null && mRegister) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
            mRegister = false;
        }
    }
}
