/*
 * Builds a QMUI dialog holding a prefilled name field and a checkbox, both created in
 * onBuildContent. The getters let the caller read the trimmed name and the box's state before
 * closing the dialog with dismissDialog.
 */
package com.brimeno.qrcode.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;

import com.brimeno.qrcode.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class QMUIPrintTemplateCustomNameDialog extends QMUIDialog.AutoResizeDialogBuilder {

    private Context mContext;
    private EditText mEditText;
    private CheckBox checkBox;
    private String defaultInput;

    public QMUIPrintTemplateCustomNameDialog(Context context, String defaultInput) {
        super(context);
        this.mContext = context;
        this.defaultInput = defaultInput;
    }

    @Override
    public View onBuildContent(QMUIDialog dialog, ScrollView parent) {
        View inputView = LayoutInflater.from(mContext).inflate(R.layout.dialog_print_template_custom_name, null);
        mEditText = inputView.findViewById(R.id.et_name);
        mEditText.setText(defaultInput);

        // Kept so isCheck can read the box after the user confirms.
        checkBox = inputView.findViewById(R.id.cb_default);
        return inputView;
    }

    public EditText getEditText() {
        return mEditText;
    }

    /**
     * Null until the content is built. After that it returns the text without surrounding
     * whitespace, for example "  Shelf " gives "Shelf".
     */
    public String getInputText() {
        if (mEditText != null) {
            return mEditText.getText().toString().trim();
        }
        return null;
    }

    /**
     * Returns false both when the box is unchecked and when the content has not been built, so
     * those two cases look the same to callers.
     */
    public boolean isCheck() {
        return checkBox != null && checkBox.isChecked();
    }

    /**
     * Guarded so a call before creation or after closing leaves things unchanged.
     */
    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

}
