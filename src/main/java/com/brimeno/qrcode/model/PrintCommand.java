/*
 * Holds a printer command template with the label data to fill into it, and turns the template
 * into the text sent to a printer.
 */
package com.brimeno.qrcode.model;

import com.alibaba.fastjson.JSONObject;
import com.brimeno.qrcode.utils.StringUtils;

import java.util.List;

public class PrintCommand {
    public static final int TYPE_LIBRARY = 1;
    public static final int TYPE_QRCODE = 2;
    public static final int TYPE_UNIQUE_CODE = 3;

    public String command;
    public List<PrintCommandInfo> infos;

    public PrintCommand() {

    }

    public static PrintCommand parse(JSONObject obj) {
        PrintCommand item = new PrintCommand();
        if (obj != null) {
            item.command = obj.getString("command");
            item.infos = PrintCommandInfo.parse(obj.getJSONArray("info"));
        }
        return item;
    }

    /**
     * Replaces %name%, %url%, %id% and %count%, which always becomes "1", and turns each literal
     * backslash-r backslash-n pair in the template into a real CR LF. Returns null when info is
     * null or the command is empty.
     */
    public static String parseCommand(String command, PrintCommandInfo info) {
        if (info != null && !StringUtils.isEmpty(command)) {
            return command.replace("%name%", info.name)
                    .replace("%url%", info.url)
                    // unique id
                    .replace("%id%", info.uniqueId)
                    .replaceAll("\\\\r\\\\n", "\r\n")
                    .replace("%count%", "1");
        }
        return null;
    }


    /**
     * A model name containing tsc or zebra, in any letter case, gets gbk; anything else, empty
     * included, gets utf-8.
     */
    public static String getPrinterCharset(String model) {
        if (!StringUtils.isEmpty(model)) {
            model = model.toLowerCase();
            if (model.contains("tsc")) {
                return "gbk";
            }
            if (model.contains("zebra")) {
                return "gbk";
            }
        }
        return "utf-8";
    }
}
