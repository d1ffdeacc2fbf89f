/*
 * Presents the QR code list: it supplies the list endpoint path and the parser that turns the
 * returned JSON array into QRCode objects, and it can put one QR code into the print library. A
 * successful put is announced through EventBus so that other screens can refresh.
 */
package com.brimeno.qrcode.presenter;

import com.alibaba.fastjson.JSONArray;
import com.brimeno.qrcode.contract.QRCodeListContract;
import com.brimeno.qrcode.event.PrintLibraryRefreshEvent;
import com.brimeno.qrcode.http.EasyHttp;
import com.brimeno.qrcode.http.callback.SimpleCallBack;
import com.brimeno.qrcode.http.exception.ApiException;
import com.brimeno.qrcode.model.QRCode;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class QRCodeListPresenter extends BaseListPresenter<QRCode, QRCodeListContract.View>
        implements QRCodeListContract.Presenter {

    @Inject
    public QRCodeListPresenter() {

    }

    @Override
    protected List<QRCode> parseData(JSONArray jsonArray) {
        return QRCode.parseList(jsonArray);
    }

    @Override
    public void putInLibrary(int qrcodeId) {
        // A single id is sent under the ids key, together with the type qrcode.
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

                        // Posts a PrintLibraryRefreshEvent(true) on the default EventBus so that
                        // any registered subscriber can reload the library.
                        EventBus.getDefault()
                                .post(new PrintLibraryRefreshEvent(true));
                    }
                }));
    }

    @Override
    protected String getRequestUrl() {
        return "api/qrcode/all";
    }
}
