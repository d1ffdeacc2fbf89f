package com.brimeno.qrcode.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brimeno.qrcode.fragment.PlantQRCodePhotoEditFragment;
import com.brimeno.qrcode.model.PlantQRCodePhoto;

import me.yokeyword.fragmentation.SupportFragment;

//编辑照片页面, 由照片浏览页打开
public class PlantQRCodePhotoEditActivity extends BaseFragmentActivity {

    /**
     * The photo is stored under "data"; the fragment returns the edited one under the same key.
     */
    public static Intent getCallIntent(Context context, PlantQRCodePhoto photo) {
        Intent intent = new Intent(context, PlantQRCodePhotoEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", photo);
        intent.putExtras(bundle);
        return intent;
    }

    @Override protected SupportFragment getFragment() {
        return PlantQRCodePhotoEditFragment.newInstance(getIntent().getExtras());
    }
}
