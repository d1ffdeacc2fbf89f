package com.brimeno.qrcode.http;

import com.brimeno.qrcode.http.cookie.MemoryCookieJar;
import com.brimeno.qrcode.http.request.GetRequest;
import com.brimeno.qrcode.http.request.PostRequest;

import okhttp3.OkHttpClient;

/**
 * Entry point of the API client. Paths are relative to the base URL; the session cookie is kept
 * in memory by the cookie jar.
 */
public final class EasyHttp {

    private static final MemoryCookieJar cookieJar = new MemoryCookieJar();
    private static final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .cookieJar(cookieJar)
            .build();
    private static String baseUrl;

    private EasyHttp() {
    }

    /**
     * A missing trailing "/" is added, so relative paths resolve below the given URL.
     */
    public static void setBaseUrl(String url) {
        baseUrl = url.endsWith("/") ? url : url + "/";
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * The client every request uses, with the session cookie jar (also for downloads).
     */
    public static OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static MemoryCookieJar getCookieJar() {
        return cookieJar;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
