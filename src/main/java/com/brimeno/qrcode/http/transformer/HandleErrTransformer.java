/*
 * Converts any error from the wrapped Observable, via onErrorResumeNext, into whatever source
 * HttpResponseFunc returns, so the stream continues with that source instead.
 */
package com.brimeno.qrcode.http.transformer;

import com.brimeno.qrcode.http.func.HttpResponseFunc;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.NonNull;

/**
 * 统一错误处理
 */

public class HandleErrTransformer<T> implements ObservableTransformer<T, T> {
    @Override
    public ObservableSource<T> apply(@NonNull Observable<T> observable) {
        return observable.onErrorResumeNext(new HttpResponseFunc<T>());
    }
}
