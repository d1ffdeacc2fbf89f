/*
 * First authentication step. It reads a mobile number, validates it, asks the presenter whether
 * that user exists, then pushes the login or registration step with the number. The keyboard's
 * editor action and the next button both run onNextStep. The presenter answers through
 * onUserCheckFinished, which also ends the button's loading state.
 */
package com.brimeno.qrcode.fragment;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.brimeno.qrcode.R;
import com.brimeno.qrcode.utils.StringUtils;
import com.brimeno.qrcode.views.LoadingButton;

public class AuthFirstFragment extends AuthBaseFragment {
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.btn_next)
    LoadingButton btnNext;

    /**
     * Holds the number read in onNextStep so onUserCheckFinished can pass it to the next fragment.
     */
    private String mobile;

    public static AuthFirstFragment newInstance() {
        Bundle args = new Bundle();
        AuthFirstFragment fragment = new AuthFirstFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViews() {
        setTopbarTitle("注册或登录");
        hideTopbarLeft();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auth_first;
    }

    @Override
    protected void initEventAndData() {

    }

    @OnEditorAction(R.id.et_mobile)
    boolean onMobileEditorAction() {
        onNextStep();
        // Returning true consumes the editor action, so the keyboard's default handling does not
        // also run.
        return true;
    }

    @OnClick(R.id.btn_next)
    void OnNextClicked() {
        onNextStep();
    }

    @OnClick(R.id.tv_wechat)
    void onWechatClicked() {
        showMessageDialog("微信登录暂未开通, 请关注 \"植物二维码\" 公众号获取更多信息",
                "确定", view -> {
                });
    }

    private void onNextStep() {
        hideSoftInput();
        // The text is trimmed before validation, so surrounding spaces from typing or pasting do
        // not make isMobile fail.
        mobile = etMobile.getText().toString().trim();
        if (!StringUtils.isMobile(mobile)) {
            showToast("手机号码不对哦 !");
            return;
        }
        btnNext.showLoading();
        mPresenter.isUserExist(mobile);
    }

    @Override
    public void onUserCheckFinished(boolean success, boolean isExist, String message) {
        // Loading ends on both outcomes, so the button is usable again after a failed check.
        btnNext.showButtonText();
        if (success) {
            if (isExist) {
                //登录
                start(AuthLoginFragment.newInstance(mobile));
            } else {
                start(AuthRegisterFragment.newInstance(mobile));
            }
        } else {
            showToast(message);
        }
    }

}
