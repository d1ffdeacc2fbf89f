/*
 * Builds a GET request that carries every param from the shared params map in the query string, in
 * insertion order.
 */
package com.brimeno.qrcode.http.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * GET with the params in the query string.
 */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request build(HttpUrl url) {
        HttpUrl.Builder builder = url.newBuilder();
        for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
            // addQueryParameter encodes the pair and appends it, so any query the resolved URL
            // already has is kept.
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        return new Request.Builder().url(builder.build()).build();
    }
}
