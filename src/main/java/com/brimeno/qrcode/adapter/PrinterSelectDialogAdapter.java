/*
 * Shows plain strings in a BaseQuickAdapter list, one row per string.
 */
package com.brimeno.qrcode.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimeno.qrcode.R;

/**
 * 打印机型号选择对话框列表; shares the row layout of the template select dialog.
 */
public class PrinterSelectDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PrinterSelectDialogAdapter() {
        super(R.layout.adapter_print_template_select_dialog);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each row shows its item unchanged in tv_name, and the adapter's data list supplies the
        // items.
        helper.setText(R.id.tv_name, item);
    }
}
