/*
 * Builds a QMUI dialog whose body is a single text field prefilled with a given name. The caller
 * can read the trimmed entry or close the dialog.
 */
package com.brimeno.qrcode.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import com.brimeno.qrcode.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class QMUIMyPrintTemplateNameDialog extends QMUIDialog.AutoResizeDialogBuilder {

    private Context mContext;
    private EditText mEditText;
    private String defaultInput;

    public QMUIMyPrintTemplateNameDialog(Context context, String defaultInput) {
        super(context);
        this.mContext = context;
        this.defaultInput = defaultInput;
    }

    @Override
    public View onBuildContent(QMUIDialog dialog, ScrollView parent) {
        View inputView = LayoutInflater.from(mContext).inflate(R.layout.dialog_my_print_template_name, null);
        mEditText = inputView.findViewById(R.id.et_name);
        // Prefills the field each time the content is built, so the caller's default name appears
        // ready for editing.
        mEditText.setText(defaultInput);
        return inputView;
    }

    public EditText getEditText() {
        return mEditText;
    }

    /**
     * Returns null before onBuildContent has created the field. Otherwise it trims the text, so "
     * Label A " becomes "Label A" and blank input becomes "".
     */
    public String getInputText() {
        if (mEditText != null) {
            return mEditText.getText().toString().trim();
        }
        return null;
    }

    /**
     * Does nothing if the dialog was never created or is already hidden, so repeated calls are
     * harmless.
     */
    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

}
