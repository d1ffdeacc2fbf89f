// Stand-in for OkGo 3.x (com.lzy.net:okgo, not served): a thin synchronous multipart POST over OkHttp.
package com.lzy.okgo.convert;

/**
 * The response body as text.
 */
public class StringConvert implements Converter<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Exception {
        return response.body().string();
    }
}
