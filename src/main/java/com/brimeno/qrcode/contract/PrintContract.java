/*
 * Activity contract for printing: the user picks a saved print template, a printer name and a
 * Bluetooth device, then print runs with an int type and id. View methods mirror each choice
 * through the set...Info setters and follow a Bluetooth scan through startScan, clearResult,
 * addResult and scanFinished. They also report connection status as an int, toggle the printer
 * button and report Bluetooth problems as a message.
 */
package com.brimeno.qrcode.contract;

import com.brimeno.qrcode.base.BaseActivityView;
import com.brimeno.qrcode.model.BluetoothScanResult;
import com.brimeno.qrcode.model.MyPrintTemplate;
import com.brimeno.qrcode.presenter.BaseActivityPresenter;

import java.util.List;

public interface PrintContract {

    interface Presenter extends BaseActivityPresenter<View> {
        /**
         * isRefresh is passed back to onPrintTemplateLoad, so the view can tell a refresh apart
         * from a further load; requestSupportPrinter does the same with onSupportPrinterLoad.
         */
        void requestPrintTemplate(boolean isRefresh);

        void requestSupportPrinter(boolean isRefresh);

        void initLastData();

        void selectPrintTemplate(MyPrintTemplate myPrintTemplate);

        void selectPrinter(String printer);

        void selectBluetooth(BluetoothScanResult result);

        void startScan();

        void stopScan();

        void connectToBluetooth(BluetoothScanResult result);

        void print(int type, int id);

        /**
         * Bluetooth is on: at attachView, or after the user turned it on (request 10000).
         */
        void onBluetoothEnabled();
    }

    interface View extends BaseActivityView {
        void onPrintTemplateLoad(List<MyPrintTemplate> datas, boolean isRefresh);

        void onSupportPrinterLoad(List<String> datas, boolean isRefresh);

        void setPrintTemplateInfo(MyPrintTemplate myPrintTemplate);

        void setPrinterInfo(String printer);

        void setBluetoothInfo(BluetoothScanResult result);

        void startScan();

        void clearResult();

        void addResult(BluetoothScanResult result);

        void scanFinished();

        void setPrinterButton(boolean value);

        void statusChanged(int status);

        void bluetoothInvalid(String message);
    }
}
