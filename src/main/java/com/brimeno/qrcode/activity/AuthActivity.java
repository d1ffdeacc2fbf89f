/*
 * Opens the sign-in and sign-up flow, with AuthFirstFragment as the only root fragment in
 * BaseFragmentActivity's container.
 */
package com.brimeno.qrcode.activity;

import android.content.Context;
import android.content.Intent;

import com.brimeno.qrcode.fragment.AuthFirstFragment;

import me.yokeyword.fragmentation.SupportFragment;

//登录注册页面
public class AuthActivity extends BaseFragmentActivity {

    /**
     * Takes no extras.
     */
    public static Intent getCallIntent(Context context) {
        return new Intent(context, AuthActivity.class);
    }

    @Override protected SupportFragment getFragment() {
        // Each call builds a new fragment, but after a recreation the base class keeps the
        // restored one.
        return AuthFirstFragment.newInstance();
    }
}
