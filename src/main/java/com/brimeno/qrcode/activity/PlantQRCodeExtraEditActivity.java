package com.brimeno.qrcode.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brimeno.qrcode.fragment.PlantQRCodeExtraEditFragment;
import com.brimeno.qrcode.model.PlantQRCodeExtra;

import me.yokeyword.fragmentation.SupportFragment;

//编辑自定义扩展信息页面
public class PlantQRCodeExtraEditActivity extends BaseFragmentActivity {

    /**
     * The extra goes under "data" (null for a new one) and its list position under "position"
     * (-1 for a new one); the fragment returns both. type is not read.
     */
    public static Intent getCallIntent(Context context, int type, PlantQRCodeExtra extra, int position) {
        Intent intent = new Intent(context, PlantQRCodeExtraEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", extra);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        return intent;
    }

    @Override protected SupportFragment getFragment() {
        return PlantQRCodeExtraEditFragment.newInstance(getIntent().getExtras());
    }
}
