package com.brimeno.qrcode.utils;

import com.brimeno.qrcode.http.EasyHttp;

import okhttp3.HttpUrl;

public class URLUtils {

    /**
     * True for a picked local file that still has to be uploaded; false for null, empty and
     * http(s) URLs.
     */
    public static boolean isLocalURL(String url) {
        return url != null && !url.isEmpty() && !url.startsWith("http://") && !url.startsWith("https://");
    }

    /**
     * Web page that previews one unique code, below the API base URL.
     */
    public static String getPreviewURL(String uniqueId, String verifyCode) {
        return HttpUrl.get(EasyHttp.getBaseUrl() + "preview").newBuilder()
                .addQueryParameter("unique_id", uniqueId)
                .addQueryParameter("verify_code", verifyCode)
                .build().toString();
    }
}
