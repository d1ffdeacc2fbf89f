// Stand-in for OkGo 3.x (com.lzy.net:okgo, not served): a thin synchronous multipart POST over OkHttp.
package com.lzy.okgo.convert;

/**
 * Turns an OkHttp response into the result type.
 */
public interface Converter<T> {

    T convertResponse(okhttp3.Response response) throws Exception;
}
