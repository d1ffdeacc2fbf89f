package com.brimeno.qrcode.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeno.qrcode.R;
import com.brimeno.qrcode.adapter.PhotoViewerAdapter;
import com.brimeno.qrcode.utils.URLUtils;

import java.util.Collections;

//查看单张图片, 可保存到手机
public class PhotoSingleViewerActivity extends DownloadBaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.btn_save)
    TextView btnSave;

    private String url;

    /**
     * imageUrl may be a net URL or a local file path; it is stored under "url".
     */
    public static Intent getCallIntent(Context context, String imageUrl) {
        Intent intent = new Intent(context, PhotoSingleViewerActivity.class);
        intent.putExtra("url", imageUrl);
        return intent;
    }

    @Override protected int getContextViewId() {
        return R.layout.activity_photo_single_viewer;
    }

    @Override protected void onViewCreated() {
        super.onViewCreated();
        url = getIntent().getStringExtra("url");
        PhotoViewerAdapter adapter = new PhotoViewerAdapter(mContext, Collections.singletonList(url));
        // A tap on the photo closes the viewer.
        adapter.setOnViewTapListener((view, x, y) -> onBackPressed());
        viewPager.setAdapter(adapter);
        // A local file is already on the phone, so only pictures from the net can be saved.
        btnSave.setVisibility(URLUtils.isLocalURL(url) ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.btn_close)
    void onCloseClicked() {
        onBackPressed();
    }

    @OnClick(R.id.btn_save)
    void onSaveClicked() {
        saveImage(url);
    }
}
