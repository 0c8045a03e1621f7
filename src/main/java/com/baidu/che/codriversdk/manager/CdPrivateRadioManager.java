/*
 * Connects the app's private-radio player to the assistant: a private_radio.tool set request
 * announces it, then a PrivateRadioCommandHandler for that command name wraps the tool.
 */
package com.baidu.che.codriversdk.manager;

import com.baidu.che.codriverlauncher.util.INoProguard;
import com.baidu.che.codriversdk.RequestManager;
import com.baidu.che.codriversdk.handler.PrivateRadioCommandHandler;

/**
 * 私人电台管理
 */
public class CdPrivateRadioManager implements INoProguard {
    private static class SingletonHolder {
        private static CdPrivateRadioManager instance = new CdPrivateRadioManager();
    }

    public static CdPrivateRadioManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 私人电台工具，由大厂实现
     */
    public interface PrivateRadioTool extends INoProguard {
        void openPrivateRadio(PrivateRadioModel model);
    }

    /**
     * The radio that an open command names; Gson fills it by field name.
     */
    public static class PrivateRadioModel implements INoProguard {
        /**
         * Gson reads and writes these public fields directly, so renaming one changes the JSON key
         * it matches.
         */
        public String id;
        public String name;
    }

    public void setPrivateRadioTool(PrivateRadioTool tool) {
        RequestManager.getInstance().sendRequest("private_radio.tool", "set", null);
        // Replaces any handler added by an earlier call.
        RequestManager.getInstance().addCommandHandler("private_radio.tool", new PrivateRadioCommandHandler(tool));
    }
}
