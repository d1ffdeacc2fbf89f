/*
 * Links ProfileFragment's avatar image and six text views to its fields and sends taps on the
 * avatar, name, intro, detail, mobile, address and area rows to the matching handlers. unbind
 * clears the fields and removes every listener. The constructor fails if any required view is
 * missing or has the wrong type. unbind can run only once per binding.
 */
package com.brimeno.qrcode.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeno.qrcode.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * Each row view is kept so that unbind can remove its click listener.
   */
  private View wrapAvatarView;

  private View wrapNameView;

  private View wrapIntroView;

  private View wrapDetailView;

  private View wrapMobileView;

  private View wrapAddressView;

  private View wrapAreaView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // These lookups run before the listeners are attached, so a missing view fails before any
    // click can reach the fragment.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The row views are looked up without a type check, because only their click listeners are
    // used.
    view = Utils.findRequiredView(source, R.id.wrap_avatar, "method 'onAvatarClicked'");
    wrapAvatarView = view;
    // Debouncing listeners ignore clicks that come in quick succession, so one tap opens only one
    // edit screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wrap_name, "method 'onNameClicked'");
    wrapNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wrap_intro, "method 'onIntroClicked'");
    wrapIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIntroClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wrap_detail, "method 'onDetailClicked'");
    wrapDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wrap_mobile, "method 'onMobileClicked'");
    wrapMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMobileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wrap_address, "method 'onAddressClicked'");
    wrapAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wrap_area, "method 'onAreaClicked'");
    wrapAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAreaClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvIntro = null;
    target.tvDetail = null;
    target.tvMobile = null;
    target.tvArea = null;
    target.tvAddress = null;

    // Each listener is removed before its view reference is dropped, so the row no longer calls
    // into the unbound fragment.
    wrapAvatarView.setOnClickListener(null);
    wrapAvatarView = null;
    wrapNameView.setOnClickListener(null);
    wrapNameView = null;
    wrapIntroView.setOnClickListener(null);
    wrapIntroView = null;
    wrapDetailView.setOnClickListener(null);
    wrapDetailView = null;
    wrapMobileView.setOnClickListener(null);
    wrapMobileView = null;
    wrapAddressView.setOnClickListener(null);
    wrapAddressView = null;
    wrapAreaView.setOnClickListener(null);
    wrapAreaView = null;
  }
}
