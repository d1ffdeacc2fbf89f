/*
 * Fragment contract that loads a single QRCode by id; the view receives either the loaded object
 * or the Exception from the failed load.
 */
package com.brimeno.qrcode.contract;

import com.brimeno.qrcode.base.BaseFragmentView;
import com.brimeno.qrcode.model.QRCode;
import com.brimeno.qrcode.presenter.BaseFragmentPresenter;

public interface QRCodeDetailContract {

    interface Presenter extends BaseFragmentPresenter<View> {
        void requestQRCode(int qrcodeId);
    }

    interface View extends BaseFragmentView {
        void onQRCodeLoad(QRCode qrCode);
        void onQRCodeLoadFailed(Exception ex);
    }
}
