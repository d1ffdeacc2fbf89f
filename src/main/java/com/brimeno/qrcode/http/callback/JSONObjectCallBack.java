package com.brimeno.qrcode.http.callback;

import com.alibaba.fastjson.JSONObject;

/**
 * onSuccess gets the server's message, data as an object (null when absent) and the whole reply.
 */
public abstract class JSONObjectCallBack<T> extends CallBack<T> {

    public abstract void onSuccess(String msg, JSONObject data, JSONObject raw);

    @Override
    public void onResponse(JSONObject root) {
        onSuccess(root.getString("msg"), root.getJSONObject("data"), root);
    }
}
