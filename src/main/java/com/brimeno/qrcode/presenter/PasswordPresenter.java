/*
 * Validates and submits a password change, then signs the user out. Both fields must be non-empty
 * before any request is made. On success the local user is logged out, the view is closed and a
 * LogoutEvent is broadcast. A failure only dismisses the dialog and shows the server message.
 */
package com.brimeno.qrcode.presenter;

import com.brimeno.qrcode.contract.PasswordContract;
import com.brimeno.qrcode.event.LogoutEvent;
import com.brimeno.qrcode.http.EasyHttp;
import com.brimeno.qrcode.http.callback.SimpleCallBack;
import com.brimeno.qrcode.http.exception.ApiException;
import com.brimeno.qrcode.model.User;
import com.brimeno.qrcode.utils.StringUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PasswordPresenter extends RxFragmentPresenter<PasswordContract.View>
        implements PasswordContract.Presenter {

    @Inject
    public PasswordPresenter() {
    }

    @Override
    public void modifyPassword(String oldPassword, String newPassword) {
        // Each check returns early after a toast. When either password is null or empty, no
        // loading dialog appears and no request is sent.
        if (StringUtils.isEmpty(oldPassword)) {
            mView.showToast("旧密码不能为空");
            return;
        }
        if (StringUtils.isEmpty(newPassword)) {
            mView.showToast("新密码不能为空");
            return;
        }
        mView.showLoadingDialog("正在修改密码 ...");

        addSubscribe(EasyHttp.post("api/password")
                .params("oldPassword", oldPassword)
                .params("newPassword", newPassword)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        mView.dismissLoadingDialog();
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        mView.dismissLoadingDialog();
                        mView.showToast("密码已修改, 请重新登录");
                        modifyPasswordFinished();
                    }
                }));
    }

    /**
     * Runs only after the server accepted the new password. The steps run in order: local logout,
     * then closing the view, and only then posting LogoutEvent(true), so the event follows both
     * earlier calls.
     */
    private void modifyPasswordFinished() {
        User.getInstance().logout();
        mView.exitActivity();
        EventBus.getDefault().post(new LogoutEvent(true));
    }
}
