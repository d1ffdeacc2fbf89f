/*
 * Shows the current user's profile and a list of account and app entries. initEventAndData asks
 * the presenter for the profile, and when the presenter calls back onProfileLoadFinished the views
 * are filled from the shared User instance. Tapped rows open child fragments, web pages or a photo
 * viewer. The profile editor is started for a result, so a successful edit triggers another
 * profile request. Logout asks for confirmation before the presenter acts, and exitActivity
 * finishes the host activity.
 */
package com.brimeno.qrcode.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.activity.PhotoSingleViewerActivity;
import com.brimeno.qrcode.activity.WebViewActivity;
import com.brimeno.qrcode.callback.ConfirmDialogCallBack;
import com.brimeno.qrcode.contract.SettingContract;
import com.brimeno.qrcode.model.Profile;
import com.brimeno.qrcode.model.User;
import com.brimeno.qrcode.presenter.SettingPresenter;
import com.brimeno.qrcode.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;

public class SettingFragment extends ToolbarBaseFragment<SettingPresenter> implements SettingContract.View {

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_account)
    TextView tvAccount;

    @BindView(R.id.iv_auth)
    ImageView ivAuth;

    public static SettingFragment getInstance() {
        Bundle bundle = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViews() {
        setTopbarTitle("");
        setTopbarLeftIcon(R.drawable.selector_close_left);
    }

    @Override
    protected void initEventAndData() {
        mPresenter.requestProfile();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void onProfileLoadFinished() {
        // Reads the profile from the User singleton rather than from a callback argument, so the
        // presenter must store it there before calling this.
        setViews(User.getInstance().profile);
    }

    /**
     * Expects a non-null profile, as every field is read from it directly.
     */
    private void setViews(Profile profile) {
        Glide.with(mContext).load(profile.avatar).into(ivAvatar);
        tvName.setText(profile.name);
        // Builds text like "[ u1    N ]" from userName "u1" and natureName "N", with four spaces
        // between them.
        tvAccount.setText("[ " + profile.userName + "    " + profile.natureName + " ]");
        // INVISIBLE rather than GONE keeps the badge's space in the layout when isAuth is false.
        ivAuth.setVisibility(profile.isAuth?View.VISIBLE:View.INVISIBLE);
    }

    @OnClick(R.id.iv_avatar)
    void onAvatarClicked() {
        // Opens the viewer only when a profile exists and has a non-empty avatar, so a tap before
        // loading does nothing.
        if (User.getInstance().profile != null && !StringUtils.isEmpty(User.getInstance().profile.avatar)) {
            startActivity(PhotoSingleViewerActivity.getCallIntent(mContext, User.getInstance().profile.avatar));
        }
    }

    @OnClick(R.id.wrap_base_profile)
    void onBaseProfileClicked() {
        // The horizontal animator is set just before opening the profile editor. Request code
        // 10001 is matched in onFragmentResult.
        setFragmentAnimator(new DefaultHorizontalAnimator());
        startForResult(ProfileFragment.getInstance(), 10001);
    }

    @OnClick(R.id.wrap_password)
    void modifyPassword() {
        start(PasswordFragment.newInstance());
    }

    @OnClick(R.id.wrap_notify)
    void viewNotify() {
        start(NotifyFragment.newInstance());
    }

    @OnClick(R.id.wrap_help_doc)
    void viewHelpDoc() {
        startActivityFromBottom(WebViewActivity.getCallIntent(mContext, "http://app.example/help", "帮助文档"), false);
    }

    @OnClick(R.id.wrap_feedback)
    void onFeedBack() {
        start(FeedbackFragment.newInstance());
    }

    @OnClick(R.id.wrap_agreement)
    void viewAgreement() {
        startActivityFromBottom(WebViewActivity.getCallIntent(mContext, "http://app.example/agreement", "服务条款"), false);
    }

    @OnClick(R.id.wrap_call_help)
    void onCallHelpClicked() {
        mPresenter.callHelp("10000000000");
    }

    @OnClick(R.id.wrap_about)
    void viewAbout() {
        start(AboutFragment.newInstance());
    }

    @OnClick(R.id.btn_logout)
    void logout() {
        showConfirmDialog("确定退出登录吗 ?", new ConfirmDialogCallBack() {
            @Override
            public void onOK() {
                mPresenter.logout();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void exitActivity() {
        _mActivity.finish();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Reloads the profile only after a successful return from the editor. Other results go
        // straight to super.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            mPresenter.requestProfile();
        }
        super.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public SupportFragment getFragment() {
        return this;
    }
}
