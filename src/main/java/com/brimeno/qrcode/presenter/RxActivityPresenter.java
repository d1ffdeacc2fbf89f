package com.brimeno.qrcode.presenter;

import com.brimeno.qrcode.base.BaseActivityView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Activity twin of RxFragmentPresenter: holds the attached view and every subscription it owns,
 * so all of them can be dropped together.
 */
public class RxActivityPresenter<T extends BaseActivityView>
        implements BaseActivityPresenter<T> {

    /**
     * Created lazily on first use. clear() does not dispose it, so it can still take subscriptions
     * after the view is reattached.
     */
    protected CompositeDisposable mCompositeDisposable;

    protected T mView;

    protected void unSubscribe() {
        if (mCompositeDisposable != null) {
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
}
