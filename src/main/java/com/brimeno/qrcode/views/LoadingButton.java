package com.brimeno.qrcode.views;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * Button that shows a waiting text while a request runs. It stays clickable, because not every
 * caller switches it back.
 */
public class LoadingButton extends AppCompatButton {

    private CharSequence buttonText;

    public LoadingButton(Context context) {
        super(context);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLoading() {
        if (buttonText == null) {
            buttonText = getText();
        }
        setText("请稍候 ...");
    }

    /**
     * Puts back the text from before showLoading.
     */
    public void showButtonText() {
        if (buttonText != null) {
            setText(buttonText);
            buttonText = null;
        }
    }
}
