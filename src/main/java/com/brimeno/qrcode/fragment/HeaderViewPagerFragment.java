/*
 * Joins the presenter-based fragment with HeaderScrollHelper.ScrollableContainer and leaves that
 * interface's method to subclasses.
 */
package com.brimeno.qrcode.fragment;

import com.lzy.widget.HeaderScrollHelper;
import com.brimeno.qrcode.presenter.BaseFragmentPresenter;

public abstract class HeaderViewPagerFragment<T extends BaseFragmentPresenter> extends MVPBaseFragment<T> implements HeaderScrollHelper.ScrollableContainer {
}
