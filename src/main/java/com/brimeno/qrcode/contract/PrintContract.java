package com.brimeno.qrcode.contract;

import com.brimeno.qrcode.base.BaseActivityView;
import com.brimeno.qrcode.model.BluetoothScanResult;
import com.brimeno.qrcode.model.MyPrintTemplate;
import com.brimeno.qrcode.presenter.BaseActivityPresenter;

import java.util.List;

public interface PrintContract {

    interface Presenter extends BaseActivityPresenter<View> {
        void requestPrintTemplate(boolean isRefresh);

        /**
         * The parameter is called isFresh here but isRefresh in requestPrintTemplate.
         */
        void requestSupportPrinter(boolean isFresh);

        void initLastData();

        void selectPrintTemplate(MyPrintTemplate myPrintTemplate);

        void selectPrinter(String printer);

        void selectBluetooth(BluetoothScanResult result);

        void startScan();

        void stopScan();

        void connectToBluetooth(BluetoothScanResult result);

        void print(int number, int type);

        /**
         * Bluetooth was off at attachView and the user has turned it on (request 10000).
         */
        void onBluetoothEnabled();
    }

    interface View extends BaseActivityView {
        /**
         * isHaveMore tells the view whether further pages exist beyond this list.
         */
        void onPrintTemplateLoad(List<MyPrintTemplate> datas, boolean isHaveMore);

        void onSupportPrinterLoad(List<String> datas, boolean isHaveMore);

        void setPrintTemplateInfo(MyPrintTemplate myPrintTemplate);

        void setPrinterInfo(String printer);

        void setBluetoothInfo(BluetoothScanResult result);

        /**
         * A separate method from Presenter.startScan; the two interfaces each declare their own.
         */
        void startScan();

        void clearResult();

        void addResult(BluetoothScanResult result);

        void scanFinished();

        void setPrinterButton(boolean value);

        /**
         * The int is passed through as sourceId.
         */
        void statusChanged(int sourceId);

        void bluetoothInvalid(String message);
    }
}
