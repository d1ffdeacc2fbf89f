/*
 * Fragment presenter and view pair with no members beyond their base interfaces, for screens that
 * add nothing to them.
 */
package com.brimeno.qrcode.contract;

import com.brimeno.qrcode.base.BaseFragmentView;
import com.brimeno.qrcode.presenter.BaseFragmentPresenter;

public interface EmptyContract {

    interface Presenter extends BaseFragmentPresenter<View> {
    }

    interface View extends BaseFragmentView {
    }
}
