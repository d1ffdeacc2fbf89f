/*
 * Presenter for the print-library screen: it loads every QR code in the library, removes one, or
 * empties the whole library. Each request is registered with addSubscribe and reports back to the
 * view. Loading shows no dialog and reports through onLibraryLoadFinished or onLibraryLoadFailed.
 * Remove and clear show a loading dialog that both outcomes dismiss, and show the server's message
 * as a toast on error.
 */
package com.brimeno.qrcode.presenter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brimeno.qrcode.contract.PrintLibraryContract;
import com.brimeno.qrcode.http.EasyHttp;
import com.brimeno.qrcode.http.callback.JSONArrayCallBack;
import com.brimeno.qrcode.http.callback.SimpleCallBack;
import com.brimeno.qrcode.http.exception.ApiException;
import com.brimeno.qrcode.model.PrintLibrary;

import java.util.List;

import javax.inject.Inject;

public class PrintLibraryPresenter extends RxFragmentPresenter<PrintLibraryContract.View> implements PrintLibraryContract.Presenter {

    @Inject
    public PrintLibraryPresenter(){}

    @Override
    public void requestPrintLibraryQRCodes() {
        addSubscribe(EasyHttp.get("api/qrcode/library/getqrcode")
                .execute(new JSONArrayCallBack<String>() {
                    @Override
                    public void onSuccess(JSONArray data, JSONObject extra) {
                        List<PrintLibrary> libraries = PrintLibrary.parseList(data);
                        mView.onLibraryLoadFinished(libraries);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The ApiException is rewrapped as a plain Exception that carries only its
                        // message, so the view never sees the API error type.
                        mView.onLibraryLoadFailed(new Exception(e.getMessage()));
                    }
                }));
    }

    @Override
    public void removeQRCode(final int id) {
        mView.showLoadingDialog(null);
        // Same endpoint and type value as clearUniqueCode in the detail presenter; the id is sent
        // as a string.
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
                        mView.showToast("已移出库");
                        mView.onQRCodeRemoveSuccess(id);
                    }
                }));
    }

    @Override
    public void clearPrintLibrary() {
        mView.showLoadingDialog(null);
        // Clearing is a GET with no parameters, so nothing narrows it to one entry; the view is
        // told through onPrintLibraryClear.
        addSubscribe(EasyHttp.get("api/qrcode/library/clean")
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
                        mView.onPrintLibraryClear();
                    }
                }));
    }
}
