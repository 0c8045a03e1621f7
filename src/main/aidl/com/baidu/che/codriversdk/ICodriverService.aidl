package com.baidu.che.codriversdk;

import com.baidu.che.codriversdk.ICommandCallback;

/**
 * The assistant app's service: takes the SDK's requests and audio, and the callback for its commands.
 */
interface ICodriverService {
    String sendRequest(String command, String param, String data);

    void registerCallback(ICommandCallback callback);

    int feedAudioBuffer(in byte[] micData, in byte[] spkData);
}
