/*
 * Fragment contract for acting on one saved print template by integer id: mark it default, delete
 * it, or rename it.
 */
package com.brimeno.qrcode.contract;

import com.brimeno.qrcode.base.BaseFragmentView;
import com.brimeno.qrcode.presenter.BaseFragmentPresenter;

public interface MyPrintTemplateDetailContract {

    interface Presenter extends BaseFragmentPresenter<View> {

        /**
         * Has no matching view callback, unlike delete and rename, which report through
         * onTemplateDeleteSuccess and onNameModify.
         */
        void setDefaultTemplate(int id);

        void deleteTemplate(int id);

        void modifyName(int id, String name);

    }

    interface View extends BaseFragmentView {
        void onNameModify(String name);

        void onTemplateDeleteSuccess();
    }
}
