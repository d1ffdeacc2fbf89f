/*
 * Builder collects an icon type and a word, and create() assembles a rounded translucent box in
 * code and wraps it in a new TipDialog. Each create() call builds a fresh dialog, so one builder
 * can produce several. The dialog has no title and no dim, and it ignores touches outside.
 */
package com.brimeno.qrcode.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brimeno.qrcode.utils.StringUtils;

/**
 * Small dark tip box in the middle of the screen, e.g. a loading spinner with a word.
 */
public class TipDialog extends Dialog {

    public static final int ICON_TYPE_NOTHING = 0;
    /**
     * Only this value adds a spinner; any other icon type adds no icon.
     */
    public static final int ICON_TYPE_LOADING = 1;

    public TipDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context mContext;
        private int mIconType = ICON_TYPE_NOTHING;
        private String mTipWord;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setIconType(int iconType) {
            mIconType = iconType;
            return this;
        }

        /**
         * A null or empty word shows the icon alone.
         */
        public Builder setTipWord(String tipWord) {
            mTipWord = tipWord;
            return this;
        }

        public TipDialog create() {
            float density = mContext.getResources().getDisplayMetrics().density;
            LinearLayout box = new LinearLayout(mContext);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            // A 100dp minimum keeps the box square and visible even with a lone spinner or nothing
            // inside.
            box.setMinimumWidth((int) (100 * density));
            box.setMinimumHeight((int) (100 * density));
            int padding = (int) (16 * density);
            box.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            // ARGB hex: alpha CC over black gives a mostly opaque dark box.
            background.setColor(Color.parseColor("#CC000000"));
            background.setCornerRadius(12 * density);
            box.setBackground(background);

            if (mIconType == ICON_TYPE_LOADING) {
                box.addView(new ProgressBar(mContext));
            }
            // With no spinner and no word, the box is empty at its minimum size.
            if (!StringUtils.isEmpty(mTipWord)) {
                TextView tvTip = new TextView(mContext);
                tvTip.setText(mTipWord);
                tvTip.setTextColor(Color.WHITE);
                tvTip.setTextSize(14);
                // Half the padding, 8dp with the 16dp above, separates the word from the spinner.
                tvTip.setPadding(0, padding / 2, 0, 0);
                box.addView(tvTip);
            }

            TipDialog dialog = new TipDialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(box);
            // Outside touches do not close it; the back key still can, because the dialog stays
            // cancelable.
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A dim of zero leaves the screen behind undarkened.
            window.setDimAmount(0f);
            return dialog;
        }
    }
}
