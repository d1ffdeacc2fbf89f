/*
 * Lists Bluetooth devices found by a scan, one row per BluetoothScanResult, showing each device's
 * name and hardware address.
 */
package com.brimeno.qrcode.adapter;

import android.bluetooth.BluetoothDevice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.model.BluetoothScanResult;
import com.brimeno.qrcode.utils.StringUtils;

public class BluetoothPrinterAdapter extends BaseQuickAdapter<BluetoothScanResult, BaseViewHolder> {

    public BluetoothPrinterAdapter() {
        super(R.layout.adapter_bluetooth_printer);
    }

    @Override
    protected void convert(BaseViewHolder helper, BluetoothScanResult item) {
        BluetoothDevice device = item.getDevice();

        // The device name is passed through StringUtils.notNull before the address is appended in
        // parentheses, because getName can be null for devices that report no name.
        helper.setText(R.id.tv_name, StringUtils.notNull(device.getName()) + " (" + device.getAddress() + ")");
    }
}
