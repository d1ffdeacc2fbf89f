/*
 * Contract that pairs attachView with detachView for presenters bound to a BaseActivityView.
 */
package com.brimeno.qrcode.presenter;

import com.brimeno.qrcode.base.BaseActivityView;

/**
 * Activity 基类 Presenter
 *
 */
public interface BaseActivityPresenter<T extends BaseActivityView> {

    void attachView(T view);

    void detachView();
}
