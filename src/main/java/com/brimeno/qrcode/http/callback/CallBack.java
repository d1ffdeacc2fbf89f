package com.brimeno.qrcode.http.callback;

import com.alibaba.fastjson.JSONObject;
import com.brimeno.qrcode.http.exception.ApiException;

/**
 * Base of the request callbacks; both methods run on the main thread.
 */
public abstract class CallBack<T> {

    /**
     * Gets the whole reply {"code","msg","data"} of a request that succeeded (code 0).
     */
    public abstract void onResponse(JSONObject root);

    public abstract void onError(ApiException e);
}
