/*
 * Final screen of the new-password step. The next button shows a loading state for two seconds and
 * then calls goHome, which decides where the user lands from the current login state. getArgs
 * reads back the mobile number passed to newInstance.
 */
package com.brimeno.qrcode.fragment;

import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeno.qrcode.R;
import com.brimeno.qrcode.views.LoadingButton;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;

public class AuthForgetNewPasswordFragment extends AuthBaseFragment {
    @BindView(R.id.btn_next)
    LoadingButton btnNext;

    /**
     * Filled from the "mobile" argument; it stays null if no arguments were set.
     */
    private String mobile;

    public static AuthForgetNewPasswordFragment newInstance(String mobile) {

        Bundle args = new Bundle();
        args.putString("mobile", mobile);
        AuthForgetNewPasswordFragment fragment = new AuthForgetNewPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void getArgs() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mobile = arguments.getString("mobile");
        }
    }

    @Override
    protected void initViews() {
        setFragmentAnimator(new DefaultHorizontalAnimator());
        setTopbarTitle("设置新密码");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auth_forget_new_password;
    }

    @Override
    protected void initEventAndData() {

    }

    @OnClick(R.id.btn_next)
    void OnNextClicked() {
        onNextStep();
    }

    private void onNextStep() {
        hideSoftInput();
        btnNext.showLoading();

        // The Handler binds to the calling thread's looper, here the main thread, so the delayed
        // Runnable may update the button; 2000 is in milliseconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                btnNext.showButtonText();
                goHome();
            }
        }, 2000);
    }

}
