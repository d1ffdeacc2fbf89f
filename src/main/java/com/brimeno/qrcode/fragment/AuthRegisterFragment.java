/*
 * Registration screen that puts the number from its arguments into etMobile and then works from
 * what the user types. The count-down button requests a code for the typed number, and the
 * agreement text opens a web page from the bottom. The next button or the password field's editor
 * action checks the mobile, the code and the password before calling the presenter's
 * requestRegister. onAuthFailed shows the error and returns the button from its loading state.
 */
package com.brimeno.qrcode.fragment;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.brimeno.qrcode.R;
import com.brimeno.qrcode.activity.WebViewActivity;
import com.brimeno.qrcode.utils.StringUtils;
import com.brimeno.qrcode.views.LoadingButton;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;

public class AuthRegisterFragment extends AuthBaseFragment {

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_verify_code)
    EditText etVerifycode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_next)
    LoadingButton btnNext;
    @BindView(R.id.btn_count_down)
    Button btnCountDown;

    private String mobile;

    public static AuthRegisterFragment newInstance(String mobile) {
        Bundle args = new Bundle();
        args.putString("mobile", mobile);
        AuthRegisterFragment fragment = new AuthRegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void initViews() {
        setTopbarTitle("注册植物二维码");
        etMobile.setText(mobile);
        setFragmentAnimator(new DefaultHorizontalAnimator());
    }

    @Override
    protected void getArgs() {
        Bundle args = getArguments();
        if (args != null) {
            mobile = args.getString("mobile");
        }
    }

    @OnEditorAction(R.id.et_password)
    boolean onPasswordEditorAction() {
        onNextStep();
        return true;
    }

    @OnClick(R.id.btn_count_down)
    void OnCountDownClicked() {
        hideSoftInput();
        // This local shadows the field, so the code is requested for the number currently typed,
        // not the one passed in.
        String mobile = etMobile.getText().toString().trim();
        requestVerifyCode(mobile, btnCountDown);
    }

    @OnClick(R.id.btn_next)
    void OnNextClicked() {
        onNextStep();
    }

    @OnClick(R.id.tv_agreement)
    void onAgreementClicked() {
        startActivityFromBottom(WebViewActivity.getCallIntent(mContext,
                "http://app-vendor.example/agreement", "服务条款"), false);
    }

    private void onNextStep() {
        hideSoftInput();
        String mobile = etMobile.getText().toString().trim();
        String verifyCode = etVerifycode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // Checks run in the order mobile, code, password. The first failure shows its toast and
        // returns, so only one message appears at a time and nothing is sent.
        if (!StringUtils.isMobile(mobile)) {
            showToast("请输入正确的手机号码");
            return;
        }
        // The trimmed code must be exactly six characters long. For example, "12345" (length 5)
        // and "1234567" are rejected, an empty string fails with length 0, and "123456" passes.
        if (isEmpty(verifyCode) || verifyCode.length() != 6) {
            showToast("请输入正确的验证码");
            return;
        }
        if (isEmpty(password)) {
            showToast("密码不能为空");
            return;
        }
        // The trimmed values are what get sent, so spaces around the password are never part of
        // it.
        mPresenter.requestRegister(mobile, password, verifyCode);
        btnNext.showLoading();
    }

    @Override
    public void onAuthFailed(String errMsg) {
        showToast(errMsg);
        btnNext.showButtonText();
    }

    @Override
    public SupportFragment getFragment() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auth_register;
    }
}
