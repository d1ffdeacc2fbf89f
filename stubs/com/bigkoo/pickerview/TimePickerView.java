// Stand-in for Android-PickerView 3.x TimePickerView (com.bigkoo:pickerview, not served): a
// year/month/day picker dialog (DatePickerDialog) within a date range; "确定" reports the date.
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private final Builder mBuilder;

    private TimePickerView(Builder builder) {
        mBuilder = builder;
    }

    /** Opens on the set date (today if none); the picked day keeps that date's time of day. */
    public void show() {
        final Calendar date = (Calendar) (mBuilder.mDate != null ? mBuilder.mDate : Calendar.getInstance()).clone();
        // This stub uses the platform's DatePickerDialog, while the library shows its own wheel
        // panel at the bottom of the window.
        DatePickerDialog dialog = new DatePickerDialog(mBuilder.mContext, (view, year, month, day) -> {
            date.set(year, month, day);
            mBuilder.mListener.onTimeSelect(date.getTime(), view);
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (mBuilder.mStart != null) dialog.getDatePicker().setMinDate(mBuilder.mStart.getTimeInMillis());
        if (mBuilder.mEnd != null) dialog.getDatePicker().setMaxDate(mBuilder.mEnd.getTimeInMillis());
        dialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "确定", dialog);
        dialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "取消", dialog);
        dialog.show();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /** Only year, month and day are offered; the look setters are accepted and not applied. */
    public static class Builder {
        private final Context mContext;
        private final OnTimeSelectListener mListener;
        private Calendar mDate, mStart, mEnd;

        public Builder(Context context, OnTimeSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        public Builder setType(boolean[] type) {
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setDate(Calendar date) {
            mDate = date;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            mStart = start;
            mEnd = end;
            return this;
        }

        public Builder setBackgroundId(int color) {
            return this;
        }

        /**
         * The argument is ignored here, while the library adds its picker panel to this view.
         */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
