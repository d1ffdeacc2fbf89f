package com.brimeno.qrcode.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.brimeno.qrcode.callback.PasswordConfirmCallback;

import es.dmoral.toasty.Toasty;

/**
 * Asks for the login password again before a delete. OK passes the trimmed password to the
 * callback and leaves the dialog open; the caller closes it with hideDialog once the request has
 * succeeded, so a wrong password can be typed again.
 */
public class PasswordConfirmHelper {

    private AlertDialog dialog;

    public void showPasswordInput(Context context, PasswordConfirmCallback callback) {
        EditText etPassword = new EditText(context);
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPassword.setHint("登录密码");
        FrameLayout wrap = new FrameLayout(context);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        wrap.setPadding(padding, padding / 2, padding, 0);
        wrap.addView(etPassword);

        dialog = new AlertDialog.Builder(context)
                .setTitle("请输入登录密码")
                .setView(wrap)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .show();
        // Set after show, so tapping OK does not close the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String password = etPassword.getText().toString().trim();
            if (password.isEmpty()) {
                Toasty.normal(context, "密码不能为空").show();
            } else {
                callback.onPasswordSuccess(password);
            }
        });
    }

    public void hideDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
