/*
 * Holds the name, Latin name, URL and unique id for one printed label, bound from JSON keys by the
 * field annotations.
 */
package com.brimeno.qrcode.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class PrintCommandInfo {
    @JSONField(name = "name")
    public String name;

    @JSONField(name = "latin_name")
    public String latinName;

    @JSONField(name = "url")
    public String url;

    @JSONField(name = "unique_id")
    public String uniqueId;

    /**
     * Re-serializes the array and binds each element; a null array returns null, not an empty
     * list.
     */
    public static List<PrintCommandInfo> parse(JSONArray arr) {
        List<PrintCommandInfo> list = null;
        if (arr != null) {
            list = JSONArray.parseArray(JSON.toJSONString(arr), PrintCommandInfo.class);
        }
        return list;
    }

}
