package com.brimeno.qrcode.http.callback;

import com.alibaba.fastjson.JSONObject;

/**
 * Success only; onSuccess gets the reply as text.
 */
public abstract class SimpleCallBack<T> extends CallBack<T> {

    public abstract void onSuccess(T t);

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(JSONObject root) {
        onSuccess((T) root.toJSONString());
    }
}
