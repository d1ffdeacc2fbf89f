/*
 * Activity contract for saving an image from a URL; the view receives either a path string on
 * success or the Exception on failure.
 */
package com.brimeno.qrcode.contract;

import com.brimeno.qrcode.base.BaseActivityView;
import com.brimeno.qrcode.presenter.BaseActivityPresenter;

public interface DownloadContract {

    interface Presenter extends BaseActivityPresenter<View> {
        void saveImage(String url);
    }

    interface View extends BaseActivityView {
        void onDownloadFailed(Exception ex);

        void onDownloadSuccess(String path);
    }
}
