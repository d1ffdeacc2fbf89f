package com.brimeno.qrcode.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.Response;

public class ImageUploadHelper {

    /**
     * Returns data.url of an upload reply {"code","msg","data"}; throws with the server's msg
     * when the code is not 0, or when the reply holds no URL.
     */
    public static String parseURL(Response<String> response) throws Exception {
        JSONObject root;
        try {
            root = JSON.parseObject(response.body());
        } catch (RuntimeException e) {
            root = null;
        }
        if (root == null) {
            throw new Exception("上传图片失败 (HTTP " + response.code() + ")");
        }
        if (root.getIntValue("code") != 0) {
            throw new Exception(root.getString("msg"));
        }
        JSONObject data = root.getJSONObject("data");
        if (data == null || data.getString("url") == null) {
            throw new Exception("上传图片失败");
        }
        return data.getString("url");
    }
}
