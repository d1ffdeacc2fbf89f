/*
 * Backs the settings screen: it fetches the profile into the shared User instance, opens the
 * dialer for a help number, and logs out. Logout clears the user, closes the screen and posts a
 * LogoutEvent for other subscribers.
 */
package com.brimeno.qrcode.presenter;

import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.brimeno.qrcode.contract.SettingContract;
import com.brimeno.qrcode.event.LogoutEvent;
import com.brimeno.qrcode.http.EasyHttp;
import com.brimeno.qrcode.http.callback.JSONObjectCallBack;
import com.brimeno.qrcode.http.exception.ApiException;
import com.brimeno.qrcode.model.User;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SettingPresenter extends RxFragmentPresenter<SettingContract.View>
        implements SettingContract.Presenter {

    @Inject
    public SettingPresenter() {

    }

    @Override
    public void requestProfile() {
        mView.showLoadingDialog("正在获取资料 ...");

        addSubscribe(EasyHttp.get("api/profile")
                .execute(new JSONObjectCallBack<String>() {
                    @Override
                    public void onSuccess(String data, JSONObject json, JSONObject extras) {
                        mView.dismissLoadingDialog();
                        // The profile is stored before the view is notified, so the view reads
                        // fresh data from User.
                        User.getInstance().setProfile(json);
                        mView.onProfileLoadFinished();
                    }

                    @Override
                    public void onError(ApiException e) {
                        mView.dismissLoadingDialog();
                        mView.showToast(e.getMessage());
                    }
                }));
    }

    @Override
    public void callHelp(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets the dialer start as its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mView.startActivity(intent);
    }

    @Override
    public void logout() {
        // User state is cleared before the event is posted, so subscribers already see the
        // logged-out user.
        User.getInstance().logout();

        mView.showToast("已退出登录");
        mView.exitActivity();

        EventBus.getDefault().post(new LogoutEvent(true));
    }
}
