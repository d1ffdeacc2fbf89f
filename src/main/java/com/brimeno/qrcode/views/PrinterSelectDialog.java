/*
 * Shows a bottom-sheet list of printer names as plain strings and reports the tapped name to a
 * listener. setData may run before or after bindView. An earlier call only stores the list, which
 * bindView gives to the new adapter. A later call updates the adapter directly and ends any
 * pull-to-refresh. Refreshing asks the listener to reload, and the dialog closes only after a name
 * has been delivered.
 */
package com.brimeno.qrcode.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brimeno.qrcode.R;
import com.brimeno.qrcode.adapter.PrinterSelectDialogAdapter;
import com.brimeno.qrcode.listener.PrinterSelectListener;
import com.brimeno.qrcode.utils.WrapContentLinearLayoutManager;

import java.util.List;

public class PrinterSelectDialog extends BaseBottomDialog {

    /**
     * While null, refresh gestures end immediately and tapping a printer does nothing.
     */
    private PrinterSelectListener selectListener;
    private Context mContext;
    /**
     * Buffer for names given before the view exists; bindView reads it once when building the
     * adapter.
     */
    private List<String> printers;
    private PrinterSelectDialogAdapter printerAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;

    public PrinterSelectDialog() {
        super();
    }

    @SuppressLint("ValidFragment")
    public PrinterSelectDialog(Context context) {
        super();
        mContext = context;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_printer_select;
    }

    @Override
    public void bindView(View v) {
        swipeRefreshLayout = v.findViewById(R.id.swipeLayout);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (selectListener != null) {
                selectListener.onRefresh();
            } else {
                // Stops the spinner here because, without a listener, no setData call would follow
                // to stop it.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        RecyclerView recyclerView = v.findViewById(R.id.rv_printer);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, WrapContentLinearLayoutManager.VERTICAL, false));
        printerAdapter = new PrinterSelectDialogAdapter();
        printerAdapter.setNewData(printers);
        recyclerView.setAdapter(printerAdapter);
        printerAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (selectListener != null) {
                // Delivers the name at the tapped position of the adapter's current list, then
                // closes the sheet.
                selectListener.onPrinterSelect(printerAdapter.getItem(position));
                dismiss();
            }
        });
        v.findViewById(R.id.btn_cancel).setOnClickListener(v1 -> dismiss());
    }

    /**
     * Also clears the refreshing state, so a listener answers onRefresh by passing the reloaded
     * names here.
     */
    public void setData(List<String> printers) {
        this.printers = printers;
        if (printerAdapter != null) {
            printerAdapter.setNewData(printers);
        }
        if(swipeRefreshLayout !=null){
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public PrinterSelectDialog setSelectListener(PrinterSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

}
