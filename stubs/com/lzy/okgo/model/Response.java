// Stand-in for OkGo 3.x (com.lzy.net:okgo, not served): a thin synchronous multipart POST over OkHttp.
package com.lzy.okgo.model;

/**
 * HTTP status and converted body of a finished request.
 */
public class Response<T> {

    private final int code;
    private final T body;

    public Response(int code, T body) {
        this.code = code;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public T body() {
        return body;
    }
}
