/*
 * Hosts QRCodeEditFragment for the library id passed in the extras and guards the back action. If
 * the fragment has flagged an error, back closes the screen at once; otherwise a dialog asks
 * before the unsaved code is dropped.
 */
package com.brimeno.qrcode.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brimeno.qrcode.callback.ConfirmDialogCallBack;
import com.brimeno.qrcode.fragment.QRCodeEditFragment;

import me.yokeyword.fragmentation.SupportFragment;

//创建二维码页面
public class QRCodeEditActivity extends BaseFragmentActivity {
    /**
     * Set in getFragment and read on back press for its hasError flag, so back handling depends on
     * getFragment having run.
     */
    private QRCodeEditFragment fragment;
    
    public static Intent getCallIntent(Context context, int libraryId) {
        Intent intent = new Intent(context, QRCodeEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", libraryId);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected SupportFragment getFragment() {
        fragment = QRCodeEditFragment.newInstance(getIntent().getExtras());
        return fragment;
    }

    @Override public void onBackPressedSupport() {
        //已经报错了, 直接关闭, 否则先确认
        if (fragment.hasError) {
            super.onBackPressedSupport();
        } else {
            // The prompt says the QR code is not saved and asks whether to close. Cancel does
            // nothing and leaves the screen open.
            showConfirmDialog("二维码未保存, 确定关闭吗 ?", "关闭", new ConfirmDialogCallBack() {
                @Override public void onOK() {
                    // The qualified QRCodeEditActivity.super is needed because a plain super
                    // inside the anonymous callback would mean the callback's own superclass.
                    QRCodeEditActivity.super.onBackPressedSupport();
                }

                @Override public void onCancel() {

                }
            });
        }
    }
}
