package com.baidu.che.codriverlauncher.standin;

import android.os.RemoteException;

import com.baidu.che.codriversdk.ICodriverService;
import com.baidu.che.codriversdk.ICommandCallback;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the voice-assistant app's service (package com.baidu.che.codriver), another program
 * that can't be had here. It keeps what the SDK's requests told it, counts the audio fed to it and
 * sends commands to the callback that the SDK registered.
 */
public class AssistantService extends ICodriverService.Stub {
    public final Set<String> tools = new HashSet<>();
    public boolean dialogOpen;
    public boolean wakeUp = true;
    public long audioBytes;
    public ICommandCallback callback;

    @Override
    public String sendRequest(String command, String param, String data) {
        if ("set".equals(param)) {
            tools.add(command);
        } else if ("asr.tool".equals(command) && "open.dialog".equals(param)) {
            dialogOpen = true;
        } else if ("asr.tool".equals(command) && "close.dialog".equals(param)) {
            dialogOpen = false;
        } else if ("bluetooth.tool".equals(command) && "phone.state".equals(param)) {
            // 4 stops wake-up, 5 starts it; other phone states leave it as it is.
            wakeUp = "5".equals(data) || (wakeUp && !"4".equals(data));
        } else {
            return null;
        }
        return "ok";
    }

    @Override
    public void registerCallback(ICommandCallback callback) {
        this.callback = callback;
    }

    @Override
    public int feedAudioBuffer(byte[] micData, byte[] spkData) {
        int consumed = micData.length + spkData.length;
        audioBytes += consumed;
        return consumed;
    }

    /**
     * Sends a command to the SDK, as the assistant does, and returns the tool's answer.
     */
    public String sendCommand(String command, String param, String data) throws RemoteException {
        return callback.onCommand(command, param, data);
    }
}
