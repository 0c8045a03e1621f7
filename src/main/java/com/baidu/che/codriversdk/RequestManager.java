/*
 * Binds to the assistant app's service by action and package; once bound, it registers one
 * callback through which that app sends commands back. Outgoing requests and audio go through the
 * current service binder, and give null or RECORD_ERROR when it is absent or the call fails.
 * Incoming commands go by exact name to handlers added with addCommandHandler, and a name without
 * a handler answers null. init must run first; until the connection callback fires, every send
 * reports absence.
 */
package com.baidu.che.codriversdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.baidu.che.codriversdk.manager.CdRemoteRecordManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's link to the assistant app's service: sends it requests and audio, and hands the
 * commands it sends back to the handler kept under each command's name.
 */
public class RequestManager {
    private static final String TAG = "RequestManager";
    public static final String PKG_CODRIVER = "com.baidu.che.codriver";
    public static final String ACTION_SERVICE = "com.baidu.che.codriversdk.action.SERVICE";

    private static class SingletonHolder {
        private static RequestManager sInstance = new RequestManager();
    }

    public static RequestManager getInstance() {
        return SingletonHolder.sInstance;
    }

    /**
     * Handles one command of the assistant app; the answer goes back to it.
     */
    public interface CommandHandler {
        String onCommand(String command, String param, String data);
    }

    /**
     * Concurrent because binder threads read it in onCommand while the app adds handlers on its
     * own thread; a second handler under the same name replaces the first.
     */
    private final Map<String, CommandHandler> mHandlers = new ConcurrentHashMap<>();
    /**
     * Volatile because it is written in the connection callbacks and read by callers on other
     * threads; senders copy it to a local once, so a disconnect between the null check and the
     * call cannot cause a null dereference.
     */
    private volatile ICodriverService mService;
    private InitListener mInitListener;

    private final ICommandCallback mCallback = new ICommandCallback.Stub() {
        @Override
        public String onCommand(String command, String param, String data) {
            // Runs on a binder thread; the handler's return value goes back to the assistant app
            // as its answer.
            CommandHandler handler = mHandlers.get(command);
            return handler != null ? handler.onCommand(command, param, data) : null;
        }
    };

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // A null binder leaves mService null and skips both the callback registration and the
            // connected notice.
            mService = ICodriverService.Stub.asInterface(binder);
            if (mService == null) {
                Log.e(TAG, "no codriver service");
                return;
            }
            // A failed registration is only logged; the listener is still told it is connected,
            // though commands may not arrive.
            try {
                mService.registerCallback(mCallback);
            } catch (RemoteException e) {
                Log.e(TAG, "registerCallback " + e);
            }
            if (mInitListener != null) {
                mInitListener.onConnectedToRemote();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Android calls this when the service process dies and may later reconnect with a new
            // binder, which runs onServiceConnected again and registers the callback anew.
            mService = null;
            if (mInitListener != null) {
                mInitListener.onDisconnectedToRemote();
            }
        }
    };

    /**
     * Binds to the assistant app's service; the listener hears when it is connected and lost.
     */
    public void init(Context context, InitListener listener) {
        // Stored before binding, so the listener is in place when the connection callback fires.
        mInitListener = listener;
        // setPackage makes the intent explicit, which bindService requires on newer Android
        // versions.
        Intent intent = new Intent(ACTION_SERVICE).setPackage(PKG_CODRIVER);
        // BIND_AUTO_CREATE starts the service if it is not running; the result is ignored, so a
        // missing assistant app only shows as no connection.
        context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Returns the assistant's answer, or null while not connected.
     */
    public String sendRequest(String command, String param, String data) {
        ICodriverService service = mService;
        if (service == null) {
            return null;
        }
        try {
            return service.sendRequest(command, param, data);
        } catch (RemoteException e) {
            Log.e(TAG, "sendRequest " + e);
            return null;
        }
    }

    public void addCommandHandler(String command, CommandHandler handler) {
        // Can be called before or after init, because the map is read anew on each incoming
        // command.
        mHandlers.put(command, handler);
    }

    /**
     * Returns what the assistant consumed, or RECORD_ERROR while not connected.
     */
    public int feedAudioBuffer(byte[] micData, byte[] spkData) {
        ICodriverService service = mService;
        if (service == null) {
            return CdRemoteRecordManager.RecordTool.RECORD_ERROR;
        }
        try {
            return service.feedAudioBuffer(micData, spkData);
        } catch (RemoteException e) {
            Log.e(TAG, "feedAudioBuffer " + e);
            return CdRemoteRecordManager.RecordTool.RECORD_ERROR;
        }
    }
}
