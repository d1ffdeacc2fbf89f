// Stand-in for HeaderViewPager of jeasonlzy's view-core (com.lzy.widget, not served): a vertical
// LinearLayout whose first child (the header) scrolls away before the current page scrolls, and
// comes back once that page is scrolled to its top.
package com.lzy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class HeaderViewPager extends LinearLayout {
    private HeaderScrollHelper.ScrollableContainer mContainer;
    private final int mTouchSlop;
    private int mMaxY;
    private float mDownX, mDownY, mLastY;

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer container) {
        mContainer = container;
    }

    /** Measures one header height taller than given, so the pages fill the view once the header is gone. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mMaxY = 0;
        if (getChildCount() > 0) {
            measureChildWithMargins(getChildAt(0), widthMeasureSpec, 0, MeasureSpec.UNSPECIFIED, 0);
            mMaxY = getChildAt(0).getMeasuredHeight();
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + mMaxY, MeasureSpec.EXACTLY));
    }

    /** Takes a vertical drag when it should move the header: up while shown, down while the page is at its top. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = mLastY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(ev.getX() - mDownX)) {
                mLastY = ev.getY();
                return dy < 0 ? getScrollY() < mMaxY : getScrollY() > 0 && HeaderScrollHelper.isTop(mContainer);
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int y = (int) (getScrollY() + mLastY - ev.getY());
            scrollTo(0, Math.max(0, Math.min(y, mMaxY)));
            mLastY = ev.getY();
        }
        return true;
    }
}
