/*
 * Shows a bottom-sheet list of print templates and passes the tapped one to a listener. The list
 * can arrive through setData either before or after bindView. bindView seeds a new adapter from
 * whatever list was stored. setData called later replaces the adapter's data and stops the refresh
 * spinner. Pull-to-refresh hands control to the listener's onRefresh, and a later setData is what
 * ends the spinner.
 */
package com.brimeno.qrcode.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brimeno.qrcode.R;
import com.brimeno.qrcode.adapter.PrintTemplateSelectDialogAdapter;
import com.brimeno.qrcode.listener.PrintTemplateSelectListener;
import com.brimeno.qrcode.model.MyPrintTemplate;
import com.brimeno.qrcode.utils.WrapContentLinearLayoutManager;

import java.util.List;

public class PrintTemplateSelectDialog extends BaseBottomDialog {

    /**
     * Null until setSelectListener is called; while null, a refresh stops at once and item taps
     * neither select nor dismiss.
     */
    private PrintTemplateSelectListener selectListener;
    /**
     * Set only by the one-argument constructor and used for the list's layout manager; the
     * no-argument constructor leaves it null.
     */
    private Context mContext;
    /**
     * Keeps a list passed to setData before bindView so the adapter created there starts with it;
     * null if setData was never called.
     */
    private List<MyPrintTemplate> myPrintTemplates;
    private PrintTemplateSelectDialogAdapter templateAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;

    public PrintTemplateSelectDialog() {
        super();
    }

    @SuppressLint("ValidFragment")
    public PrintTemplateSelectDialog(Context context) {
        super();
        mContext = context;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_print_template_select_dialog;
    }

    @Override
    public void bindView(View v) {
        swipeRefreshLayout = v.findViewById(R.id.swipeLayout);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (selectListener != null) {
                selectListener.onRefresh();
            } else {
                // With no listener nothing would later call setData, so the spinner is stopped
                // here.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        RecyclerView recyclerView = v.findViewById(R.id.rv_bluetooth_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, WrapContentLinearLayoutManager.VERTICAL, false));
        templateAdapter = new PrintTemplateSelectDialogAdapter();
        templateAdapter.setNewData(myPrintTemplates);
        recyclerView.setAdapter(templateAdapter);
        templateAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (selectListener != null) {
                // position indexes the adapter's current data, which is whatever list setData or
                // bindView last supplied.
                selectListener.onTemplateSelect(templateAdapter.getItem(position));
                dismiss();
            }
        });
        v.findViewById(R.id.btn_cancel).setOnClickListener(v1 -> dismiss());
    }

    /**
     * Before bindView this only stores the list; after it, the adapter shows the new list at once,
     * and any running refresh ends either way.
     */
    public void setData(List<MyPrintTemplate> myPrintTemplates) {
        this.myPrintTemplates = myPrintTemplates;
        if (templateAdapter != null) {
            templateAdapter.setNewData(myPrintTemplates);
        }
        if(swipeRefreshLayout !=null){
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Returns this so the setter can be chained after construction.
     */
    public PrintTemplateSelectDialog setSelectListener(PrintTemplateSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

}
