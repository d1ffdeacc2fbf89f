package com.brimeno.qrcode.utils;

import com.brimeno.qrcode.http.EasyHttp;
import com.lzy.okgo.OkGo;

import okhttp3.HttpUrl;

/**
 * Shares the login session with OkGo, which keeps its own cookie jar.
 */
public class CookieUtils {

    /**
     * Copies EasyHttp's cookies for the base URL into OkGo's cookie jar.
     */
    public static void setOKGoCookie() {
        HttpUrl url = HttpUrl.get(EasyHttp.getBaseUrl());
        OkGo.getInstance().getCookieJar().saveFromResponse(url, EasyHttp.getCookieJar().loadForRequest(url));
    }
}
