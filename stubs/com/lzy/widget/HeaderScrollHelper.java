// Stand-in for HeaderScrollHelper of jeasonlzy's view-core (com.lzy.widget, not served): tells
// HeaderViewPager whether the current page's scrollable view is at its top.
package com.lzy.widget;

import android.view.View;

public class HeaderScrollHelper {

    /** A page of HeaderViewPager; gives the view that scrolls inside the page. */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    /** True when the container's view (if any) cannot scroll further up. */
    public static boolean isTop(ScrollableContainer container) {
        View view = container == null ? null : container.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
