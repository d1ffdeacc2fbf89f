/*
 * Shared behaviour for the authentication screens, which talk to AuthPresenter through
 * AuthContract.View. A subclass registers a button with requestVerifyCode, and the presenter's
 * later onCountDown calls update that button's enabled state and text. goHome sends a logged-in
 * user to the home screen or to nature selection, depending on the profile, and sends everyone
 * else back to login.
 */
package com.brimeno.qrcode.fragment;

import android.content.Intent;
import android.widget.Button;

import com.brimeno.qrcode.activity.AuthActivity;
import com.brimeno.qrcode.activity.HomeActivity;
import com.brimeno.qrcode.activity.NatureSelectActivity;
import com.brimeno.qrcode.contract.AuthContract;
import com.brimeno.qrcode.model.User;
import com.brimeno.qrcode.presenter.AuthPresenter;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class AuthBaseFragment extends ToolbarBaseFragment<AuthPresenter> implements AuthContract.View {
    /**
     * Set only by requestVerifyCode; it stays null until then, which is why onCountDown checks it.
     */
    private Button countDownButton;

    @Override
    public void onCountDown(boolean isEnable, String text) {
        if (countDownButton != null) {
            countDownButton.setEnabled(isEnable);
            countDownButton.setText(text);
        }
    }

    protected void requestVerifyCode(String mobile, Button button) {
        countDownButton = button;
        mPresenter.requestVerifyCode(mobile);
    }

    @Override
    public void goHome() {
        // Blacklisted users are logged out before the dialog appears, then sent to login when they
        // confirm. Other users go home if their profile has a nature, and to nature selection if
        // it does not.
        if (User.getInstance().isLogin() && User.getInstance().profile != null) {
            if (User.getInstance().profile.isBlack) {
                String msg = "您已被拉黑 !\n" + User.getInstance().profile.blackMessage;
                User.getInstance().logout();
                showMessageDialog(msg, "确定", view -> gotoLogin());
            } else {
                if (User.getInstance().profile.hasNature()) {
                    startActivity(new Intent(mContext, HomeActivity.class), true);
                } else {
                    startActivity(NatureSelectActivity.getCallIntent(mContext), true);
                }
            }
        } else {
            showToast("您未登录");
            gotoLogin();
        }
    }

    private void gotoLogin() {
        startActivity(AuthActivity.getCallIntent(mContext), true);
    }

    @Override
    public SupportFragment getFragment() {
        return this;
    }

    @Override
    public void onAuthFailed(String message) {

    }

    @Override
    public void onUserCheckFinished(boolean success, boolean isExist, String message) {

    }
}
