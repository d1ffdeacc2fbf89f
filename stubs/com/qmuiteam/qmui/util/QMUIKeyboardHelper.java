// Stand-in for QMUI 1.x QMUIKeyboardHelper (com.qmuiteam:qmui 1.x, not served): shows and hides
// the soft keyboard through InputMethodManager.
package com.qmuiteam.qmui.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class QMUIKeyboardHelper {

    /** Focuses the field and shows the keyboard, after a short delay if asked (e.g. while a dialog opens). */
    public static void showKeyboard(final EditText editText, boolean delay) {
        editText.requestFocus();
        Runnable show = () -> imm(editText).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        if (delay) {
            editText.postDelayed(show, 200);
        } else {
            show.run();
        }
    }

    public static boolean hideKeyboard(View view) {
        return imm(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static InputMethodManager imm(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
