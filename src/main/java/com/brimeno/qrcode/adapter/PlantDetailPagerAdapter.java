/*
 * Feeds a ViewPager from a list of HeaderViewPagerFragment pages, with the list's size as the page
 * count.
 */
package com.brimeno.qrcode.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brimeno.qrcode.fragment.HeaderViewPagerFragment;

import java.util.List;

/**
 * Pages are the given fragments, in list order.
 */
public class PlantDetailPagerAdapter extends FragmentPagerAdapter {

    private final List<HeaderViewPagerFragment> fragments;

    public PlantDetailPagerAdapter(FragmentManager fm, List<HeaderViewPagerFragment> fragments) {
        super(fm);
        // The list is stored as given, not copied, so later changes by the caller show in
        // getCount. FragmentPagerAdapter looks up fragments it has already added by position
        // before it calls getItem again.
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
