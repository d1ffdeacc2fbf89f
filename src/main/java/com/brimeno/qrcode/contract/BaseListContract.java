/*
 * Generic list-loading pair: requestData takes HttpParams, and the View's type parameter D fixes
 * the element type of the list given to loadDataFinished, while Presenter's T lets sub-contracts
 * bind their own View subtype.
 */
package com.brimeno.qrcode.contract;

import com.brimeno.qrcode.base.BaseFragmentView;
import com.brimeno.qrcode.http.model.HttpParams;
import com.brimeno.qrcode.presenter.BaseFragmentPresenter;

import java.util.List;

public interface BaseListContract {

    interface Presenter<T extends View> extends BaseFragmentPresenter<T> {
        void requestData(HttpParams param);
    }

    interface View<D> extends BaseFragmentView {
        void loadDataError(String msg);
        void loadDataFinished(List<D> datas);
    }
}
