/*
 * Puts a single QR code into the print library with one POST, tagged with type qrcode. On success
 * it closes the loading dialog, shows a toast and posts a PrintLibraryRefreshEvent on the default
 * EventBus. On failure it only closes the dialog and shows the error message.
 */
package com.brimeno.qrcode.presenter;

import com.brimeno.qrcode.contract.QRCodeDetailBaseContract;
import com.brimeno.qrcode.event.PrintLibraryRefreshEvent;
import com.brimeno.qrcode.http.EasyHttp;
import com.brimeno.qrcode.http.callback.SimpleCallBack;
import com.brimeno.qrcode.http.exception.ApiException;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class QRCodeDetailBasePresenter extends RxFragmentPresenter<QRCodeDetailBaseContract.View>
        implements QRCodeDetailBaseContract.Presenter {

    @Inject
    public QRCodeDetailBasePresenter(){}

    @Override
    public void putInLibrary(int qrcodeId) {
        // No loading dialog is opened here, but both callbacks dismiss one, so the caller decides
        // whether a dialog is showing.
        addSubscribe(EasyHttp.post("api/qrcode/library/put")
                .params("ids", String.valueOf(qrcodeId))
                .params("type", "qrcode")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        mView.dismissLoadingDialog();
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String data) {
                        mView.dismissLoadingDialog();
                        mView.showToast("已入库");
                        EventBus.getDefault().post(new PrintLibraryRefreshEvent(true));
                    }
                }));
    }
}
