/*
 * Asks the assistant app to open or close its voice dialog with asr.tool requests that carry no
 * data; the answer is discarded, and while disconnected the call does nothing.
 */
package com.baidu.che.codriversdk.manager;

import com.baidu.che.codriverlauncher.util.INoProguard;
import com.baidu.che.codriversdk.RequestManager;

/**
 * 语音对话框管理
 */
public class CdAsrManager implements INoProguard {
    private static class SingletonHolder {
        private static CdAsrManager instance = new CdAsrManager();
    }

    public static CdAsrManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 打开语音对话框
     */
    public void openDialog() {
        RequestManager.getInstance().sendRequest("asr.tool", "open.dialog", null);
    }

    /**
     * 关闭语音对话框
     */
    public void closeDialog() {
        RequestManager.getInstance().sendRequest("asr.tool", "close.dialog", null);
    }
}
