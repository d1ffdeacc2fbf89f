/*
 * Opens one QR code's detail screen. getCallIntent packs the id into the extras, and getFragment
 * hands the same extras to the detail fragment.
 */
package com.brimeno.qrcode.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brimeno.qrcode.fragment.QRCodeDetailFragment;

import me.yokeyword.fragmentation.SupportFragment;

//二维码详情页面
public class QRCodeDetailActivity extends BaseFragmentActivity {

    /**
     * The QR code id is stored under "id" for the fragment to read.
     */
    public static Intent getCallIntent(Context context, int qrcodeId) {
        Intent intent = new Intent(context, QRCodeDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", qrcodeId);
        intent.putExtras(bundle);
        return intent;
    }

    @Override protected SupportFragment getFragment() {
        // The whole extras bundle is passed on, so the fragment reads the id under the key set in
        // getCallIntent.
        return QRCodeDetailFragment.newInstance(getIntent().getExtras());
    }
}
