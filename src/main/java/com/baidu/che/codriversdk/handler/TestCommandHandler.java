/*
 * Passes each command's param to the test tool when one is set, and always returns null.
 */
package com.baidu.che.codriversdk.handler;

import com.baidu.che.codriversdk.RequestManager;
import com.baidu.che.codriversdk.manager.CdTestManager;

public class TestCommandHandler implements RequestManager.CommandHandler {
    private CdTestManager.TestTool testTool;

    public TestCommandHandler(CdTestManager.TestTool testTool) {
        this.testTool = testTool;
    }

    @Override
    public String onCommand(String command, String param, String data) {
        // The command name is never checked, so every request reaching this handler is forwarded.
        if (testTool != null) {
            testTool.test(param);
        }
        return null;
    }
}
