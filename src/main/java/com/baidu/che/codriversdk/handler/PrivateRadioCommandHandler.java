/*
 * Handles "private_radio.tool" commands by using Gson to turn the JSON in data into a private
 * radio model, which goes to the tool's open method. Any other param does nothing, and every path
 * returns null.
 */
package com.baidu.che.codriversdk.handler;

import com.baidu.che.codriversdk.RequestManager;
import com.baidu.che.codriversdk.manager.CdPrivateRadioManager;
import com.google.gson.Gson;

public class PrivateRadioCommandHandler implements RequestManager.CommandHandler {
    private CdPrivateRadioManager.PrivateRadioTool mPrivateRadioTool;

    public PrivateRadioCommandHandler(CdPrivateRadioManager.PrivateRadioTool tool) {
        mPrivateRadioTool = tool;
    }

    @Override
    public String onCommand(String command, String param, String data) {
        if (mPrivateRadioTool == null || !"private_radio.tool".equals(command)) {
            return null;
        }

        if ("open".equals(param)) {
            Gson gson = new Gson();
            // Null data makes Gson return null, so the tool gets a null model. Malformed JSON
            // throws JsonSyntaxException.
            CdPrivateRadioManager.PrivateRadioModel model = gson.fromJson(data, CdPrivateRadioManager.PrivateRadioModel.class);
            mPrivateRadioTool.openPrivateRadio(model);
        }

        return null;
    }
}
