/*
 * Lets the user edit one key/value extra entry and hands it back to the hosting activity as a
 * result. onCreate reads the entry and its list position from the arguments, and initEventAndData
 * fills the two text fields from that entry. onOkClicked validates the trimmed text, builds a new
 * entry that keeps the original type, and returns it with the position through setResult before
 * navigating back. Nothing here calls the presenter.
 */
package com.brimeno.qrcode.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeno.qrcode.R;
import com.brimeno.qrcode.contract.EmptyContract;
import com.brimeno.qrcode.model.PlantQRCodeExtra;
import com.brimeno.qrcode.presenter.EmptyPresenter;

import me.yokeyword.fragmentation.SupportFragment;

public class PlantQRCodeExtraEditFragment extends ToolbarBaseFragment<EmptyPresenter> implements EmptyContract.View {

    @BindView(R.id.et_title)
    EditText etTitle;

    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * Stays -1 when the arguments carry no "position"; the value is echoed back unchanged in the
     * result, never computed here.
     */
    private int currentPosition = -1;
    /**
     * Never null once onCreate has run, so initEventAndData and onOkClicked read its fields
     * without checks.
     */
    private PlantQRCodeExtra currentExtra;

    public static PlantQRCodeExtraEditFragment newInstance(Bundle bundle) {
        PlantQRCodeExtraEditFragment fragment = new PlantQRCodeExtraEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            currentExtra = getArguments().getParcelable("data");
            currentPosition = getArguments().getInt("position", -1);
        }
        // Falls back to a blank entry when no "data" parcelable was passed, so the form still has
        // an object to read from.
        if (currentExtra == null) {
            currentExtra = new PlantQRCodeExtra();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        setTopbarTitle("自定义植物扩展信息");
    }

    @Override
    protected void initEventAndData() {
        etTitle.setText(currentExtra.key);
        etContent.setText(currentExtra.value);
    }

    @OnClick(R.id.btn_ok)
    void onOkClicked() {
        hideSoftInput();
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        // The checks run in order, so with both fields blank only the title message is shown.
        if (isEmpty(title)) {
            showToast("标题不能为空");
        } else if (isEmpty(content)) {
            showToast("内容不能为空");
        } else {
            Intent data = new Intent();
            // A fresh object is returned instead of changing currentExtra; only the type is
            // carried over from the original entry.
            PlantQRCodeExtra extra = new PlantQRCodeExtra();
            extra.key = title;
            extra.value = content;
            extra.type = currentExtra.type;
            data.putExtra("data", extra);
            data.putExtra("position", currentPosition);
            // The result has to be set before going back, because setResult no longer reaches the
            // caller once the activity has finished.
            _mActivity.setResult(Activity.RESULT_OK, data);
            _mActivity.onBackPressed();
        }
    }

    @Override
    public SupportFragment getFragment() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plant_extra_edit;
    }
}
