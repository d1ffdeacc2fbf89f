/*
 * Contract that pairs attachView with detachView for presenters bound to a BaseFragmentView.
 */
package com.brimeno.qrcode.presenter;

import com.brimeno.qrcode.base.BaseFragmentView;

/**
 * Fragment基类 Presenter
 *
 */
public interface BaseFragmentPresenter<T extends BaseFragmentView> {

    void attachView(T view);

    void detachView();

}
