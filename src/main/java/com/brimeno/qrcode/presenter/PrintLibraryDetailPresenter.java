/*
 * Presenter for the list of unique codes inside one print library, and for taking entries out of
 * it. BaseListPresenter handles loading and paging; this class supplies it with the request URL
 * and a parser for the returned JSON array. Both actions post to the same remove endpoint and
 * differ only in the type parameter. removeUniqueCode sends uniqueCode at once, while
 * clearUniqueCode asks for confirmation first and then sends qrcode. Each action shows a loading
 * dialog, dismisses it on either outcome, and on success tells the view what went.
 */
package com.brimeno.qrcode.presenter;

import com.alibaba.fastjson.JSONArray;
import com.brimeno.qrcode.callback.ConfirmDialogCallBack;
import com.brimeno.qrcode.contract.PrintLibraryDetailContract;
import com.brimeno.qrcode.http.EasyHttp;
import com.brimeno.qrcode.http.callback.SimpleCallBack;
import com.brimeno.qrcode.http.exception.ApiException;
import com.brimeno.qrcode.model.UniqueCode;

import java.util.List;

import javax.inject.Inject;

public class PrintLibraryDetailPresenter extends BaseListPresenter<UniqueCode, PrintLibraryDetailContract.View> implements PrintLibraryDetailContract.Presenter {
    @Inject
    public PrintLibraryDetailPresenter(){}

    @Override
    protected List<UniqueCode> parseData(JSONArray data) {
        // Called by BaseListPresenter with the array from the response; turning entries into
        // UniqueCode objects is left to UniqueCode.parseList.
        return UniqueCode.parseList(data);
    }

    @Override
    protected String getRequestUrl() {
        return "api/qrcode/library/uniquecode";
    }

    @Override
    public void removeUniqueCode(final int id) {
        mView.showLoadingDialog(null);
        // The id goes out as a string, and type uniqueCode tells the shared remove endpoint to
        // drop just this one code.
        addSubscribe(EasyHttp.post("api/qrcode/library/remove")
                .params("id", String.valueOf(id))
                .params("type", "uniqueCode")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        mView.dismissLoadingDialog();
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String data) {
                        mView.dismissLoadingDialog();
                        mView.showToast("已移除库");
                        // The view gets the id captured when the call was made, so it can drop
                        // that row without reloading the list.
                        mView.onRemoveUniqueCode(id);
                    }
                }));
    }

    @Override
    public void clearUniqueCode(final int id) {
        mView.showConfirmDialog("确定清空打印库中的当前二维码吗 ?", "清空", new ConfirmDialogCallBack() {
            @Override
            public void onOK() {
                mView.showLoadingDialog(null);
                // Same endpoint as removeUniqueCode, but type qrcode, which
                // PrintLibraryPresenter.removeQRCode also sends for a whole QR code.
                addSubscribe(EasyHttp.post("api/qrcode/library/remove")
                        .params("id", String.valueOf(id))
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
                                mView.showToast("已清空");
                                mView.onClearSuccess();
                            }
                        }));
            }

            // Cancelling sends no request, and no loading dialog appears, because the dialog is
            // only shown inside onOK.
            @Override
            public void onCancel() {

            }
        });

    }


}
