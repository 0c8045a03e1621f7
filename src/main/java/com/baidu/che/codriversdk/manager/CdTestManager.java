/*
 * Sets up a test callback the same way the remote recorder is set up. setTestTool sends a
 * "test.tool"/"set" request through the shared RequestManager, then registers a TestCommandHandler
 * wrapping the caller's TestTool under that key.
 */
package com.baidu.che.codriversdk.manager;

import com.baidu.che.codriverlauncher.util.INoProguard;
import com.baidu.che.codriversdk.RequestManager;
import com.baidu.che.codriversdk.handler.TestCommandHandler;

public class CdTestManager implements INoProguard {
    /* CdTestManager单例 */
    private static class SingletonHolder {
        private static CdTestManager cdTestManager = new CdTestManager();
    }

    public static CdTestManager getInstance() {
        return SingletonHolder.cdTestManager;
    }

    public interface TestTool extends INoProguard {
        public void test(String result);
    }

    public void setTestTool(TestTool test) {
        // The request goes out before the handler is registered, under the same "test.tool" key
        // used for registration.
        RequestManager.getInstance().sendRequest("test.tool", "set", null);
        RequestManager.getInstance().addCommandHandler("test.tool", new TestCommandHandler(test));
    }
}
