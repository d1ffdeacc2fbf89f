/*
 * Supplies rows for the print template selection dialog, with the row layout fixed in the
 * constructor; each row shows only the template's display name.
 */
package com.brimeno.qrcode.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.model.MyPrintTemplate;

/**
 * 打印模板选择对话框列表
 */
public class PrintTemplateSelectDialogAdapter extends BaseQuickAdapter<MyPrintTemplate, BaseViewHolder> {

    public PrintTemplateSelectDialogAdapter() {
        super(R.layout.adapter_print_template_select_dialog);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPrintTemplate item) {

        helper.setText(R.id.tv_name, item.getDisplayName());
    }
}
