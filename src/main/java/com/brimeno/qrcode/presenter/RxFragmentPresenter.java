/*
 * Base for fragment presenters: it holds the attached view and a lazily made CompositeDisposable
 * that collects subscriptions, and it offers a two-step image upload. attachView must run before
 * any method that touches mView, and detachView drops the view and disposes pending work.
 * uploadImage compresses the image on an io thread, then on the main thread hands the path to
 * uploadImageFile, which posts it and reports the URL or the failure to the callback along with
 * the caller's Bundle.
 */
package com.brimeno.qrcode.presenter;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.brimeno.qrcode.base.BaseFragmentView;
import com.brimeno.qrcode.callback.ImageUploadCallback;
import com.brimeno.qrcode.http.EasyHttp;
import com.brimeno.qrcode.http.body.ProgressResponseCallBack;
import com.brimeno.qrcode.http.callback.JSONObjectCallBack;
import com.brimeno.qrcode.http.exception.ApiException;
import com.brimeno.qrcode.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import top.zibin.luban.Luban;

public class RxFragmentPresenter<T extends BaseFragmentView>
        implements BaseFragmentPresenter<T> {

    /**
     * Created on the first addSubscribe, so it stays null until some work has been registered.
     */
    protected CompositeDisposable mCompositeDisposable;

    protected T mView;

    protected void unSubscribe() {
        if (mCompositeDisposable != null) {
            // Using clear rather than dispose leaves the container usable, so work added after a
            // later attachView is still tracked.
            mCompositeDisposable.clear();
        }
    }

    protected void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void attachView(T view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        unSubscribe();
    }

    protected void uploadImage(final String uri, ImageUploadCallback callback) {
        // Overload with no Bundle, so the callbacks then receive null args.
        uploadImage(uri, callback, null);
    }

    protected void uploadImage(final String uri, final ImageUploadCallback callback, final Bundle args) {
        // This dialog is closed on a compression error or by either upload callback; a successful
        // compression leaves it open for the upload.
        mView.showLoadingDialog("正在上传图片 ...");

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                File compressFile = Luban.with(mView.getContextOfView()).load(uri).get(uri);
                // A null file or an empty path fails the stream instead of starting an upload.
                if (compressFile == null || StringUtils.isEmpty(compressFile.getAbsolutePath())) {
                    emitter.onError(new Exception("图片为空"));
                } else {
                    emitter.onNext(compressFile.getAbsolutePath());
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(String path) {
                        // Runs on the main thread and starts the network upload with the
                        // compressed path.
                        uploadImageFile(path, callback, args);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoadingDialog();
                        if (callback != null) {
                            callback.onUploadFailed(new Exception(e.getMessage()), args);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void uploadImageFile(final String path, final ImageUploadCallback callback,
                                 final Bundle args) {
        addSubscribe(EasyHttp.post("api/upload/image")
                .params("file", new File(path), new ProgressResponseCallBack() {

                    @Override
                    public void onResponseProgress(long bytesWritten, long contentLength,
                                                   boolean done) {
                    }

                })
                .execute(new JSONObjectCallBack<String>() {
                    @Override
                    public void onSuccess(String data, JSONObject json, JSONObject extras) {
                        mView.dismissLoadingDialog();
                        // The uploaded URL is read from the url key of the response payload.
                        String url = json.getString("url");
                        if (callback != null) {
                            // args is passed back unchanged so that a caller can tell which upload
                            // finished.
                            callback.onUploadSuccess(url, args);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        mView.dismissLoadingDialog();
                        if (callback != null) {
                            callback.onUploadFailed(new Exception(e.getMessage()), args);
                        }
                    }
                }));
    }
}
