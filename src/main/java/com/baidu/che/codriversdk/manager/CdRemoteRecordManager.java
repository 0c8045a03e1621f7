/*
 * Lets a host plug in its own recorder for remote recording and push captured audio into the SDK.
 * setRecordTool sends a "record.tool"/"set" request through the shared RequestManager and then
 * registers a RemoteRecordHandler wrapping the tool under the same key. feedAudioBuffer hands
 * microphone and speaker buffers straight to that same RequestManager.
 */
package com.baidu.che.codriversdk.manager;

import com.baidu.che.codriverlauncher.util.INoProguard;
import com.baidu.che.codriversdk.RequestManager;
import com.baidu.che.codriversdk.handler.RemoteRecordHandler;

/**
 * 远程录音解决方案
 */
public class CdRemoteRecordManager implements INoProguard {

    private static final String TAG = CdRemoteRecordManager.class.getSimpleName();


    /* CdRemoteRecordManager单例 */
    private static class SingletonHolder {
        private static CdRemoteRecordManager cdRemoteRecordManager = new CdRemoteRecordManager();
    }

    public static CdRemoteRecordManager getInstance() {
        return SingletonHolder.cdRemoteRecordManager;
    }

    /**
     * 远程录音工具，大厂录音工具的定义。
     */
    public interface RecordTool {

        /**
         * 初始化录音工具
         */
        public void initRecorder();

        /**
         * 开始录音
         */
        public void startRecord();

        /**
         * 结束录音
         */
        public void endRecord();

        /**
         * Interface fields are implicitly public static final, so this is a fixed constant of -1
         * shared by every implementation.
         */
        public static int RECORD_ERROR = -1;
    }

    /**
     * 使用远程录音，大厂端需要设置录音工具给百度端
     * RecordTool 录音工具的定义，需要大厂实现。
     *
     * @param tool 录音工具
     */
    public void setRecordTool(RecordTool tool) {
        // The request is sent first, and the handler for the same key is registered right after
        // it.
        RequestManager.getInstance().sendRequest("record.tool", "set", null);
        RequestManager.getInstance().addCommandHandler("record.tool", new RemoteRecordHandler(tool));
    }

    /**
     * 喂录音数据到codriver中去，使用远程录音是必须调用喂数据
     *
     * @param micData 麦克风数据
     * @param spkData 扬声器数据
     * @return 消费的数据
     */
    public int feedAudioBuffer(byte[] micData, byte[] spkData) {
        // No checks on the arrays happen here; the count reported by RequestManager is returned
        // unchanged.
        return RequestManager.getInstance().feedAudioBuffer(micData, spkData);
    }
}
