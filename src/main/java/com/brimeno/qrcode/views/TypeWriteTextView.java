package com.brimeno.qrcode.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView that types its text out one character at a time, then tells the listener.
 */
public class TypeWriteTextView extends AppCompatTextView {

    private static final long TYPE_DELAY = 120;

    private String typeText = "";
    private int typedCount;
    private OnTypeListener onTypeListener;

    private final Runnable typeRunnable = new Runnable() {
        @Override
        public void run() {
            if (typedCount < typeText.length()) {
                typedCount++;
                setText(typeText.substring(0, typedCount));
                postDelayed(this, TYPE_DELAY);
            } else if (onTypeListener != null) {
                onTypeListener.onTypeFinished();
            }
        }
    };

    public TypeWriteTextView(Context context) {
        super(context);
    }

    public TypeWriteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the text for startType and clears what is shown until then.
     */
    public void setTypeText(String text) {
        typeText = text == null ? "" : text;
        setText("");
    }

    /**
     * Types from the start; an empty text finishes at once.
     */
    public void startType() {
        removeCallbacks(typeRunnable);
        typedCount = 0;
        setText("");
        post(typeRunnable);
    }

    public void setOnTypeListener(OnTypeListener listener) {
        onTypeListener = listener;
    }

    public interface OnTypeListener {
        void onTypeFinished();
    }
}
