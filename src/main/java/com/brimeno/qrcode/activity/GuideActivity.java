package com.brimeno.qrcode.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.brimeno.qrcode.R;
import com.brimeno.qrcode.fragment.GuideFragment;
import com.brimeno.qrcode.utils.SPHelper;

//引导页, 第一次打开app时显示
public class GuideActivity extends NoMVPBaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * The steps in page order. The last page's enter button leads on.
     */
    private final int[] steps = {GuideFragment.STEP_ONE, GuideFragment.STEP_TWO, GuideFragment.STEP_THREE};

    @Override protected int getContextViewId() {
        return R.layout.activity_guide;
    }

    @Override protected void onViewCreated() {
        super.onViewCreated();
        // GuideFragment does not mark the guide as seen, so it is done here, once it is shown.
        SPHelper.setFirstOpenApp(mContext, false);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override public Fragment getItem(int position) {
                return GuideFragment.newInstance(steps[position]);
            }

            @Override public int getCount() {
                return steps.length;
            }
        });
    }
}
