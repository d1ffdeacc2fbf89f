/*
 * Screen that prints one of three jobs: the whole print library, one batch of QR codes, or one
 * unique code. The user first picks a Bluetooth device, a printer model and a print template.
 * onCreate reads the job type and id from the launching intent, and onViewCreated asks the
 * presenter to restore the last choices and sets the subtitle. Each picker row opens a dialog that
 * is built once and reused. The dialogs report back to the presenter, which answers through the
 * PrintContract.View methods here to fill the rows, show the connection status and enable
 * printing.
 */
package com.brimeno.qrcode.activity;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.contract.PrintContract;
import com.brimeno.qrcode.listener.BluetoothScanListener;
import com.brimeno.qrcode.listener.PrintTemplateSelectListener;
import com.brimeno.qrcode.listener.PrinterSelectListener;
import com.brimeno.qrcode.model.BluetoothScanResult;
import com.brimeno.qrcode.model.MyPrintTemplate;
import com.brimeno.qrcode.model.PrintCommand;
import com.brimeno.qrcode.presenter.PrintPresenter;
import com.brimeno.qrcode.utils.StringUtils;
import com.brimeno.qrcode.views.BluetoothSelectDialog;
import com.brimeno.qrcode.views.PrintTemplateSelectDialog;
import com.brimeno.qrcode.views.PrinterSelectDialog;

import java.util.List;

//打印二维码、打印库内容
public class PrintActivity extends MVPBaseActivity<PrintPresenter> implements PrintContract.View {

    @BindView(R.id.btn_close)
    ImageButton btnClose;
    @BindView(R.id.tv_subtitle)
    TextView tvSubTitle;
    @BindView(R.id.pb_loading_status)
    SpinKitView pbStatusLoading;
    @BindView(R.id.tv_connect_status)
    TextView tvConnectStatus;
    @BindView(R.id.tv_bluetooth)
    TextView tvBluetooth;
    @BindView(R.id.tv_printer)
    TextView tvPrinter;
    @BindView(R.id.tv_template)
    TextView tvTemplate;
    @BindView(R.id.btn_print)
    Button btnPrint;
    /**
     * Kind of print job. It stays TYPE_LIBRARY when the activity starts without extras, as it does
     * from getCallPrintLibraryIntent.
     */
    private int currentType = PrintCommand.TYPE_LIBRARY;
    /**
     * Id of the QR code batch or unique code to print. It is -1 when no id was passed, as for a
     * library print.
     */
    private int currentId = -1;

    /**
     * The dialogs are created on first open and kept for the life of the activity, so a refresh
     * can update the dialog that is already showing.
     */
    private BluetoothSelectDialog selectBluetoothDialog;
    private PrinterSelectDialog selectPrinterDialog;
    private PrintTemplateSelectDialog selectTemplateDialog;

    /**
     * Adds no extras, so onCreate keeps the library type and the -1 id.
     */
    public static Intent getCallPrintLibraryIntent(Context context) {
        return new Intent(context, PrintActivity.class);
    }

    public static Intent getPrintQRCodeIntent(Context context, int qrCodeId) {
        return getCallIntent(context, PrintCommand.TYPE_QRCODE, qrCodeId);
    }

    public static Intent getPrintUniqueCodeIntent(Context context, int uniqueCodeId) {
        return getCallIntent(context, PrintCommand.TYPE_UNIQUE_CODE, uniqueCodeId);
    }

    /**
     * Stores type and id under the keys "type" and "id", which onCreate reads back. The QR code
     * and unique code helpers both go through here.
     */
    public static Intent getCallIntent(Context context, int type, int id) {
        Intent intent = new Intent(context, PrintActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("id", id);
        intent.putExtras(bundle);

        return intent;
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so both fields are set before any setup the base
        // class runs. A missing key falls back to library and -1.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            currentType = bundle.getInt("type", PrintCommand.TYPE_LIBRARY);
            currentId = bundle.getInt("id", -1);
        }
        super.onCreate(savedInstanceState);
    }

