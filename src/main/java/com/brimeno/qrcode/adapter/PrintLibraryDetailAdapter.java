/*
 * Lists the unique codes in a print library entry, showing each code with its verification code.
 * The row's preview and delete buttons are reported through the adapter's child-click callback.
 */
package com.brimeno.qrcode.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.model.UniqueCode;

public class PrintLibraryDetailAdapter extends BaseQuickAdapter<UniqueCode, BaseViewHolder> {

    public PrintLibraryDetailAdapter() {
        super(R.layout.adapter_print_library_detail, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, UniqueCode item) {
        helper.setText(R.id.tv_unique_code, item.uniqueId)
                .setText(R.id.tv_verify_code, "校验码: " + item.verifyCode);

        // Registering these child ids routes taps on the preview and delete buttons to the
        // adapter's OnItemChildClickListener, which receives the view and the position.
        helper.addOnClickListener(R.id.item_btn_preview)
                .addOnClickListener(R.id.item_btn_delete);
    }
}
