// Stand-in for Android-PickerView 3.x OptionsPickerView (com.bigkoo:pickerview, not served): a
// dialog with one NumberPicker per option list (labels appended); "确定" reports the indexes.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

public class OptionsPickerView<T> {
    private final Builder mBuilder;
    private final List<?>[] mOptions = new List<?>[3];
    private final int[] mSelected = new int[3];

    private OptionsPickerView(Builder builder) {
        mBuilder = builder;
    }

    /** Independent columns; a null list leaves its column out. */
    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        mOptions[0] = options1;
        mOptions[1] = options2;
        mOptions[2] = options3;
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mSelected[0] = option1;
        mSelected[1] = option2;
        mSelected[2] = option3;
    }

    public void show() {
        LinearLayout row = new LinearLayout(mBuilder.mContext);
        row.setGravity(Gravity.CENTER);
        final NumberPicker[] pickers = new NumberPicker[3];
        for (int i = 0; i < 3; i++) {
            if (mOptions[i] == null) continue;
            String[] values = new String[mOptions[i].size()];
            for (int j = 0; j < values.length; j++) values[j] = mOptions[i].get(j) + mBuilder.mLabels[i];
            pickers[i] = new NumberPicker(mBuilder.mContext);
            pickers[i].setDisplayedValues(values);
            pickers[i].setMaxValue(values.length - 1);
            pickers[i].setValue(mSelected[i]);
            row.addView(pickers[i]);
        }
        // This stub opens a centred system AlertDialog with its own cancel and confirm buttons,
        // while the library slides its own picker panel up from the bottom of the window.
        new AlertDialog.Builder(mBuilder.mContext)
                .setTitle(mBuilder.mTitle)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    for (int i = 0; i < 3; i++) if (pickers[i] != null) mSelected[i] = pickers[i].getValue();
                    mBuilder.mListener.onOptionsSelect(mSelected[0], mSelected[1], mSelected[2], row);
                })
                .show();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context mContext;
        private final OnOptionsSelectListener mListener;
        private String mTitle;
        private String[] mLabels = {"", "", ""};

        public Builder(Context context, OnOptionsSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        public Builder setTitleText(String title) {
            mTitle = title;
            return this;
        }

        public Builder setLabels(String label1, String label2, String label3) {
            mLabels = new String[]{label1, label2, label3};
            return this;
        }

        /** Labels always follow every item here. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
