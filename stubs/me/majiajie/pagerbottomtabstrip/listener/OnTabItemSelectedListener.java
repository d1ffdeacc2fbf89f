// Stand-in for PagerBottomTabStrip 2.x (me.majiajie:pager-bottom-tab-strip, not served): tab
// selection callbacks of NavigationController.
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {

    /**
     * A tab was selected; old is the tab selected before.
     */
    void onSelected(int index, int old);

    /**
     * The selected tab was clicked again.
     */
    void onRepeat(int index);
}
