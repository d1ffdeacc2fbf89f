package com.brimeno.qrcode.http.callback;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * onSuccess gets the server's message, data as a list of strings (null when absent) and the
 * whole reply.
 */
public abstract class JSONStringArrayCallBack<T> extends CallBack<T> {

    public abstract void onSuccess(String msg, List<String> data, JSONObject raw);

    @Override
    public void onResponse(JSONObject root) {
        JSONArray data = root.getJSONArray("data");
        onSuccess(root.getString("msg"), data == null ? null : data.toJavaList(String.class), root);
    }
}
