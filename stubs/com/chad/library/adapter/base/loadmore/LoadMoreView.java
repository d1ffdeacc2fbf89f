// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad, not served): the load-more
// footer of BaseQuickAdapter, a layout with one view each for loading, failed and no-more-data.
package com.chad.library.adapter.base.loadmore;

public abstract class LoadMoreView {

    public abstract int getLayoutId();

    public abstract int getLoadingViewId();

    public abstract int getLoadFailViewId();

    public abstract int getLoadEndViewId();
}
