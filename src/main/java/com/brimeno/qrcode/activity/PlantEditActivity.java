/*
 * Hosts the plant editor fragment and guards the back action. The fragment from getFragment is
 * kept in a field so that onBackPressedSupport can read its hasError flag. When the flag is set
 * the page closes at once; otherwise the user confirms first.
 */
package com.brimeno.qrcode.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brimeno.qrcode.callback.ConfirmDialogCallBack;
import com.brimeno.qrcode.fragment.PlantEditFragment;

import me.yokeyword.fragmentation.SupportFragment;

//创建、编辑植物页面
public class PlantEditActivity extends BaseFragmentActivity {
    /**
     * Set in getFragment, which the base class calls in onViewCreated, so it is non-null by the
     * time back can be pressed.
     */
    private PlantEditFragment fragment;

    /**
     * The plant id is stored under "id" for the fragment to read. 0 creates a new plant.
     */
    public static Intent getCallIntent(Context context, int plantId) {
        Intent intent = new Intent(context, PlantEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", plantId);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected SupportFragment getFragment() {
        fragment = PlantEditFragment.newInstance(getIntent().getExtras());
        return fragment;
    }

    @Override public void onBackPressedSupport() {
        //已经报错了, 直接关闭, 否则先确认
        if (fragment.hasError) {
            super.onBackPressedSupport();
        } else {
            showConfirmDialog("植物未保存, 确定关闭吗 ?", "关闭", new ConfirmDialogCallBack() {
                @Override public void onOK() {
                    // Calls the base handling directly, so this override is not entered again and
                    // the dialog does not reappear.
                    PlantEditActivity.super.onBackPressedSupport();
                }

                // Dismissing without confirming leaves the page open.
                @Override public void onCancel() {

                }
            });
        }
    }
}
