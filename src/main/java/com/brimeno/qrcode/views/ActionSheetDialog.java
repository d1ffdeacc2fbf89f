/*
 * Builds a bottom action sheet entirely in code. builder() creates the view tree and the Dialog
 * that every setter and show() use, so it must be called first. Items are appended to itemsLayout
 * below the hidden title, while the cancel row sits apart under an 8dp gap. itemCount gives each
 * added item its index for the click listener.
 */
package com.brimeno.qrcode.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * iOS-style action sheet at the bottom of the screen: an optional title, the items and a cancel
 * row. An item closes the sheet and then calls its listener; cancel and outside touches only close
 * it.
 */
public class ActionSheetDialog {

    private final Context context;
    /**
     * Cached so dp() can convert sizes without looking up the display metrics again.
     */
    private final float density;
    private Dialog dialog;
    private LinearLayout itemsLayout;
    private TextView txtTitle;
    /**
     * Next index to hand out; the title and cancel rows are not counted.
     */
    private int itemCount;

    public ActionSheetDialog(Context context) {
        this.context = context;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Builds the dialog; call before the setters.
     */
    public ActionSheetDialog builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // With density 2.0, dp(8) is 16 px of transparent margin around the rows.
        root.setPadding(dp(8), dp(8), dp(8), dp(8));

        // The grey behind the white rows shows as 1px dividers.
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        itemsLayout.setBackgroundColor(Color.parseColor("#DDDDDD"));
        root.addView(itemsLayout);

        // Added first, so it stays above every item; GONE takes no space until setTitle.
        txtTitle = newRow("", Color.parseColor("#8F8F8F"), 13);
        txtTitle.setVisibility(View.GONE);
        itemsLayout.addView(txtTitle);

        TextView txtCancel = newRow("取消", Color.parseColor("#037BFF"), 18);
        // The lambda reads the dialog field when clicked, by which time the assignment below has
        // run.
        txtCancel.setOnClickListener(v -> dialog.dismiss());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(8);
        root.addView(txtCancel, params);

        dialog = new Dialog(context);
        // Window features must be requested before setContentView, so this order is required.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // Transparent, so only the white rows and the grey dividers are drawn and the root padding
        // shows as empty margin.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        // Uses the platform's input method slide animation for showing and hiding.
        lp.windowAnimations = android.R.style.Animation_InputMethod;
        window.setAttributes(lp);
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        txtTitle.setText(title);
        // Any string, including an empty one, makes the title row visible.
        txtTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * which passed to the listener is the item's index, from 0 in the order added.
     */
    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, OnSheetItemClickListener listener) {
        // Post-increment hands out 0 for the first item, 1 for the second, and so on.
        final int which = itemCount++;
        TextView item = newRow(text, Color.parseColor(color.color), 18);
        item.setOnClickListener(v -> {
            // The sheet closes before the listener runs; with a null listener a tap only closes
            // it.
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(which);
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 1 px gap, not dp, lets the grey background show as a line above every item, including
        // the first.
        params.topMargin = 1;
        itemsLayout.addView(item, params);
        return this;
    }

    public void show() {
        dialog.show();
    }

    private TextView newRow(String text, int textColor, int textSizeSp) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextColor(textColor);
        row.setTextSize(textSizeSp);
        row.setGravity(Gravity.CENTER);
        row.setMinHeight(dp(48));
        row.setPadding(dp(12), dp(8), dp(12), dp(8));
        row.setBackgroundColor(Color.WHITE);
        return row;
    }

    private int dp(int value) {
        // Truncates: 48 at density 2.625 gives 126 px, and 13 at density 1.5 gives 19 px.
        return (int) (value * density);
    }

    public enum SheetItemColor {
        /**
         * The color string is read by Color.parseColor when an item is added.
         */
        Red("#FD4A2E");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
