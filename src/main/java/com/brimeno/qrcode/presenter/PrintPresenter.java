/*
 * Drives the print screen: Bluetooth device discovery, the permission flow, a serial link through
 * BluetoothSPP, loading templates and supported printers from the server, and sending server-built
 * print commands to the printer. attachView registers the scan receiver and either asks for
 * Bluetooth to be turned on or goes through permissions to build BluetoothSPP; detachView undoes
 * these steps. The select methods keep the user's choices in fields. print checks those choices,
 * saves them with Prefser, fetches commands for the connected address and writes the bytes out. A
 * chosen device is validated by the server before connecting, and initLastData restores earlier
 * choices and revalidates the device. Connection state reaches the view as integer codes through
 * notifyStatusChanged.
 */
package com.brimeno.qrcode.presenter;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;
import app.akexorcist.bluetotohspp.library.BluetoothState;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.pwittchen.prefser.library.rx2.Prefser;
import com.brimeno.qrcode.Cache.SupportPrinterCache;
import com.brimeno.qrcode.contract.PrintContract;
import com.brimeno.qrcode.http.EasyHttp;
import com.brimeno.qrcode.http.callback.JSONArrayCallBack;
import com.brimeno.qrcode.http.callback.JSONObjectCallBack;
import com.brimeno.qrcode.http.callback.JSONStringArrayCallBack;
import com.brimeno.qrcode.http.exception.ApiException;
import com.brimeno.qrcode.http.request.PostRequest;
import com.brimeno.qrcode.model.BluetoothScanResult;
import com.brimeno.qrcode.model.MyPrintTemplate;
import com.brimeno.qrcode.model.PrintCommand;
import com.brimeno.qrcode.model.PrintCommandInfo;
import com.brimeno.qrcode.utils.StringUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.UnsupportedEncodingException;
import java.util.List;

import javax.inject.Inject;

public class PrintPresenter extends RxActivityPresenter<PrintContract.View> implements PrintContract.Presenter {
    /**
     * attachView and startScan check this for null and report status 5 with a toast when the
     * device has no Bluetooth.
     */
    private BluetoothAdapter mBtAdapter;
    /**
     * Current choices, set by the select methods or restored by initLastData; print reads the
     * printer and the template.
     */
    private String mPrinter;
    private MyPrintTemplate mPrintTemplate;
    private BluetoothScanResult mBluetoothScanResult;
    /**
     * Built only after Bluetooth is on and permissions are granted, so it stays null until then;
     * every method that uses it checks for null first.
     */
    private BluetoothSPP mBluetoothSPP;
    /**
     * Cache for requestPrintTemplate; null means no load has succeeded yet.
     */
    private List<MyPrintTemplate> printTemplates;

