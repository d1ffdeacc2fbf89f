// Stand-in for OkGo 3.x (com.lzy.net:okgo, not served): a thin synchronous multipart POST over OkHttp.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Multipart POST sent synchronously by execute(); adapt() returns the request itself.
 */
public class PostRequest<T> {

    private final String url;
    private final MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
    private Object tag;
    private Converter<T> converter;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest<T> params(String key, File file) {
        body.addFormDataPart(key, file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        return this;
    }

    public PostRequest<T> converter(Converter<T> converter) {
        this.converter = converter;
        return this;
    }

    public PostRequest<T> adapt() {
        return this;
    }

    /**
     * Throws on an I/O failure; any HTTP status comes back in the Response.
     */
    public Response<T> execute() throws Exception {
        Request request = new Request.Builder().url(url).tag(tag).post(body.build()).build();
        try (okhttp3.Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
            return new Response<>(response.code(), converter.convertResponse(response));
        }
    }
}
