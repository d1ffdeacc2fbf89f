package com.brimeno.qrcode.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.brimeno.qrcode.event.LogoutEvent;
import com.brimeno.qrcode.fragment.HomeFragment;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//首页
public class HomeActivity extends BaseFragmentActivity {

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override protected SupportFragment getFragment() {
        return HomeFragment.newInstance();
    }

    /**
     * Posted after logout and after a password change: the user signs in again, so home closes and
     * the sign-in page opens.
     */
    @Subscribe
    public void onLogoutEvent(LogoutEvent event) {
        if (event.isLogout) {
            startActivity(AuthActivity.getCallIntent(mContext), true);
        }
    }
}
