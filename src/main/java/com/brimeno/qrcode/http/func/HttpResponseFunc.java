/*
 * Maps any upstream error to an Observable that fails with ApiException.handleException's result,
 * so subscribers only ever see ApiException errors.
 */
package com.brimeno.qrcode.http.func;

import com.brimeno.qrcode.http.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Turns any error into an ApiException.
 */
public class HttpResponseFunc<T> implements Function<Throwable, Observable<T>> {
    @Override
    public Observable<T> apply(Throwable throwable) {
        return Observable.error(ApiException.handleException(throwable));
    }
}
