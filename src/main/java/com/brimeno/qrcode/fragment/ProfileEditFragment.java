/*
 * Edits a single profile field as free text and sends the saved value back to the fragment that
 * opened it. newInstance puts the field type, the starting text and whether empty input is allowed
 * into the arguments. initViews reads them and sets the title, hint and keyboard, and
 * initEventAndData fills in the starting text. On OK the trimmed input is checked and passed to
 * the presenter's saveProfile. The presenter then calls onProfileSave, which returns the value as
 * a fragment result and closes this screen.
 */
package com.brimeno.qrcode.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeno.qrcode.R;
import com.brimeno.qrcode.contract.ProfileContract;
import com.brimeno.qrcode.presenter.ProfilePresenter;
import com.brimeno.qrcode.utils.StringUtils;

import me.yokeyword.fragmentation.SupportFragment;

public class ProfileEditFragment extends ToolbarBaseFragment<ProfilePresenter> implements ProfileContract.View {

    @BindView(R.id.et_input)     EditText etInput;
    @BindView(R.id.tv_hint)      TextView tvHint;
    @BindView(R.id.btn_ok)       Button   btnOK;

    /**
     * These defaults hold only until initViews replaces them with the values from the arguments.
     */
    private int     currentType = TYPE_NAME;
    private String  text        = "";
    private boolean canEmpty    = false;

    /**
     * ProfileFragment passes these codes in and reads them back from the result bundle; it falls
     * back to TYPE_NONE when the result has no type.
     */
    public static final int TYPE_NONE    = 0;
    public static final int TYPE_NAME    = 1;
    public static final int TYPE_INTRO   = 2;
    public static final int TYPE_DETAIL  = 3;
    public static final int TYPE_MOBILE  = 4;
    public static final int TYPE_AREA    = 5;
    public static final int TYPE_ADDRESS = 6;

    /**
     * The keys "type", "text" and "canEmpty" must match the ones initViews reads, or the defaults
     * there take over.
     */
    public static ProfileEditFragment newInstance(int type, String text, boolean canEmpty) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("text", text);
        bundle.putBoolean("canEmpty", canEmpty);
        ProfileEditFragment fragment = new ProfileEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override protected int getLayoutId() {
        return R.layout.fragment_profile_edit;
    }

    @Override protected void initViews() {
        // This needs arguments to be set, as newInstance does; a missing key falls back to a name
        // field that must not be empty.
        currentType = getArguments().getInt("type", TYPE_NAME);
        text = getArguments().getString("text", "");
        canEmpty = getArguments().getBoolean("canEmpty", false);

        setTitleAndHint();
    }

    @Override protected void initEventAndData() {
        // Null or empty text leaves the input blank, so the hint set by setTitleAndHint shows
        // instead.
        if (!StringUtils.isEmpty(text)) {
            etInput.setText(text);
        }
    }

    private void setTitleAndHint() {
        // A type with no case here keeps the layout's own title, hint and input settings.
        switch (currentType) {
            case TYPE_NAME:
                setTopbarTitle("修改名称");
                etInput.setHint("请输入名称");
                break;
            case TYPE_INTRO:
                setTopbarTitle("修改一句话描述");
                etInput.setHint("用一句话简单描述一下");
                break;
            case TYPE_DETAIL:
                setTopbarTitle("修改详细描述");
                etInput.setHint("输入很详细的描述");
                // A detail description gets ten lines of input, while the other types keep the
                // layout's height.
                etInput.setLines(10);
                break;
            case TYPE_MOBILE:
                setTopbarTitle("修改联系方式");
                // A phone number is typed on a numeric keyboard.
                etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                etInput.setHint("输入手机号码");
                break;

            case TYPE_ADDRESS:
                setTopbarTitle("修改详细地址");
                etInput.setHint("输入详细地址");
                break;
        }
    }

    @OnClick(R.id.btn_ok)
    void onOKClicked() {
        hideSoftInput();
        // The input is trimmed first, so "   " becomes "" and is rejected unless canEmpty is true.
        String input = etInput.getText().toString().trim();

        if (!canEmpty && StringUtils.isEmpty(input)) {
            showToast("不能为空");
            return;
        }
        mPresenter.saveProfile(currentType, input);
    }

    /**
     * The result bundle puts the text under "data" and currentType under "type", which is what
     * ProfileFragment.onFragmentResult reads. Going back afterwards closes this screen so the
     * result reaches the caller.
     */
    @Override public void onProfileSave(int type, String text) {
        Bundle bundle = new Bundle();
        bundle.putString("data", text);
        bundle.putInt("type", currentType);
        setFragmentResult(RESULT_OK, bundle);
        _mActivity.onBackPressed();
    }

    /**
     * Avatar uploads are not handled on this screen.
     */
    @Override public void onAvatarUpload(String avatarPath) {
    }

    @Override public SupportFragment getFragment() {
        return this;
    }
}
