/*
 * Form for changing the password. A click on the modify button hides the keyboard and passes the
 * trimmed old and new values to the presenter, which can close the hosting activity through
 * exitActivity. Nothing is loaded when the fragment starts.
 */
package com.brimeno.qrcode.fragment;

import android.support.design.widget.TextInputEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeno.qrcode.R;
import com.brimeno.qrcode.contract.PasswordContract;
import com.brimeno.qrcode.presenter.PasswordPresenter;

import me.yokeyword.fragmentation.SupportFragment;

public class PasswordFragment extends ToolbarBaseFragment<PasswordPresenter>
        implements PasswordContract.View {

    @BindView(R.id.et_old_password)
    TextInputEditText etOldPassword;
    @BindView(R.id.et_new_password)
    TextInputEditText etNewPassword;

    public static PasswordFragment newInstance() {
        PasswordFragment fragment = new PasswordFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_password;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViews() {
        setTopbarTitle("修改密码");
    }

    @Override
    protected void initEventAndData() {

    }

    @OnClick(R.id.btn_modify)
    void modifyPassword() {

        // The soft keyboard is hidden before the request so it does not stay open over the form
        // while the presenter works.
        hideSoftInput();

        // Both values are trimmed, so leading and trailing spaces are never sent, and an entry
        // made only of spaces arrives as an empty string.
        mPresenter.modifyPassword(etOldPassword.getText().toString().trim(),
                etNewPassword.getText().toString().trim());
    }

    @Override
    public void exitActivity() {
        // This closes the whole hosting activity, not just this fragment.
        _mActivity.finish();
    }

    @Override
    public SupportFragment getFragment() {
        return this;
    }
}
