package com.brimeno.qrcode.http.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brimeno.qrcode.http.EasyHttp;
import com.brimeno.qrcode.http.callback.CallBack;
import com.brimeno.qrcode.http.exception.ApiException;
import com.brimeno.qrcode.http.model.HttpParams;
import com.brimeno.qrcode.http.transformer.HandleErrTransformer;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A request to a path relative to EasyHttp's base URL; every value is a String.
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {

    protected final String url;
    protected final HttpParams params = new HttpParams();

    BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams httpParams) {
        params.urlParamsMap.putAll(httpParams.urlParamsMap);
        return (R) this;
    }

    /**
     * Builds the HTTP request for the resolved URL.
     */
    protected abstract Request build(HttpUrl url);

    /**
     * Sends the request on an io thread; the callback gets the result on the main thread.
     * Disposing cancels the call.
     */
    public <T> Disposable execute(final CallBack<T> callBack) {
        return Observable.create((ObservableOnSubscribe<JSONObject>) emitter -> {
            Call call = EasyHttp.getOkHttpClient()
                    .newCall(build(HttpUrl.get(EasyHttp.getBaseUrl()).resolve(url)));
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                emitter.onNext(parse(response));
                emitter.onComplete();
            } catch (Exception e) {
                emitter.tryOnError(e);
            }
        })
                .compose(new HandleErrTransformer<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack::onResponse, e -> callBack.onError(ApiException.handleException(e)));
    }

    /**
     * Returns the reply when its code is 0; a non-zero code throws with the server's msg, a
     * failed HTTP status or a body that is no JSON object throws too.
     */
    private static JSONObject parse(Response response) throws IOException, ApiException {
        JSONObject root;
        try {
            root = JSON.parseObject(response.body().string());
        } catch (RuntimeException e) {
            root = null;
        }
        if (root != null && root.getIntValue("code") != 0) {
            throw new ApiException(root.getString("msg"), root.getIntValue("code"));
        }
        if (!response.isSuccessful()) {
            throw new ApiException("HTTP " + response.code() + " " + response.message(), response.code());
        }
        if (root == null) {
            throw new ApiException("解析数据出错", ApiException.PARSE_ERROR);
        }
        return root;
    }
}
