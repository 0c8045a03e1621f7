/*
 * Routes "player.tool" commands to a player tool, where the param string picks one playback
 * action. Only mode switching reads data, as an integer. Other commands, or a null tool, are
 * ignored.
 */
package com.baidu.che.codriversdk.handler;

import com.baidu.che.codriversdk.RequestManager;
import com.baidu.che.codriversdk.manager.CdPlayerManager;

public class PlayerCommandHandler implements RequestManager.CommandHandler {
    private CdPlayerManager.PlayerTool mPlayerTool;

    public PlayerCommandHandler(CdPlayerManager.PlayerTool playerTool) {
        mPlayerTool = playerTool;
    }

    @Override
    public String onCommand(String command, String param, String data) {
        if (mPlayerTool == null || !"player.tool".equals(command)) {
            return null;
        }

        if ("play".equals(param)) {
            mPlayerTool.play();
        } else if ("pause".equals(param)) {
            mPlayerTool.pause();
        } else if ("prev".equals(param)) {
            mPlayerTool.prev();
        } else if ("next".equals(param)) {
            mPlayerTool.next();
        } else if ("exit".equals(param)) {
            mPlayerTool.exit();
        } else if ("switch.mode".equals(param)) {
            // data must be a decimal integer string, or Integer.parseInt throws
            // NumberFormatException out of onCommand.
            mPlayerTool.switchMode(Integer.parseInt(data));
        } else if ("change".equals(param)) {
            mPlayerTool.change();
        }

        // Unknown params fall through silently, and every path returns null.
        return null;
    }

}
