/*
 * Shows the current user's profile and sends each field to an edit screen or the avatar picker.
 * initEventAndData takes the shared Profile from User and fills the views, or leaves the screen if
 * there is none. Text fields open ProfileEditFragment with RESULT_REQUEST; its result goes through
 * onFragmentResult to setField, which writes the field and redraws. A picked photo path is passed
 * to the presenter's uploadAvatar, and onAvatarUpload stores and shows the new avatar. Each change
 * also sets this fragment's own result to OK for whoever opened it.
 */
package com.brimeno.qrcode.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.contract.ProfileContract;
import com.brimeno.qrcode.model.Profile;
import com.brimeno.qrcode.model.User;
import com.brimeno.qrcode.presenter.ProfilePresenter;
import com.brimeno.qrcode.utils.PicturePickerHelper;
import com.brimeno.qrcode.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;

public class ProfileFragment extends ToolbarBaseFragment<ProfilePresenter> implements ProfileContract.View {

    /**
     * Every edit screen is started with this one code, and onFragmentResult tells the fields apart
     * by the "type" in the result bundle, not by the request code.
     */
    private static final int RESULT_REQUEST = 10001;

    @BindView(R.id.iv_avatar)    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)      TextView        tvName;
    @BindView(R.id.tv_intro)     TextView        tvIntro;
    @BindView(R.id.tv_detail)    TextView        tvDetail;
    @BindView(R.id.tv_mobile)    TextView        tvMobile;
    @BindView(R.id.tv_area)      TextView        tvArea;
    @BindView(R.id.tv_address)   TextView        tvAddress;

    /**
     * This is null until initEventAndData runs, and the click handlers and setField assume it has
     * been set.
     */
    private Profile theProfile;

    @Override protected void initInject() {
        getFragmentComponent().inject(this);
    }


    /**
     * The arguments are empty; the fragment gets all its data from User.
     */
    public static ProfileFragment getInstance() {
        Bundle         bundle = new Bundle();
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This sets the horizontal animation used when this fragment is shown or hidden.
        setFragmentAnimator(new DefaultHorizontalAnimator());
    }

    @Override protected void initViews() {
        setTopbarTitle("修改资料");
    }

    /**
     * The Profile held by User is edited in place, so setField changes that shared instance
     * directly.
     */
    @Override protected void initEventAndData() {
        theProfile = User.getInstance().profile;
        // With no profile, the screen shows a toast and goes back before any view reads from the
        // profile.
        if (theProfile == null) {
            showToast("资料为空");
            _mActivity.onBackPressed();
            return;
        }

        setViews();
    }

    private void setViews() {
        tvName.setText(theProfile.name);
        // The avatar comes from Profile.avatar, which an upload sets to the new URL.
        Glide.with(mContext).load(theProfile.avatar).into(ivAvatar);
        tvIntro.setText(theProfile.intro);
        tvDetail.setText(theProfile.detail);
        tvMobile.setText(theProfile.tel);
        tvArea.setText(theProfile.getArea());
        tvAddress.setText(theProfile.address);
    }

    @OnClick(R.id.wrap_avatar)
    void onAvatarClicked() {
        // The presenter starts the picking; the photo comes back later through onActivityResult.
        mPresenter.pickAvatar();
    }

    @OnClick(R.id.wrap_name)
    void onNameClicked() {
        // Each handler passes the field's current value as the starting text and false for
        // canEmpty, so empty input is refused on the edit screen.
        startForResult(ProfileEditFragment.newInstance(ProfileEditFragment.TYPE_NAME, theProfile.name, false), RESULT_REQUEST);
    }


    @OnClick(R.id.wrap_intro)
    void onIntroClicked() {
        startForResult(ProfileEditFragment.newInstance(ProfileEditFragment.TYPE_INTRO, theProfile.intro, false), RESULT_REQUEST);
    }

    @OnClick(R.id.wrap_detail)
    void onDetailClicked() {
        startForResult(ProfileEditFragment.newInstance(ProfileEditFragment.TYPE_DETAIL, theProfile.detail, false), RESULT_REQUEST);
    }

    @OnClick(R.id.wrap_mobile)
    void onMobileClicked() {
        startForResult(ProfileEditFragment.newInstance(ProfileEditFragment.TYPE_MOBILE, theProfile.tel, false), RESULT_REQUEST);
    }

    @OnClick(R.id.wrap_address)
    void onAddressClicked() {
        startForResult(ProfileEditFragment.newInstance(ProfileEditFragment.TYPE_ADDRESS, theProfile.address, false), RESULT_REQUEST);
    }

    @OnClick(R.id.wrap_area)
    void onAreaClicked() {
        // The area can't be edited here; tapping it only shows a message.
        showToast("请登录网页版修改地区");
    }

    /**
     * 拍照或选图
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The helper turns the activity result into a picked image path. Only a non-empty path
        // starts an upload; anything else shows a toast.
        String path = PicturePickerHelper.onPickLogoOrAvatarActivityResult(requestCode, resultCode, data);
        if (!StringUtils.isEmpty(path)) {
            mPresenter.uploadAvatar(path);
        } else {
            showToast("未选择照片");
        }
        // The super call runs after the handling, whether or not a photo was picked.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Only a successful edit with a bundle updates a field; any other result goes to the base
        // class.
        if (requestCode == RESULT_REQUEST && resultCode == RESULT_OK && data != null) {
            // A missing "type" becomes TYPE_NONE, which setField ignores; the views are still
            // redrawn.
            setField(data.getInt("type", ProfileEditFragment.TYPE_NONE), data.getString("data"));
            // This marks this screen's own result as OK, so its caller knows the profile changed.
            setFragmentResult(RESULT_OK, null);
        } else {
            super.onFragmentResult(requestCode, resultCode, data);
        }
    }

    /**
     * Saving is done on the edit screen, which returns the value as a fragment result, so this
     * callback has nothing to do.
     */
    @Override public void onProfileSave(int type, String text) {
        // do nothing
    }

    @Override public void onAvatarUpload(String avatarPath) {
        // The new path is saved on the shared profile as well, so a later setViews shows the same
        // avatar.
        theProfile.avatar = avatarPath;
        Glide.with(mContext).load(avatarPath).into(ivAvatar);

        setFragmentResult(RESULT_OK, null);
    }

    /**
     * An unknown type changes nothing but still refreshes the views.
     */
    private void setField(int type, String value) {
        // For example, type 4 (TYPE_MOBILE) with value "138..." writes theProfile.tel, and
        // setViews then shows it in tvMobile.
        switch (type) {
            case ProfileEditFragment.TYPE_NAME:
                theProfile.name = value;
                break;
            case ProfileEditFragment.TYPE_INTRO:
                theProfile.intro = value;
                break;
            case ProfileEditFragment.TYPE_DETAIL:
                theProfile.detail = value;
                break;
            case ProfileEditFragment.TYPE_MOBILE:
                theProfile.tel = value;
                break;
            case ProfileEditFragment.TYPE_ADDRESS:
                theProfile.address = value;
                break;
        }
        setViews();
    }

    @Override public SupportFragment getFragment() {
        return this;
    }
}
