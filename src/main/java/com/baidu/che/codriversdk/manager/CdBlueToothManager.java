/*
 * Forwards a Bluetooth phone state to the assistant app as a bluetooth.tool phone.state request,
 * with the integer sent as its decimal string, so 4 becomes "4"; the answer is discarded.
 */
package com.baidu.che.codriversdk.manager;

import com.baidu.che.codriverlauncher.util.INoProguard;
import com.baidu.che.codriversdk.RequestManager;

/**
 * 蓝牙电话管理
 */
public class CdBlueToothManager implements INoProguard {
    private static class SingletonHolder {
        private static CdBlueToothManager instance = new CdBlueToothManager();
    }

    public static CdBlueToothManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 通知蓝牙电话状态，例如 4 停止唤醒，5 开始唤醒
     *
     * @param state 蓝牙电话状态
     */
    public void onNotifyBTPhone(int state) {
        RequestManager.getInstance().sendRequest("bluetooth.tool", "phone.state", String.valueOf(state));
    }
}
