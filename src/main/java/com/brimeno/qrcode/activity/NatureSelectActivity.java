package com.brimeno.qrcode.activity;

import android.content.Context;
import android.content.Intent;

import com.brimeno.qrcode.fragment.NatureSelectFragment;

import me.yokeyword.fragmentation.SupportFragment;

//选择用户类型页面
public class NatureSelectActivity extends BaseFragmentActivity {

    /**
     * Takes no extras. The fragment opens HomeActivity and closes this page once a type is chosen.
     */
    public static Intent getCallIntent(Context context) {
        return new Intent(context, NatureSelectActivity.class);
    }

    @Override protected SupportFragment getFragment() {
        return new NatureSelectFragment();
    }
}
