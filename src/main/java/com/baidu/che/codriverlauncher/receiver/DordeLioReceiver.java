/*
 * Broadcast receiver that maps string commands from a head-unit control intent onto voice
 * features. Two commands stop or start wakeup through the Bluetooth manager's phone-state
 * notification, and two others close or open the speech dialog through the ASR manager. Other
 * actions, a missing extra or an unknown command are ignored.
 */
package com.baidu.che.codriverlauncher.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.che.codriversdk.manager.CdAsrManager;
import com.baidu.che.codriversdk.manager.CdBlueToothManager;

/**
 * @description: receives voice control broadcasts from the head unit
 */
public class DordeLioReceiver extends BroadcastReceiver {

    private static final String TAG = "DordeLioReceiver";
    private static final String DORDELIO_ACTION = "dordelio.intent.action.CONTROL_VOICE";
    private static final String DORDELIO_ACTION_VOICE_KEY = "ENABLE_VOICE";
    private static final int STATE_STOP_DUEROS_WAKEUP = 4;
    private static final int STATE_START_DUEROS_WAKEUP = 5;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (DORDELIO_ACTION.equals(intent.getAction())) {
            String voiceCommand = intent.getStringExtra(DORDELIO_ACTION_VOICE_KEY);
            // Without this early return, a broadcast lacking the extra would throw a
            // NullPointerException on the equals calls below.
            if (voiceCommand == null) {
                return;
            }
            // Matching is exact and case-sensitive, so a command such as DISABLE_VOICE falls
            // through every branch and does nothing.
            if (voiceCommand.equals("disable_voice")) {
                CdBlueToothManager.getInstance().onNotifyBTPhone(STATE_STOP_DUEROS_WAKEUP);
            } else if (voiceCommand.equals("enable_voice")) {
                CdBlueToothManager.getInstance().onNotifyBTPhone(STATE_START_DUEROS_WAKEUP);
            } else if (voiceCommand.equals("close_voice")) {
                CdAsrManager.getInstance().closeDialog();
            } else if (voiceCommand.equals("open_voice")) {
                CdAsrManager.getInstance().openDialog();
            }
        }
    }
}
