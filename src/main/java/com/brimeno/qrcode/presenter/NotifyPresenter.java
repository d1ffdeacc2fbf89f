/*
 * Loads the full notification list and deletes single notifications for the notification view.
 * Both calls show a loading dialog first and dismiss it in every callback before reporting to the
 * view. A load failure reaches the view as an Exception carrying the server message, whereas a
 * delete failure only shows a toast.
 */
package com.brimeno.qrcode.presenter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brimeno.qrcode.contract.NotifyContract;
import com.brimeno.qrcode.http.EasyHttp;
import com.brimeno.qrcode.http.callback.JSONArrayCallBack;
import com.brimeno.qrcode.http.callback.SimpleCallBack;
import com.brimeno.qrcode.http.exception.ApiException;
import com.brimeno.qrcode.model.Notify;

import java.util.List;

import javax.inject.Inject;

public class NotifyPresenter extends RxFragmentPresenter<NotifyContract.View>
        implements NotifyContract.Presenter {

    @Inject
    public NotifyPresenter() {

    }

    @Override
    public void requestNotify() {
        mView.showLoadingDialog("正在获取通知 ...");
        addSubscribe(EasyHttp.get("api/notify/all").execute(new JSONArrayCallBack<String>() {
            @Override
            public void onSuccess(JSONArray data, JSONObject extra) {
                mView.dismissLoadingDialog();
                // The raw JSON array is turned into Notify objects here, so the view only receives
                // parsed models. The extra object is not used.
                List<Notify> noticeList = Notify.parseList(data);
                mView.onNotifyLoadSuccess(noticeList);
            }

            @Override
            public void onError(ApiException e) {
                mView.dismissLoadingDialog();
                mView.onNotifyLoadFailed(new Exception(e.getMessage()));
            }
        }));
    }

    @Override
    public void deleteNotify(int notificationId) {
        mView.showLoadingDialog("正在删除通知 ...");
        addSubscribe(EasyHttp.post("api/notify/deletenotify")
                .params("id", String.valueOf(notificationId))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        mView.dismissLoadingDialog();
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        mView.dismissLoadingDialog();
                        mView.showToast("删除成功");
                        // The id passed in is handed back unchanged on success, which tells the
                        // view which entry the server removed.
                        mView.onDeleteSuccess(notificationId);
                    }
                }));
    }
}