    @Override protected void initInject() {
        // Fills mPresenter. This has to happen before onViewCreated, which calls the presenter
        // straight away.
        getActivityComponent().inject(this);
    }

    @Override protected void onViewCreated() {
        super.onViewCreated();

        initLastData();

        //1 打印库全部内容, 2 某个qrcode, 3 某个唯一码
        switch (currentType) {
            // Any type not listed also lands here and shows the library subtitle, while
            // onPrintClicked still passes the raw type on. The three subtitles read: about to
            // print everything in the print library, about to print a batch of QR codes, and about
            // to print a single QR code.
            case PrintCommand.TYPE_LIBRARY:
            default:
                tvSubTitle.setText("即将打印打印库所有内容");
                break;
            case PrintCommand.TYPE_QRCODE:
                tvSubTitle.setText("即将打印一批二维码");
                break;
            case PrintCommand.TYPE_UNIQUE_CODE:
                tvSubTitle.setText("即将打印单个二维码");
                break;
        }
    }

    private void initLastData() {
        mPresenter.initLastData();
    }

    @OnClick(R.id.bluetooth_wrap)
    void gotoSelectBluetooth() {
        showBluetoothDialog();
    }

    @OnClick(R.id.printer_wrap)
    void gotoSelectPrinter() {
        // false marks a first request, so onSupportPrinterLoad opens the dialog instead of only
        // refreshing its list.
        mPresenter.requestSupportPrinter(false);
    }

    @OnClick(R.id.print_template_wrap)
    void gotoSelectPrintTemplate() {
        // false marks a first request, so onTemplateLoad opens the template dialog rather than
        // refreshing it.
        mPresenter.requestPrintTemplate(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10000 is the presenter's request to turn Bluetooth on.
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            mPresenter.onBluetoothEnabled();
        }
    }

    @Override
    public void onPrintTemplateLoad(List<MyPrintTemplate> templateList, boolean isRefresh) {
        // A true isRefresh comes from the dialog's own onRefresh callback, so the dialog already
        // exists and only its list is replaced. A false value opens or reopens it with the new
        // list.
        if (isRefresh) {
            selectTemplateDialog.setData(templateList);
        } else {
            showTemplateSelectDialog(templateList);
        }
    }

    @Override
    public void onSupportPrinterLoad(List<String> supportPrinterList, boolean isRefresh) {
        if (isRefresh) {
            selectPrinterDialog.setData(supportPrinterList);
        } else {
            showPrinterSelectDialog(supportPrinterList);
        }
    }

    @Override public void bluetoothInvalid(String reason) {
        // Puts the presenter's reason text in the same status line that statusChanged writes to.
        tvConnectStatus.setText(reason);
    }

    private void showPrinterSelectDialog(List<String> supportPrinterList) {
        // The listener is attached only once, when the dialog is created. On every call the dialog
        // is shown and then given the current list.
        if (selectPrinterDialog == null) {
            selectPrinterDialog = new PrinterSelectDialog(mContext);
            selectPrinterDialog.setSelectListener(new PrinterSelectListener() {
                @Override public void onPrinterSelect(String printer) {
                    mPresenter.selectPrinter(printer);
                }

                @Override public void onRefresh() {
                    mPresenter.requestSupportPrinter(true);
                }
            });
        }
        selectPrinterDialog.show(getSupportFragmentManager());
        selectPrinterDialog.setData(supportPrinterList);
    }

    private void showTemplateSelectDialog(List<MyPrintTemplate> templateList) {
        if (selectTemplateDialog == null) {
            selectTemplateDialog = new PrintTemplateSelectDialog(mContext);
            selectTemplateDialog.setSelectListener(new PrintTemplateSelectListener() {
                @Override
                public void onTemplateSelect(MyPrintTemplate template) {
                    mPresenter.selectPrintTemplate(template);
                }

                @Override public void onRefresh() {
                    mPresenter.requestPrintTemplate(true);
                }
            });
        }
        selectTemplateDialog.show(getSupportFragmentManager());
        selectTemplateDialog.setData(templateList);
    }

