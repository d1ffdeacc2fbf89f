package com.brimeno.qrcode.activity;

import com.brimeno.qrcode.R;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Hosts one root fragment, the one getFragment returns, in a full-screen container. getFragment is
 * called once per creation.
 */
public abstract class BaseFragmentActivity extends NoMVPBaseActivity {

    protected abstract SupportFragment getFragment();

    @Override
    protected int getContextViewId() {
        return R.layout.activity_base_fragment;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        SupportFragment fragment = getFragment();
        // After a recreation the fragment manager has brought the root back already.
        if (findFragment(fragment.getClass()) == null) {
            loadRootFragment(R.id.fl_container, fragment);
        }
    }
}
