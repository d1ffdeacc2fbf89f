/*
 * Container that shows the instance returned by SettingFragment.getInstance. Once the base
 * onCreate has run, it sets the animation pair used when the screen exits.
 */
package com.brimeno.qrcode.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.brimeno.qrcode.R;
import com.brimeno.qrcode.fragment.SettingFragment;

import me.yokeyword.fragmentation.SupportFragment;

public class SettingActivity extends BaseFragmentActivity {

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityExitAnimation(R.anim.slide_still, R.anim.out_to_bottom);
    }

    @Override protected SupportFragment getFragment() {
        return SettingFragment.getInstance();
    }
}
