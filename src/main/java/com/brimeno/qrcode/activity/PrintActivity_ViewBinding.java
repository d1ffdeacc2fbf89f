/*
 * Binds PrintActivity's views and click handlers. The constructor looks up each required view in
 * the source view and assigns it to the activity's field. It also wraps each click in a
 * DebouncingOnClickListener that calls the matching activity method. The one-argument constructor
 * uses the window's decor view as the source. unbind undoes all of this and may run only once.
 */
package com.brimeno.qrcode.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.brimeno.qrcode.R;

public class PrintActivity_ViewBinding implements Unbinder {
  private PrintActivity target;

  /**
   * These five views are the clickable ones. They are held only so that unbind can remove their
   * listeners.
   */
  private View view2131296319;

  private View view2131296352;

  private View view2131296625;

  private View view2131296626;

  private View view2131296336;

  @UiThread
  public PrintActivity_ViewBinding(PrintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrintActivity_ViewBinding(final PrintActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks this id, and the quoted text names
    // the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onCloseClicked'");
    // castView checks that the found view really is an ImageButton before it is stored in the
    // activity field.
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageButton.class);
    view2131296336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    // These views only fill fields. None of them gets a click listener.
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubTitle'", TextView.class);
    target.pbStatusLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading_status, "field 'pbStatusLoading'", SpinKitView.class);
    target.tvConnectStatus = Utils.findRequiredViewAsType(source, R.id.tv_connect_status, "field 'tvConnectStatus'", TextView.class);
    target.tvBluetooth = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth, "field 'tvBluetooth'", TextView.class);
    target.tvPrinter = Utils.findRequiredViewAsType(source, R.id.tv_printer, "field 'tvPrinter'", TextView.class);
    target.tvTemplate = Utils.findRequiredViewAsType(source, R.id.tv_template, "field 'tvTemplate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'onPrintClicked'");
    target.btnPrint = Utils.castView(view, R.id.btn_print, "field 'btnPrint'", Button.class);
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrintClicked();
      }
    });
    // The three picker rows get click handlers only and are not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.bluetooth_wrap, "method 'gotoSelectBluetooth'");
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSelectBluetooth();
      }
    });
    view = Utils.findRequiredView(source, R.id.printer_wrap, "method 'gotoSelectPrinter'");
    view2131296626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSelectPrinter();
      }
    });
    view = Utils.findRequiredView(source, R.id.print_template_wrap, "method 'gotoSelectPrintTemplate'");
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSelectPrintTemplate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a failure partway through still counts as unbound.
    this.target = null;

    target.btnClose = null;
    target.tvSubTitle = null;
    target.pbStatusLoading = null;
    target.tvConnectStatus = null;
    target.tvBluetooth = null;
    target.tvPrinter = null;
    target.tvTemplate = null;
    target.btnPrint = null;

    // Removing the listeners stops a late click from calling into an activity whose fields are
    // already null.
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
  }
}
