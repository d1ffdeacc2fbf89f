/*
 * Loads one QR code's details with a GET by id, parses the data object with QRCode.parseDetail and
 * hands the result to the view. Failures are turned into a plain Exception that carries only the
 * message before they reach onQRCodeLoadFailed. No loading dialog is shown or dismissed here.
 */
package com.brimeno.qrcode.presenter;

import com.alibaba.fastjson.JSONObject;
import com.brimeno.qrcode.contract.QRCodeDetailContract;
import com.brimeno.qrcode.http.EasyHttp;
import com.brimeno.qrcode.http.callback.JSONObjectCallBack;
import com.brimeno.qrcode.http.exception.ApiException;
import com.brimeno.qrcode.model.QRCode;

import javax.inject.Inject;

public class QRCodeDetailPresenter extends RxFragmentPresenter<QRCodeDetailContract.View>
    implements QRCodeDetailContract.Presenter {

    @Inject
    public QRCodeDetailPresenter(){}

    @Override
    public void requestQRCode(int qrcodeId) {
        addSubscribe(EasyHttp.get("api/qrcode/detail")
                .params("id", String.valueOf(qrcodeId))
                .execute(new JSONObjectCallBack<String>() {
                    @Override
                    public void onSuccess(String message, JSONObject data, JSONObject extra) {
                        QRCode code = QRCode.parseDetail(data, true);
                        mView.onQRCodeLoad(code);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only the message is kept; the ApiException itself, including its type,
                        // is not passed on to the view.
                        mView.onQRCodeLoadFailed(new Exception(e.getMessage()));
                    }
                }));
    }
}
