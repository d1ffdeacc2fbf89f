/*
 * Lists the unique codes of a QR code through BaseListPresenter and acts on selections of them.
 * Deletion is a three-step chain. deleteItems asks for confirmation, requirePassword opens a
 * password prompt, and postDelete sends the ids with the password and reports the removed items to
 * the view. putInPrintLibrary sends the same pipe-joined id list to the library endpoint and posts
 * a PrintLibraryRefreshEvent. The helper field carries the password dialog from requirePassword to
 * postDelete so it can be hidden after a successful delete.
 */
package com.brimeno.qrcode.presenter;

import com.alibaba.fastjson.JSONArray;
import com.brimeno.qrcode.callback.ConfirmDialogCallBack;
import com.brimeno.qrcode.callback.PasswordConfirmCallback;
import com.brimeno.qrcode.contract.QRCodeDetailListContract;
import com.brimeno.qrcode.event.PrintLibraryRefreshEvent;
import com.brimeno.qrcode.helper.PasswordConfirmHelper;
import com.brimeno.qrcode.http.EasyHttp;
import com.brimeno.qrcode.http.callback.SimpleCallBack;
import com.brimeno.qrcode.http.exception.ApiException;
import com.brimeno.qrcode.model.UniqueCode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class QRCodeDetailListPresenter extends BaseListPresenter<UniqueCode, QRCodeDetailListContract.View>
implements QRCodeDetailListContract.Presenter {
    @Inject
    public QRCodeDetailListPresenter(){}

    @Override
    protected List<UniqueCode> parseData(JSONArray data) {
        return UniqueCode.parseList(data);
    }

    @Override
    public void deleteItem(UniqueCode uniqueCode) {
        // Wrapping the single item in a list sends single and bulk deletes through the same
        // confirmation and password path.
        List<UniqueCode> list = new ArrayList<>();
        list.add(uniqueCode);
        deleteItems(list);
    }

    @Override
    public void deleteItems(List<UniqueCode> uniqueCodes) {
        // A null or empty selection stops here with a toast, before any dialog or request.
        if(uniqueCodes==null || uniqueCodes.size()==0){
            mView.showToast("请先选择二维码");
            return;
        }
        mView.showConfirmDialog("删除二维码会导致已经打印的二维码失效, 确定删除吗 ?", "确定", new ConfirmDialogCallBack() {
            @Override
            public void onOK() {
                requirePassword(uniqueCodes);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Replaced on every password prompt, so only the most recent dialog is hidden on success.
     */
    private PasswordConfirmHelper helper;
    private void requirePassword(List<UniqueCode> uniqueCodes) {
        helper = new PasswordConfirmHelper();
        helper.showPasswordInput(mView.getContextOfView(), new PasswordConfirmCallback() {
            @Override
            public void onPasswordSuccess(String password) {
                // The delete request is sent only from this callback, so it never starts without a
                // password from the helper.
                postDelete(uniqueCodes, password);
            }
        });
    }

    private void postDelete(List<UniqueCode> uniqueCodes, String password){
        mView.showLoadingDialog(null);
        StringBuilder ids = new StringBuilder();
        // Ids are joined with "|": items with ids 3, 7 and 9 give "3|7|9", and a single item gives
        // just its id.
        for(int i=0;i<uniqueCodes.size();i++) {
            if(i!=0) ids.append("|");
            ids.append(uniqueCodes.get(i).id);
        }
        addSubscribe(EasyHttp.post("api/qrcode/uniquecode/delete")
                .params("ids", ids.toString())
                .params("password", password)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        mView.dismissLoadingDialog();
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String data) {
                        mView.dismissLoadingDialog();
                        // The password dialog is hidden only on success; on error it stays open
                        // behind the toast.
                        if(helper!=null) helper.hideDialog();
                        mView.showToast("已删除");
                        // The same list that was selected is passed back, so the view knows
                        // exactly which rows were deleted.
                        mView.onDeleteItemSuccess(uniqueCodes);
                    }
                }));
    }

    @Override
    public void putInPrintLibrary(List<UniqueCode> uniqueCodes) {
        if(uniqueCodes==null || uniqueCodes.size()==0){
            mView.showToast("请先选择二维码");
            return;
        }
        mView.showLoadingDialog(null);
        StringBuilder ids = new StringBuilder();
        for(int i=0;i<uniqueCodes.size();i++) {
            if(i!=0) ids.append("|");
            ids.append(uniqueCodes.get(i).id);
        }
        // Type uniqueCode marks these as unique codes, whereas QRCodeDetailBasePresenter sends
        // whole QR codes to the same endpoint with type qrcode.
        addSubscribe(EasyHttp.post("api/qrcode/library/put")
                .params("ids", ids.toString())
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
                        mView.showToast("已入库");
                        EventBus.getDefault().post(new PrintLibraryRefreshEvent(true));
                    }
                }));
    }

    @Override
    protected String getRequestUrl() {
        return "api/qrcode/uniquecode/all";
    }
}
