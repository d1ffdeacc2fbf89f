/*
 * Feeds a ViewPager from a list of MVPBaseFragment pages, with the list's size as the page count.
 */
package com.brimeno.qrcode.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brimeno.qrcode.fragment.MVPBaseFragment;

import java.util.List;

/**
 * Pages are the given fragments, in list order.
 */
public class QRCodeEditPagerAdapter extends FragmentPagerAdapter {

    private final List<MVPBaseFragment> fragments;

    public QRCodeEditPagerAdapter(FragmentManager fm, List<MVPBaseFragment> fragments) {
        super(fm);
        // The list is kept by reference, so the caller must not shrink it while the pager shows a
        // position beyond the new size.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
