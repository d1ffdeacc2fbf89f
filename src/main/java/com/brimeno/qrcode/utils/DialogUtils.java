package com.brimeno.qrcode.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * Dialogs shared by several screens.
 */
public class DialogUtils {

    /**
     * 新版本提示. The confirm listener gets the update button. With forceUpdate the dialog has no
     * "later" button and cannot be cancelled.
     */
    public static void showUpdateDialog(Context context, String versionName, String content,
                                        View.OnClickListener onConfirm, boolean forceUpdate) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + StringUtils.notNull(versionName))
                .setMessage(content)
                .setCancelable(!forceUpdate)
                .setPositiveButton("立即更新", (dialog, which) ->
                        onConfirm.onClick(((AlertDialog) dialog).getButton(which)));
        if (!forceUpdate) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }
}
