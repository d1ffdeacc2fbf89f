/*
 * Fragment contract whose one request puts a QR code into the library by integer id; the view
 * declares no callbacks.
 */
package com.brimeno.qrcode.contract;

import com.brimeno.qrcode.base.BaseFragmentView;
import com.brimeno.qrcode.presenter.BaseFragmentPresenter;

public interface QRCodeDetailBaseContract {

    interface Presenter extends BaseFragmentPresenter<View> {
        void putInLibrary(int id);
    }

    interface View extends BaseFragmentView {
    }
}