    private void showBluetoothDialog() {
        // This dialog gets no list when it opens. Scan results arrive later through addResult, and
        // scanning starts from the dialog's startScan callback.
        if (selectBluetoothDialog == null) {
            selectBluetoothDialog = new BluetoothSelectDialog(mContext);
            selectBluetoothDialog.setScanListener(new BluetoothScanListener() {
                @Override
                public void startScan() {
                    mPresenter.startScan();
                }

                @Override
                public void onPrinterSelect(BluetoothScanResult result) {
                    mPresenter.selectBluetooth(result);
                }
            });
        }
        selectBluetoothDialog.show(getSupportFragmentManager());
    }

    @Override
    public void addResult(BluetoothScanResult result) {
        // Scan results and scan state reach the dialog only after it has been created. Anything
        // the presenter reports before the user first opens it is dropped.
        if (selectBluetoothDialog != null) {
            selectBluetoothDialog.setPrinter(result);
        }
    }

    @Override
    public void clearResult() {
        if (selectBluetoothDialog != null) {
            selectBluetoothDialog.clearResult();
        }
    }

    @Override
    public void startScan() {
        if (selectBluetoothDialog != null) {
            selectBluetoothDialog.startScan();
        }
    }

    @Override
    public void scanFinished() {
        if (selectBluetoothDialog != null) {
            selectBluetoothDialog.stopScan();
        }
    }

    @Override
    public void statusChanged(int status) {
        // The spinner is hidden first, so status 2 (connecting) is the only one that shows it. The
        // codes map to: 1 no connection, 3 connected, 4 disconnected, 5 phone has no Bluetooth, 6
        // no Bluetooth permission, 7 connection failed, 8 listening. Any other value clears the
        // text. Only status 3 changes the Print button here.
        pbStatusLoading.setVisibility(View.INVISIBLE);
        switch (status) {
            case 1:
                tvConnectStatus.setText("无蓝牙连接");
                break;
            case 2:
                pbStatusLoading.setVisibility(View.VISIBLE);
                tvConnectStatus.setText("正在连接蓝牙 ...");
                break;
            case 3:
                tvConnectStatus.setText("蓝牙已连接");
                setPrinterButton(true);
                break;
            case 4:
                tvConnectStatus.setText("蓝牙连接已断开");
                break;
            case 5:
                tvConnectStatus.setText("手机不支持蓝牙");
                break;
            case 6:
                tvConnectStatus.setText("没权限使用蓝牙");
                break;
            case 7:
                tvConnectStatus.setText("蓝牙连接失败");
                break;
            case 8:
                tvConnectStatus.setText("蓝牙正在监听");
                break;
            default:
                tvConnectStatus.setText("");
                break;
        }
    }

    @Override
    public void setPrinterInfo(String printer) {
        tvPrinter.setText(StringUtils.notNull(printer));
    }

    @Override
    public void setPrintTemplateInfo(MyPrintTemplate template) {
        // A null template clears the row instead of leaving the previous name on screen.
        if (template != null) {
            tvTemplate.setText(template.getShortDisplayName());
        } else {
            tvTemplate.setText("");
        }
    }

    @Override
    public void setBluetoothInfo(BluetoothScanResult result) {
        // The row reads as the device name followed by its address in brackets. It is cleared when
        // there is no result or the result has no device.
        if (result == null || result.getDevice() == null) {
            tvBluetooth.setText("");
        } else {
            BluetoothDevice device = result.getDevice();
            tvBluetooth.setText(StringUtils.notNull(device.getName()) + " (" + StringUtils.notNull(device.getAddress()) + ")");
        }
    }

    @Override
    public void setPrinterButton(boolean enable) {
        btnPrint.setEnabled(enable);
    }

    @OnClick(R.id.btn_print)
    void onPrintClicked() {
        // currentType and currentId are set only in onCreate, so one instance of this screen
        // always sends the same job.
        mPresenter.print(currentType, currentId);
    }

    @OnClick(R.id.btn_close)
    void onCloseClicked() {
        // The close button takes the same path as the system back key.
        onBackPressed();
    }

    @Override protected int getContextViewId() {
        return R.layout.activity_print;
    }
}
