/*
 * Password-recovery step for a mobile number passed through newInstance. The number is stored
 * under "mobile" in the argument bundle, and getArgs copies it back into the mobile field. After
 * that, initViews, the count-down button and the next step all read that field. The next step can
 * start from the next button or from the code field's editor action, and it ends by pushing
 * AuthForgetNewPasswordFragment with the same number.
 */
package com.brimeno.qrcode.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.brimeno.qrcode.R;
import com.brimeno.qrcode.views.LoadingButton;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;

public class AuthForgetVerifyCodeFragment extends AuthBaseFragment {

    @BindView(R.id.tv_subtitle)
    TextView tvSubTitle;
    @BindView(R.id.btn_next)
    LoadingButton btnNext;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.btn_count_down)
    Button btnCountDown;

    private String mobile;

    public static AuthForgetVerifyCodeFragment newInstance(String mobile) {
        Bundle args = new Bundle();
        args.putString("mobile", mobile);
        AuthForgetVerifyCodeFragment fragment = new AuthForgetVerifyCodeFragment();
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
        setTopbarTitle("找回密码");
        // If getArgs found no arguments, mobile is null, and string concatenation prints it as
        // "null" inside the subtitle.
        tvSubTitle.setText("为 " + mobile + " 号码找回密码");
        setFragmentAnimator(new DefaultHorizontalAnimator());
    }

    @Override
    protected void getArgs() {
        Bundle args = getArguments();
        if (args != null) {
            mobile = args.getString("mobile");
        }
    }

    @OnClick(R.id.btn_count_down)
    void onCountDownClicked() {
        // Sends the number from the arguments, not any typed text, together with the button that
        // requestVerifyCode receives.
        requestVerifyCode(mobile, btnCountDown);
    }

    @OnEditorAction(R.id.et_verify_code)
    boolean onVerifyCodeAction() {
        onNextStep();
        // Returning true marks the editor action as handled, so the keyboard's default action does
        // not also run.
        return true;
    }

    @OnClick(R.id.btn_next)
    void OnNextClicked() {
        onNextStep();
    }

    private void onNextStep() {
        hideSoftInput();
        btnNext.showLoading();
        // new Handler() binds to the calling thread, which is the UI thread for click and editor
        // callbacks, so the runnable may touch views. After 2000 ms it restores the button text
        // and starts the next screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                btnNext.showButtonText();
                start(AuthForgetNewPasswordFragment.newInstance(mobile));
            }
        }, 2000);
    }

    @Override
    public SupportFragment getFragment() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auth_forget_verify_code;
    }
}
