/*
 * Lets the user pick or replace a photo, give it a title and description, and return it to the
 * hosting activity. initViews loads the photo from the arguments and initEventAndData shows its
 * image and text. Tapping the image opens a single-picture picker whose path comes back through
 * onActivityResult into currentPhoto.url. onOkClicked copies the text fields into that same object
 * and returns it through setResult, so unlike the extra editor this screen changes and returns the
 * object it received.
 */
package com.brimeno.qrcode.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeno.qrcode.R;
import com.brimeno.qrcode.contract.EmptyContract;
import com.brimeno.qrcode.model.PlantQRCodePhoto;
import com.brimeno.qrcode.module.GlideApp;
import com.brimeno.qrcode.presenter.EmptyPresenter;
import com.brimeno.qrcode.utils.PicturePickerHelper;

import me.yokeyword.fragmentation.SupportFragment;

public class PlantQRCodePhotoEditFragment extends ToolbarBaseFragment<EmptyPresenter> implements EmptyContract.View {

    @BindView(R.id.iv_image)
    ImageView ivImage;

    @BindView(R.id.et_title)
    EditText etTitle;

    @BindView(R.id.et_description)
    EditText etDescription;

    /**
     * Shared between the picker callback and onOkClicked; never null once initViews has run.
     */
    private PlantQRCodePhoto currentPhoto;

    public static PlantQRCodePhotoEditFragment newInstance(Bundle bundle) {
        PlantQRCodePhotoEditFragment fragment = new PlantQRCodePhotoEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViews() {
        // The arguments are read in initViews rather than onCreate, so currentPhoto must not be
        // used before initViews.
        if (getArguments() != null) {
            currentPhoto = getArguments().getParcelable("data");
        }
        if (currentPhoto == null) {
            currentPhoto = new PlantQRCodePhoto();
        }
        setTopbarTitle("编辑照片");
    }

    @Override
    protected void initEventAndData() {
        displayImage(currentPhoto.url);
        etTitle.setText(currentPhoto.title);
        etDescription.setText(currentPhoto.description);
    }

    private void displayImage(String image) {
        // mContext comes from the base fragment; the placeholder is shown until Glide has loaded
        // the image into ivImage.
        GlideApp.with(mContext)
                .load(image)
                .placeholder(R.drawable.ic_logo_gray)
                .into(ivImage);
    }

    @OnClick(R.id.iv_image)
    void selectPhoto() {
        PicturePickerHelper.pickSinglePicture(this);
    }

    @OnClick(R.id.btn_ok)
    void onOkClicked() {
        // A photo is required, but the title and description may be left blank; only the url is
        // checked, and the picker is what sets it.
        if (isEmpty(currentPhoto.url)) {
            showToast("照片不能为空");
        } else {
            // The edited text is written into the photo that came in, so the returned object keeps
            // its other fields unchanged.
            currentPhoto.title = etTitle.getText().toString().trim();
            currentPhoto.description = etDescription.getText().toString().trim();
            Intent data = new Intent();
            data.putExtra("data", currentPhoto);
            _mActivity.setResult(Activity.RESULT_OK, data);
            _mActivity.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a non-empty path replaces the shown image and the url; any other result leaves both
        // as they were.
        String path = PicturePickerHelper.onSinglePictureActivityResult(requestCode, resultCode, data);
        if (!isEmpty(path)) {
            displayImage(path);
            currentPhoto.url = path;
        }
        // super still runs after the path is handled, so result handling in the base classes is
        // not skipped.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public SupportFragment getFragment() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plant_qrcode_photo_edit;
    }
}