    /**
     * One receiver serves both scan broadcasts: each found device is passed to the view as it
     * arrives, and the finish broadcast ends the scan in the view.
     */
    private final BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                short rssi = intent.getExtras().getShort(BluetoothDevice.EXTRA_RSSI);
                // The broadcast supplies only the device and its signal strength, so the other two
                // fields get null and 0.
                BluetoothScanResult result = new BluetoothScanResult(device, rssi, null, 0L);
                mView.addResult(result);
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                mView.scanFinished();
            }
        }
    };

    @Inject
    public PrintPresenter() {
    }

    @Override
    public void attachView(PrintContract.View view) {
        super.attachView(view);
        // The same receiver is registered under two filters; the single unregisterReceiver in
        // detachView removes both registrations.
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        mView.getActivityOfView().registerReceiver(scanReceiver, filter);
        filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        mView.getActivityOfView().registerReceiver(scanReceiver, filter);

        mBtAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBtAdapter != null) {
            if (!mBtAdapter.isEnabled()) {
                Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // If Bluetooth is off, only the enable request is shown. BluetoothSPP is created
                // in onBluetoothEnabled, after permissions are granted.
                mView.getActivityOfView().startActivityForResult(enableIntent, 10000);
            } else {
                onBluetoothEnabled();
            }
        } else {
            // Status 5 is sent together with the no-Bluetooth toast; startScan does the same.
            notifyStatusChanged(5);
            mView.showToast("手机不支持蓝牙");
        }
    }



    @Override
    public void detachView() {
        // All cleanup runs before super.detachView, because unregistering the receiver goes
        // through mView's activity.
        if (mBtAdapter != null) {
            mBtAdapter.cancelDiscovery();
        }
        mView.getActivityOfView().unregisterReceiver(scanReceiver);


        if (mBluetoothSPP != null) {
            mBluetoothSPP.stopService();
        }
        super.detachView();
    }

    /**
     * Runs from attachView when Bluetooth is already on, or once the user has turned it on.
     */
    @Override
    public void onBluetoothEnabled() {
        // BluetoothSPP is built only once every permission in requestPermission is granted; on
        // denial, status 6 is reported instead.
        requestPermission(this::initBluetoothSPP);
    }

    private void initBluetoothSPP() {
        // Listeners are attached here, before connectToBluetooth ever calls connect, so every
        // state change from the first connection on reaches the view.
        mBluetoothSPP = new BluetoothSPP(mView.getActivityOfView());
        // Data coming back from the printer is only shown as a toast; nothing else reads it.
        mBluetoothSPP.setOnDataReceivedListener((data, message) -> {
            mView.showToast("收到消息: " + message);
        });
        mBluetoothSPP.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
            @Override
            public void onDeviceConnected(String name, String address) {
                notifyStatusChanged(3);
            }

            @Override
            public void onDeviceDisconnected() {
                if (mView != null) {
                    notifyStatusChanged(4);
                }
            }

            @Override
            public void onDeviceConnectionFailed() {
                notifyStatusChanged(7);
            }
        });

        // Connecting maps to 2, connected to 3 and listening to 8; other service states send
        // nothing. onDeviceConnected also sends 3, so the view can receive 3 twice for one
        // connection.
        mBluetoothSPP.setBluetoothStateListener(state -> {
            if (state == BluetoothState.STATE_CONNECTED) {
                notifyStatusChanged(3);
            } else if (state == BluetoothState.STATE_CONNECTING) {
                notifyStatusChanged(2);
            } else if (state == BluetoothState.STATE_LISTEN) {
                notifyStatusChanged(8);
            }
        });
    }

    private void notifyStatusChanged(int status) {
        // Does nothing when no view is attached, so Bluetooth callbacks never call into a missing
        // view.
        if (mView != null) {
            mView.statusChanged(status);
        }
    }

    @Override
    public void requestPrintTemplate(final boolean forceLoad) {
        // The first call, or any forced call, fetches from the server; otherwise the cached list
        // is handed back at once with no dialog. A failed fetch leaves the cache as it was, so an
        // empty cache is fetched again on the next call.
        if (printTemplates == null || forceLoad) {
            mView.showLoadingDialog(null);
            addSubscribe(EasyHttp.get("api/print/mytemplate/all")
                    .execute(new JSONArrayCallBack<String>() {
                        @Override
                        public void onSuccess(JSONArray data, JSONObject extra) {
                            mView.dismissLoadingDialog();
                            // Cached before the view is told, so later unforced calls reuse this
                            // list.
                            printTemplates = MyPrintTemplate.parseList(data);
                            mView.onPrintTemplateLoad(printTemplates, forceLoad);
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.dismissLoadingDialog();
                            mView.showToast(e.getMessage());
                        }
                    }));

        } else {
            mView.onPrintTemplateLoad(printTemplates, forceLoad);

        }
    }



    @Override
    public void requestSupportPrinter(final boolean forceLoad) {
        // Same pattern as requestPrintTemplate, but the cache is SupportPrinterCache and it is
        // filled before the dialog closes. The view receives whatever the cache returns after
        // setNewData, not the raw list.
        if (SupportPrinterCache.getPrinter() == null || forceLoad) {
            mView.showLoadingDialog(null);
            addSubscribe(EasyHttp.get("api/supportprinter")
                    .execute(new JSONStringArrayCallBack<String>() {
                        @Override
                        public void onSuccess(String responseStr, List<String> data, JSONObject extra) {
                            SupportPrinterCache.setNewData(data);
                            mView.dismissLoadingDialog();
                            mView.onSupportPrinterLoad(SupportPrinterCache.getPrinter(), forceLoad);
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.dismissLoadingDialog();
                            mView.showToast(e.getMessage());
                        }
                    }));
        } else {
            mView.onSupportPrinterLoad(SupportPrinterCache.getPrinter(), forceLoad);
        }
    }

    @Override
    public void stopScan() {

    }

    @Override
    public void startScan() {
        // Unlike attachView, when Bluetooth is already on this goes straight to discovery after
        // permissions and does not build BluetoothSPP.
        if (mBtAdapter != null) {
            if (!mBtAdapter.isEnabled()) {
                Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // Uses the same request code 10000 as attachView, so the activity result cannot
                // tell the two apart.
                mView.getActivityOfView().startActivityForResult(enableIntent, 10000);
            } else {
                requestPermission(this::doDiscovery);
            }
        } else {
            notifyStatusChanged(5);
            mView.showToast("手机不支持蓝牙");
        }
    }

    /**
     * onGranted runs only if every requested permission was granted.
     */
    private void requestPermission(Runnable onGranted) {
        // A new RxPermissions is made for each request, and the subscription is not passed to
        // addSubscribe.
        RxPermissions rxPermissions = new RxPermissions(mView.getActivityOfView());
        rxPermissions.ensure(Manifest.permission.BLUETOOTH);
        // Location permissions are requested together with BLUETOOTH because discovery
        // needs them.
        rxPermissions
                .request(Manifest.permission.BLUETOOTH,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        onGranted.run();
                    } else {
                        // Status 6 goes with the no-permission toast.
                        notifyStatusChanged(6);
                        mView.showToast("没有权限使用蓝牙");
                    }
                });
    }

    private void doDiscovery() {
        // The view is told the scan has started before any other work; then any connected or
        // connecting SPP link is dropped.
        mView.startScan();
        if (mBluetoothSPP != null) {
            int state = mBluetoothSPP.getServiceState();
            if (state == BluetoothState.STATE_CONNECTED || state == BluetoothState.STATE_CONNECTING) {
                mBluetoothSPP.disconnect();
            }
        }
        // A running discovery is cancelled so that startDiscovery begins a fresh one. Found
        // devices then arrive one by one through scanReceiver, and the finish broadcast calls
        // scanFinished.
        if (mBtAdapter.isDiscovering()) {
            mBtAdapter.cancelDiscovery();
        }
        mBtAdapter.startDiscovery();
    }

    /**
     * Discovery is cancelled first because an ongoing scan slows connecting. If the service
     * already reports connected, this call only disconnects, and the caller must call again to
     * connect. With mBluetoothSPP null, nothing happens.
     */
    @Override
    public void connectToBluetooth(BluetoothScanResult result) {
        if (mBtAdapter.isDiscovering()) {
            mBtAdapter.cancelDiscovery();
        }
        if (mBluetoothSPP != null) {
            // The service is set up and started on every call, before its state is read, so
            // connecting needs no separate start step.
            mBluetoothSPP.setupService();
            mBluetoothSPP.startService(false);
            int state = mBluetoothSPP.getServiceState();
            if (state == BluetoothState.STATE_CONNECTED) {
                mBluetoothSPP.disconnect();
            } else {
                notifyStatusChanged(2);
                // Status 2 is sent before connect, ahead of the state listener's own connecting
                // report.
                mBluetoothSPP.connect(result.getDevice().getAddress());
            }

        }
    }

    private void saveLastBluetooth(BluetoothScanResult result) {
        // initLastData reads these keys back under the same names and types; changing one side
        // alone loses the saved value.
        Prefser prefser = new Prefser(mView.getContextOfView());
        prefser.put("lastBluetooth", result);
    }

    private void saveLastPrinter(String printer) {
        Prefser prefser = new Prefser(mView.getContextOfView());
        prefser.put("lastPrinter", printer);
    }

    private void saveLastPrintTemplate(MyPrintTemplate printTemplate) {
        Prefser prefser = new Prefser(mView.getContextOfView());
        prefser.put("lastPrintTemplate", printTemplate);
    }

    private void validateBluetooth(final BluetoothScanResult scanResult) {
        // Nothing happens, not even a message, when the result, its device or its address is
        // missing.
        if (scanResult != null && scanResult.getDevice() != null && !StringUtils.isEmpty(scanResult.getDevice().getAddress())) {
            mView.showLoadingDialog(null);
            addSubscribe(EasyHttp.post("api/print/bluetooth/valid")
                    .params("address", scanResult.getDevice().getAddress())
                    .execute(new JSONObjectCallBack<String>() {
                        @Override
                        public void onSuccess(String responseStr, JSONObject data, JSONObject extra) {
                            mView.dismissLoadingDialog();
                            if (data != null) {
                                // getBooleanValue yields false when isValid is absent, so a reply
                                // without it counts as invalid.
                                if (data.getBooleanValue("isValid")) {
                                    saveLastBluetooth(scanResult);
                                    // Connects with the field, not the parameter. Both callers set
                                    // the field to this same result first, so the two match unless
                                    // another device is picked before the reply arrives.
                                    connectToBluetooth(mBluetoothScanResult);
                                } else {
                                    mView.bluetoothInvalid("蓝牙模块不可用, 请使用官方模块");
                                }

                            } else {
                                mView.bluetoothInvalid("解析数据出错");
                                mView.showToast("数据解析错误");
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.dismissLoadingDialog();
                            mView.bluetoothInvalid(e.getMessage());
                        }
                    }));
        }
    }


    @Override
    public void initLastData() {
        // Restores the three saved choices and shows them, passing null where nothing was saved;
        // only a saved Bluetooth device is revalidated and, if valid, reconnected.
        Prefser prefser = new Prefser(mView.getContextOfView());
        mBluetoothScanResult = prefser.get("lastBluetooth", BluetoothScanResult.class, null);
        mPrinter = prefser.get("lastPrinter", String.class, null);
        mPrintTemplate = prefser.get("lastPrintTemplate", MyPrintTemplate.class, null);
        mView.setBluetoothInfo(mBluetoothScanResult);
        mView.setPrinterInfo(mPrinter);
        mView.setPrintTemplateInfo(mPrintTemplate);
        if (mBluetoothScanResult != null) {
            validateBluetooth(mBluetoothScanResult);
        }
    }

    @Override
    public void selectBluetooth(BluetoothScanResult result) {
        // The view shows the choice before validation, so it stays shown even if the server
        // rejects it; rejection arrives through bluetoothInvalid.
        mView.setBluetoothInfo(result);
        mBluetoothScanResult = result;
        validateBluetooth(mBluetoothScanResult);
    }

    @Override
    public void selectPrinter(String printer) {
        // Kept only in memory here; print saves it once a print passes the template check.
        mPrinter = printer;
        mView.setPrinterInfo(mPrinter);

    }

    @Override
    public void selectPrintTemplate(MyPrintTemplate templateInfo) {
        mPrintTemplate = templateInfo;
        mView.setPrintTemplateInfo(mPrintTemplate);
    }

    /**
     * Checks run in order: printer, then template, then connection. Printer and template are saved
     * before the connection check, so they are kept even if printing stops there. With
     * mBluetoothSPP null, nothing is printed and no message is shown.
     */
    @Override
    public void print(int type, int id) {
        if (StringUtils.isEmpty(mPrinter)) {
            mView.showToast("请先选择打印机");
            return;
        }

        if (mPrintTemplate == null || mPrintTemplate.printTemplate == null) {
            mView.showToast("请先选择打印模板");
            return;

        }
        // 记录本地信息
        saveLastPrinter(mPrinter);
        saveLastPrintTemplate(mPrintTemplate);
        if (mBluetoothSPP != null) {
            int state = mBluetoothSPP.getServiceState();
            // Both checks are needed: the service must report connected and must also give a
            // non-empty address, which is sent to the server with the request.
            if (state != BluetoothState.STATE_CONNECTED || StringUtils.isEmpty(mBluetoothSPP.getConnectedDeviceAddress())) {
                mView.showToast("请先连接蓝牙");
                return;
            }
            String address = mBluetoothSPP.getConnectedDeviceAddress();
            // Only the template's id is sent; the command text comes back from the server.
            requestPrintCommand(type, id, address, mPrinter, mPrintTemplate.printTemplate.id);
        }

    }

    private void requestPrintCommand(int type, int id, String address, final String printer, int template) {
        mView.showLoadingDialog("正在获取数据");
        PostRequest postRequest = null;
        // TYPE_LIBRARY uses the library endpoint and sends no type or id. TYPE_QRCODE and
        // TYPE_UNIQUE_CODE use the command endpoint with type and id. Any other value also goes to
        // the command endpoint, without type or id.
        if (type == PrintCommand.TYPE_LIBRARY) {
            postRequest = EasyHttp.post("api/print/bluetooth/librarycommand");
        } else {
            postRequest = EasyHttp.post("api/print/bluetooth/command");
        }
        postRequest.params("printer", printer)
                .params("template", String.valueOf(template))
                .params("address", address);
        if (type == PrintCommand.TYPE_QRCODE) {
            postRequest.params("type", "qrcode");
            postRequest.params("id", String.valueOf(id));
        }
        if (type == PrintCommand.TYPE_UNIQUE_CODE) {
            postRequest.params("type", "uniqueCode");
            postRequest.params("id", String.valueOf(id));

        }


        addSubscribe(postRequest.execute(new JSONObjectCallBack<String>() {
            @Override
            public void onSuccess(String responseStr, JSONObject data, JSONObject extra) {
                mView.dismissLoadingDialog();
                // PrintCommand.parse builds the command from the reply, and sendDataToPrinter
                // copes with a null result.
                PrintCommand command = PrintCommand.parse(data);
                sendDataToPrinter(command, printer);
            }

            @Override
            public void onError(ApiException e) {
                mView.dismissLoadingDialog();
                mView.showToast(e.getMessage());
            }
        }));
    }

    private void sendDataToPrinter(PrintCommand command, String printer) {
        // Each info fills the command template through parseCommand; the text is encoded in the
        // printer's charset and sent without an added line ending. Empty commands are skipped, and
        // an encoding failure skips only that entry.
        if (command != null && command.infos != null && mBluetoothSPP != null) {
            for (PrintCommandInfo info : command.infos) {
                String cmd = PrintCommand.parseCommand(command.command, info);
                if (!StringUtils.isEmpty(cmd)) {
                    byte[] data;
                    try {
                        data = cmd.getBytes(PrintCommand.getPrinterCharset(printer));
                        mBluetoothSPP.send(data, false);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }
            }

        }
        // Shown in every case, including when the guard above sent nothing.
        mView.showToast("打印完毕");

    }


}
