/*
 * Connects SettingFragment to its layout. The constructor finds each required view in source,
 * casts and stores the four view fields on the fragment, and attaches a DebouncingOnClickListener
 * to each clickable view that forwards to the matching fragment method. Every clickable view is
 * also kept in a field of its own so that unbind can remove its listener. unbind must run at most
 * once, after the constructor. It clears the fragment's view fields and every listener and
 * reference, so the views no longer point back to the fragment.
 */
package com.brimeno.qrcode.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeno.qrcode.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is null after unbind, which is how a second unbind is detected.
   */
  private SettingFragment target;

  /**
   * Each of these view fields holds one clickable view found in the constructor. It is kept only
   * so that unbind can clear its listener and drop the reference.
   */
  private View view2131296518;

  private View view2131296874;

  private View view2131296884;

  private View view2131296883;

  private View view2131296879;

  private View view2131296878;

  private View view2131296871;

  private View view2131296875;

  private View view2131296869;

  private View view2131296344;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // The avatar view serves twice: it fills ivAvatar and also receives the click listener, so it
    // is found once and cast separately.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onAvatarClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    view2131296518 = view;
    // DebouncingOnClickListener skips clicks that arrive too close together, so a double tap opens
    // one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClicked();
      }
    });
    // These three views have no click handler, so they are only looked up and cast to their types.
    // A missing id throws rather than leaving a null field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.ivAuth = Utils.findRequiredViewAsType(source, R.id.iv_auth, "field 'ivAuth'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wrap_base_profile, "method 'onBaseProfileClicked'");
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBaseProfileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wrap_password, "method 'modifyPassword'");
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.wrap_notify, "method 'viewNotify'");
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewNotify();
      }
    });
    view = Utils.findRequiredView(source, R.id.wrap_help_doc, "method 'viewHelpDoc'");
    view2131296879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewHelpDoc();
      }
    });
    view = Utils.findRequiredView(source, R.id.wrap_feedback, "method 'onFeedBack'");
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.wrap_agreement, "method 'viewAgreement'");
    view2131296871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.wrap_call_help, "method 'onCallHelpClicked'");
    view2131296875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallHelpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wrap_about, "method 'viewAbout'");
    view2131296869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'logout'");
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // Clearing target before the rest makes a repeated call fail fast with this exception instead
    // of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvAccount = null;
    target.ivAuth = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // callbacks into the fragment.
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131296871.setOnClickListener(null);
    view2131296871 = null;
    view2131296875.setOnClickListener(null);
    view2131296875 = null;
    view2131296869.setOnClickListener(null);
    view2131296869 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
  }
}
