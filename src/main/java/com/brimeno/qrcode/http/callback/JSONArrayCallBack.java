package com.brimeno.qrcode.http.callback;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * onSuccess gets data as an array (null when absent) and the whole reply.
 */
public abstract class JSONArrayCallBack<T> extends CallBack<T> {

    public abstract void onSuccess(JSONArray data, JSONObject raw);

    @Override
    public void onResponse(JSONObject root) {
        onSuccess(root.getJSONArray("data"), root);
    }
}
