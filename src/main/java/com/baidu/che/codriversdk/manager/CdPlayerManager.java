/*
 * Connects the app's player to the assistant: setPlayerTool announces it with a player.tool set
 * request and routes every player.tool command the assistant sends to a PlayerCommandHandler that
 * wraps the tool.
 */
package com.baidu.che.codriversdk.manager;

import com.baidu.che.codriverlauncher.util.INoProguard;
import com.baidu.che.codriversdk.RequestManager;
import com.baidu.che.codriversdk.handler.PlayerCommandHandler;

/**
 * 播放器管理
 */
public class CdPlayerManager implements INoProguard {
    private static class SingletonHolder {
        private static CdPlayerManager instance = new CdPlayerManager();
    }

    public static CdPlayerManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 播放器工具，由大厂实现
     */
    public interface PlayerTool extends INoProguard {
        void play();

        void pause();

        void prev();

        void next();

        void exit();

        void switchMode(int mode);

        void change();
    }

    public void setPlayerTool(PlayerTool tool) {
        // The announcement is dropped while disconnected, but the handler below is still
        // registered and replaces any earlier tool's.
        RequestManager.getInstance().sendRequest("player.tool", "set", null);
        RequestManager.getInstance().addCommandHandler("player.tool", new PlayerCommandHandler(tool));
    }
}
