/*
 * Static screen with no presenter: it inflates fragment_about, sets the top-bar title and loads no
 * data.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.R;

public class AboutFragment extends ToolbarNoMVPBaseFragment {

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    protected void initViews() {
        setTopbarTitle("关于 植物二维码");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    protected void initEventAndData() {

    }
}
