/*
 * Connects a HomeFragment to its inflated layout: the constructor looks up the six fields by id
 * and attaches click listeners to five views (avatar, add, more menu, print, search) that call the
 * fragment's handler methods. The views holding listeners are kept so unbind can detach them and
 * null every field, after which the fragment must not touch those views.
 */
package com.brimeno.qrcode.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeno.qrcode.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks a binding that has already been unbound.
   */
  private HomeFragment target;

  private View avatarClick;
  private View addClick;
  private View moreMenuClick;
  private View printClick;
  private View searchClick;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception naming the field when the id is missing from the
    // layout or the view has another type.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'navigationView'", PageNavigationView.class);
    view = Utils.findRequiredView(source, R.id.avatar, "field 'ivAvatar' and method 'OnAvatarClicked'");
    target.ivAvatar = Utils.castView(view, R.id.avatar, "field 'ivAvatar'", CircleImageView.class);
    avatarClick = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not open two screens or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnAvatarClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onAddClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", ImageButton.class);
    addClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_menu, "field 'btnMoreMenu' and method 'onPrintMoreMenu'");
    target.btnMoreMenu = Utils.castView(view, R.id.btn_more_menu, "field 'btnMoreMenu'", ImageButton.class);
    moreMenuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrintMoreMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'onPrintClicked'");
    target.btnPrint = Utils.castView(view, R.id.btn_print, "field 'btnPrint'", ImageButton.class);
    printClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrintClicked();
      }
    });
    // The search button has only a click handler and no field, so unbind clears its listener but
    // no field.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onSearchClicked'");
    searchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationView = null;
    target.ivAvatar = null;
    target.tvTitle = null;
    target.btnAdd = null;
    target.btnMoreMenu = null;
    target.btnPrint = null;

    // Detaching the listeners stops the views from calling back into a fragment whose bindings are
    // gone.
    avatarClick.setOnClickListener(null);
    avatarClick = null;
    addClick.setOnClickListener(null);
    addClick = null;
    moreMenuClick.setOnClickListener(null);
    moreMenuClick = null;
    printClick.setOnClickListener(null);
    printClick = null;
    searchClick.setOnClickListener(null);
    searchClick = null;
  }
}
