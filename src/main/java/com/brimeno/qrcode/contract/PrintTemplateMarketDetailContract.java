/*
 * Fragment contract that adds a market template, by id, to the user's templates under a given name
 * with a default flag; onAddToMyTemplate signals completion.
 */
package com.brimeno.qrcode.contract;

import com.brimeno.qrcode.base.BaseFragmentView;
import com.brimeno.qrcode.presenter.BaseFragmentPresenter;

public interface PrintTemplateMarketDetailContract {

    interface Presenter extends BaseFragmentPresenter<View> {
        void addToMyTemplate(int id, String name, boolean isDefault);
    }

    interface View extends BaseFragmentView {
        void onAddToMyTemplate();
    }
}
