/*
 * Connects GuideFragment to its inflated layout. The constructor looks up the enter button and
 * three typewriter text views by id, failing if any of them is missing, and gives the button a
 * debouncing click handler that calls onEnterClicked. unbind clears those fields and removes the
 * click handler, and it can be called only once.
 */
package com.brimeno.qrcode.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeno.qrcode.R;
import com.brimeno.qrcode.views.TypeWriteTextView;

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  private View btnEnterView;

  @UiThread
  public GuideFragment_ViewBinding(final GuideFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_enter, "field 'btnEnter' and method 'onEnterClicked'");
    target.btnEnter = Utils.castView(view, R.id.btn_enter, "field 'btnEnter'", Button.class);
    // Kept so that unbind can remove the click listener after the target's field has been cleared.
    btnEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterClicked();
      }
    });
    target.tvGuide1 = Utils.findRequiredViewAsType(source, R.id.tv_guide_one_1, "field 'tvGuide1'", TypeWriteTextView.class);
    target.tvGuide2 = Utils.findRequiredViewAsType(source, R.id.tv_guide_one_2, "field 'tvGuide2'", TypeWriteTextView.class);
    target.tvGuideRed = Utils.findRequiredViewAsType(source, R.id.tv_guide_title_red, "field 'tvGuideRed'", TypeWriteTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnEnter = null;
    target.tvGuide1 = null;
    target.tvGuide2 = null;
    target.tvGuideRed = null;

    btnEnterView.setOnClickListener(null);
    btnEnterView = null;
  }
}
