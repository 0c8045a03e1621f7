/*
 * Turns the assistant's record.tool commands into calls on the given RecordTool, chosen by the
 * param string.
 */
package com.baidu.che.codriversdk.handler;

import com.baidu.che.codriversdk.RequestManager;
import com.baidu.che.codriversdk.manager.CdRemoteRecordManager;

public class RemoteRecordHandler implements RequestManager.CommandHandler {
    private CdRemoteRecordManager.RecordTool mRecordTool;

    public RemoteRecordHandler(CdRemoteRecordManager.RecordTool recordTool) {
        mRecordTool = recordTool;
    }

    @Override
    public String onCommand(String command, String param, String data) {
        // Other command names and a null tool are ignored; every path, including an unknown param,
        // answers null.
        if (mRecordTool == null || !"record.tool".equals(command)) {
            return null;
        }

        if ("init".equals(param)) {
            mRecordTool.initRecorder();
        } else if ("start".equals(param)) {
            mRecordTool.startRecord();
        } else if ("end".equals(param)) {
            mRecordTool.endRecord();
        }

        return null;
    }
}
