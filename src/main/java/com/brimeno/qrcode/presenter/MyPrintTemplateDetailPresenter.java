/*
 * Edits one saved print template by id: it deletes it after a confirm dialog, makes it the
 * default, or renames it. Each action shows a loading dialog and posts the id to its own endpoint,
 * and on either outcome dismisses the dialog and shows a toast. Only success goes on to notify the
 * view or, for the default change, EventBus.
 */
package com.brimeno.qrcode.presenter;

import com.brimeno.qrcode.callback.ConfirmDialogCallBack;
import com.brimeno.qrcode.contract.MyPrintTemplateDetailContract;
import com.brimeno.qrcode.event.MyPrintTemplateEvent;
import com.brimeno.qrcode.http.EasyHttp;
import com.brimeno.qrcode.http.callback.SimpleCallBack;
import com.brimeno.qrcode.http.exception.ApiException;
import com.brimeno.qrcode.http.request.PostRequest;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MyPrintTemplateDetailPresenter extends RxFragmentPresenter<MyPrintTemplateDetailContract.View> implements MyPrintTemplateDetailContract.Presenter {

    @Inject
    public MyPrintTemplateDetailPresenter() {
    }

    @Override
    public void deleteTemplate(int id) {

        // The request is built only inside onOK, so cancelling sends nothing and shows no loading
        // dialog.
        mView.showConfirmDialog("是否删除当前打印模板 ?", "删除", new ConfirmDialogCallBack() {
            @Override
            public void onOK() {

                mView.showLoadingDialog(null);

                PostRequest request = EasyHttp.post("api/print/mytemplate/delete");
                // The int id is sent as a string parameter, as in the other two actions.
                addSubscribe(request.params("id", String.valueOf(id))
                        .execute(new SimpleCallBack<String>() {
                            @Override
                            public void onError(ApiException e) {
                                mView.dismissLoadingDialog();
                                mView.showToast(e.getMessage());
                            }

                            @Override
                            public void onSuccess(String s) {
                                mView.dismissLoadingDialog();
                                mView.showToast("已删除");
                                // onTemplateDeleteSuccess follows the toast and runs only when the
                                // server accepts the deletion.
                                mView.onTemplateDeleteSuccess();
                            }
                        }));
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void setDefaultTemplate(int id) {

        // No confirmation here; the request goes out at once.
        mView.showLoadingDialog(null);

        PostRequest request = EasyHttp.post("api/print/mytemplate/default");
        addSubscribe(request
                .params("id", String.valueOf(id))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        mView.dismissLoadingDialog();
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        mView.dismissLoadingDialog();
                        // The change is broadcast as a MyPrintTemplateEvent with true on the
                        // default EventBus, so any subscriber learns of it; this view itself gets
                        // no direct callback.
                        EventBus.getDefault().post(new MyPrintTemplateEvent(true));
                        mView.showToast("已设为默认打印模板");
                    }
                }));
    }

    @Override
    public void modifyName(int id, String name) {

        mView.showLoadingDialog(null);

        PostRequest request = EasyHttp.post("api/print/mytemplate/modify");
        addSubscribe(request
                .params("id", String.valueOf(id))
                .params("name", name)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        mView.dismissLoadingDialog();
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        mView.dismissLoadingDialog();
                        mView.showToast("已修改");
                        // The view receives the name that was sent, not a value read from the
                        // reply, because the success body is ignored.
                        mView.onNameModify(name);
                    }
                }));
    }
}
