// Stand-in for NavigationTabStrip (com.github.devlight.navigationtabstrip, not served): a row of
// title tabs bound to a ViewPager; the active tab is shown in a darker colour and underlined.
package com.gigamole.navigationtabstrip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NavigationTabStrip extends LinearLayout implements ViewPager.OnPageChangeListener {
    private ViewPager mViewPager;
    private int mIndex;
    private final Paint mPaint = new Paint();

    public NavigationTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    /** One tab per title; a click selects the tab (and the bound page). */
    public void setTitles(String... titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            final int index = i;
            tab.setOnClickListener(v -> setTabIndex(index));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setTabIndex(Math.min(mIndex, Math.max(titles.length - 1, 0)));
    }

    /** Tab clicks move the pager, page changes move the active tab. */
    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) mViewPager.removeOnPageChangeListener(this);
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        setTabIndex(viewPager.getCurrentItem());
    }

    public void setTabIndex(int index) {
        mIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == index ? Color.DKGRAY : Color.GRAY);
        }
        if (mViewPager != null && mViewPager.getCurrentItem() != index) mViewPager.setCurrentItem(index);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndex < getChildCount()) {
            mPaint.setColor(Color.DKGRAY);
            canvas.drawRect(getChildAt(mIndex).getLeft(), getHeight() - 6, getChildAt(mIndex).getRight(), getHeight(), mPaint);
        }
    }

    @Override
    public void onPageSelected(int position) {
        setTabIndex(position);
    }

    /**
     * Scrolling does nothing in this stub; the real strip moves its indicator along with the pager
     * while a page is dragged.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
