/*
 * Fragment contract for the print library: load its entries, clear it, or remove one QR code by
 * id. A load ends in either a list of PrintLibrary or an Exception, and removal echoes the id back
 * to the view.
 */
package com.brimeno.qrcode.contract;

import com.brimeno.qrcode.base.BaseFragmentView;
import com.brimeno.qrcode.model.PrintLibrary;
import com.brimeno.qrcode.presenter.BaseFragmentPresenter;

import java.util.List;

public interface PrintLibraryContract {

    interface Presenter extends BaseFragmentPresenter<View> {
        void requestPrintLibraryQRCodes();

        void clearPrintLibrary();

        void removeQRCode(int id);
    }

    interface View extends BaseFragmentView {
        void onLibraryLoadFinished(List<PrintLibrary> libraries);

        void onLibraryLoadFailed(Exception e);

        void onPrintLibraryClear();

        void onQRCodeRemoveSuccess(int id);
    }
}
