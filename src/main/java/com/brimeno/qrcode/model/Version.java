/*
 * Describes an app update offered by the server, bound from JSON by fastjson through the annotated
 * field names.
 */
package com.brimeno.qrcode.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

public class Version {
    @JSONField(name = "version_code")
    public int versionCode;

    @JSONField(name = "version_name")
    public String versionName;

    @JSONField(name = "url")
    public String url;

    @JSONField(name = "content")
    public String content;

    @JSONField(name = "force_update")
    public boolean forceUpdate;

    /**
     * Returns null for null input; otherwise round-trips the object through a JSON string to bind
     * the fields.
     */
    public static Version parse(JSONObject jsonObject) {
        Version version = null;
        if (jsonObject != null) {
            String json = JSON.toJSONString(jsonObject);
            version = JSONObject.parseObject(json, Version.class);
        }
        return version;
    }
}
