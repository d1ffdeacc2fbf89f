/*
 * Fragment contract for app updates: hasUpdate receives a URL of the kind downloadApp takes, and
 * updateProgressDialog reports an int progress together with a finish flag.
 */
package com.brimeno.qrcode.contract;

import com.brimeno.qrcode.base.BaseFragmentView;
import com.brimeno.qrcode.presenter.BaseFragmentPresenter;

public interface HomeContract {

    interface Presenter extends BaseFragmentPresenter<View> {
        void checkUpdate();

        void downloadApp(String url);
    }

    interface View extends BaseFragmentView {
        void hasUpdate(String url);

        void updateProgressDialog(int progress, boolean isFinish);
    }
}
