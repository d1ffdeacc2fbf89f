/*
 * Login screen for a number handed in through newInstance. getArgs copies the number into mobile,
 * initViews shows it in etMobile, and the next step sends that stored number with the trimmed
 * password to the presenter's requestLogin. Both the next button and the mobile field's editor
 * action run the next step. onAuthFailed shows the error and leaves the loading state, and the
 * forgot-password text only opens a message dialog.
 */
package com.brimeno.qrcode.fragment;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.brimeno.qrcode.R;
import com.brimeno.qrcode.views.ClearEditText;
import com.brimeno.qrcode.views.LoadingButton;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;

public class AuthLoginFragment extends AuthBaseFragment {

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.btn_next)
    LoadingButton btnNext;
    @BindView(R.id.et_password)
    ClearEditText etPassword;

    private String mobile;

    public static AuthLoginFragment newInstance(String mobile) {
        Bundle args = new Bundle();
        args.putString("mobile", mobile);
        AuthLoginFragment fragment = new AuthLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void getArgs() {
        Bundle args = getArguments();
        if (args != null) {
            mobile = args.getString("mobile");
        }
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void initViews() {
        setFragmentAnimator(new DefaultHorizontalAnimator());
        setTopbarTitle("登录植物二维码");
        etMobile.setText(mobile);
    }

    @OnEditorAction(R.id.et_mobile)
    boolean onMobileEditorAction() {
        onNextStep();
        return true;
    }

    @OnClick(R.id.tv_forget_password)
    void onForgetPasswordClicked() {
        showMessageDialog("请登录 http://app-vendor.example 找回密码.", "确定", null);
    }

    @OnClick(R.id.btn_next)
    void OnNextClicked() {
        onNextStep();
    }

    private void onNextStep() {
        hideSoftInput();
        String password = etPassword.getText().toString().trim();
        // A password of only spaces trims to empty and is rejected before the loading state
        // starts, so the button stays usable.
        if (isEmpty(password)) {
            showToast("密码不能为空");
            return;
        }
        btnNext.showLoading();
        // Text typed into etMobile is not read here. The login uses the mobile field filled from
        // the arguments.
        mPresenter.requestLogin(mobile, password);
    }

    @Override
    public void onAuthFailed(String errMsg) {
        showToast(errMsg);
        // Puts the button back to its text after the loading state set in onNextStep, so the user
        // can try again.
        btnNext.showButtonText();
    }

    @Override
    public SupportFragment getFragment() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auth_login;
    }
}
