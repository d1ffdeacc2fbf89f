package com.brimeno.qrcode.http.model;

import java.util.LinkedHashMap;

/**
 * Request parameters in insertion order; putting a key again overwrites its value.
 */
public class HttpParams {

    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public HttpParams() {
    }

    public HttpParams(String key, String value) {
        put(key, value);
    }

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }
}
