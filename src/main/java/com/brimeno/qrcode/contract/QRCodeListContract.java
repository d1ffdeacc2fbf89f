/*
 * Binds the generic list contract to QRCode items and adds putting one code into the library by
 * its id.
 */
package com.brimeno.qrcode.contract;

import com.brimeno.qrcode.model.QRCode;

public interface QRCodeListContract {

    interface Presenter extends BaseListContract.Presenter<View> {

        void putInLibrary(int qrCodeId);
    }

    interface View extends BaseListContract.View<QRCode> {

    }
}
