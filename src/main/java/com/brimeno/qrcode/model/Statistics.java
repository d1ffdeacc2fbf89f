/*
 * Counts of plants, QR codes and scans, bound from a JSON object by re-serializing it to a string
 * and letting fastjson fill the named fields.
 */
package com.brimeno.qrcode.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

public class Statistics {
    @JSONField(name = "plantCount")
    public int plantCount;

    @JSONField(name = "qrcodeCount")
    public int qrcodeCount;

    @JSONField(name = "scanCount")
    public int scanCount;

    public static Statistics parse(JSONObject jsonData) {
        return JSON.parseObject(JSON.toJSONString(jsonData), Statistics.class);
    }
}
