package com.brimeno.qrcode.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeno.qrcode.R;
import com.brimeno.qrcode.adapter.PlantQRCodePhotoViewerAdapter;
import com.brimeno.qrcode.callback.ConfirmDialogCallBack;
import com.brimeno.qrcode.model.PlantQRCodePhoto;

import java.util.ArrayList;

//浏览植物、二维码照片, 可编辑和删除
public class PlantQRCodePhotoViewerActivity extends NoMVPBaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_index)
    TextView tvIndex;

    private ArrayList<PlantQRCodePhoto> photos;
    private PlantQRCodePhotoViewerAdapter adapter;

    /**
     * The photos go under "data" and the page shown first under "position". After a change the
     * whole list comes back under "data" with RESULT_OK.
     */
    public static Intent getActivityIntent(Context context, ArrayList<PlantQRCodePhoto> photos, int position) {
        Intent intent = new Intent(context, PlantQRCodePhotoViewerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", photos);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        return intent;
    }

    @Override protected int getContextViewId() {
        return R.layout.activity_plant_qrcode_photo_viewer;
    }

    @Override protected void onViewCreated() {
        super.onViewCreated();
        photos = getIntent().getParcelableArrayListExtra("data");
        adapter = new PlantQRCodePhotoViewerAdapter(mContext, photos);
        // A tap on the photo closes the viewer.
        adapter.setOnViewTapListener((view, x, y) -> onBackPressed());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) {
                showIndex();
            }
        });
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0), false);
        showIndex();
    }

    private void showIndex() {
        tvIndex.setText((viewPager.getCurrentItem() + 1) + "/" + photos.size());
    }

    @OnClick(R.id.btn_close)
    void onCloseClicked() {
        onBackPressed();
    }

    @OnClick(R.id.btn_edit)
    void onEditClicked() {
        startActivityForResult(PlantQRCodePhotoEditActivity.getCallIntent(mContext, photos.get(viewPager.getCurrentItem())), 10011);
    }

    @OnClick(R.id.btn_delete)
    void onDeleteClicked() {
        showConfirmDialog("要删除当前图片吗 ?", "删除", new ConfirmDialogCallBack() {
            @Override public void onOK() {
                photos.remove(viewPager.getCurrentItem());
                photosChanged();
                // Nothing is left to show.
                if (photos.isEmpty()) finish();
            }

            @Override public void onCancel() {

            }
        });
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo editor returns the edited photo under "data"; it replaces the one shown.
        if (requestCode == 10011 && resultCode == RESULT_OK && data != null) {
            PlantQRCodePhoto photo = data.getParcelableExtra("data");
            if (photo != null) {
                photos.set(viewPager.getCurrentItem(), photo);
                photosChanged();
            }
        }
    }

    /**
     * The result is set on every change, so the caller gets the list however this page is left.
     */
    private void photosChanged() {
        adapter.notifyDataSetChanged();
        showIndex();
        Intent data = new Intent();
        data.putParcelableArrayListExtra("data", photos);
        setResult(RESULT_OK, data);
    }
}
