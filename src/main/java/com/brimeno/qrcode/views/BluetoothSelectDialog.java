package com.brimeno.qrcode.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brimeno.qrcode.R;
import com.brimeno.qrcode.adapter.BluetoothPrinterAdapter;
import com.brimeno.qrcode.listener.BluetoothScanListener;
import com.brimeno.qrcode.model.BluetoothScanResult;
import com.brimeno.qrcode.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the Bluetooth devices of a scan. The scan button or a pull asks the
 * listener to scan; tapping a device passes it to the listener and closes the sheet.
 */
public class BluetoothSelectDialog extends BaseBottomDialog {

    private BluetoothScanListener scanListener;
    private Context mContext;
    private final List<BluetoothScanResult> results = new ArrayList<>();
    private BluetoothPrinterAdapter printerAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView btnScan;
    private boolean scanning;

    public BluetoothSelectDialog() {
        super();
    }

    @SuppressLint("ValidFragment")
    public BluetoothSelectDialog(Context context) {
        super();
        mContext = context;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_bluetooth_select;
    }

    @Override
    public void bindView(View v) {
        swipeRefreshLayout = v.findViewById(R.id.swipeLayout);
        // The pull only asks for a scan; the spinner comes back when the scan has really started
        // (startScan), so a refused permission leaves no endless spinner.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            requestScan();
        });
        btnScan = v.findViewById(R.id.btn_scan);
        btnScan.setOnClickListener(v1 -> requestScan());

        RecyclerView recyclerView = v.findViewById(R.id.rv_bluetooth_list);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, WrapContentLinearLayoutManager.VERTICAL, false));
        printerAdapter = new BluetoothPrinterAdapter();
        // Applies results that came in before the view existed.
        printerAdapter.setNewData(results);
        recyclerView.setAdapter(printerAdapter);
        printerAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (scanListener != null) {
                scanListener.onPrinterSelect(printerAdapter.getItem(position));
                dismiss();
            }
        });
        v.findViewById(R.id.btn_cancel).setOnClickListener(v1 -> dismiss());
        showScanState();
    }

    private void requestScan() {
        if (scanListener != null) {
            scanListener.startScan();
        }
    }

    /**
     * Adds one scan result; a device already listed (same address) is skipped.
     */
    public void setPrinter(BluetoothScanResult result) {
        for (BluetoothScanResult item : results) {
            if (item.getDevice().getAddress().equals(result.getDevice().getAddress())) {
                return;
            }
        }
        results.add(result);
        refreshList();
    }

    public void clearResult() {
        results.clear();
        refreshList();
    }

    /**
     * A scan has started: the old list is dropped and the spinner shown until stopScan.
     */
    public void startScan() {
        scanning = true;
        clearResult();
        showScanState();
    }

    public void stopScan() {
        scanning = false;
        showScanState();
    }

    public BluetoothSelectDialog setScanListener(BluetoothScanListener scanListener) {
        this.scanListener = scanListener;
        return this;
    }

    private void refreshList() {
        if (printerAdapter != null) {
            printerAdapter.setNewData(results);
        }
    }

    private void showScanState() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(scanning);
            btnScan.setText(scanning ? "正在扫描 ..." : "扫描");
        }
    }
}
