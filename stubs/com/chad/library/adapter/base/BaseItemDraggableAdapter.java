// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad, not served): the app only
// builds on its constructors (no drag or swipe is switched on), so it is a plain BaseQuickAdapter.
package com.chad.library.adapter.base;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseItemDraggableAdapter(List<T> data) {
        super(0, data);
    }
}
