/*
 * Tests the print screen. It connects to a Bluetooth module found by a faked discovery broadcast,
 * then picks a printer and a template from bottom sheets and checks the exact bytes handed to
 * BluetoothSPP. Before each test Bluetooth is on with its permissions granted, sent data is
 * cleared, the library is emptied and the account holds two templates. The printer chosen decides
 * the label commands and their text encoding, and the screen remembers module, printer and
 * template for the next time it opens. Printing is refused until the module, printer, template and
 * connection are all in place, and more than 800 labels need confirming first.
 */
package com.brimeno.qrcode;

import static com.brimeno.qrcode.PrintLibraryTest.libraryQRCode;
import static com.brimeno.qrcode.PrintLibraryTest.libraryTab;
import static com.brimeno.qrcode.PrintLibraryTest.pageList;
import static com.brimeno.qrcode.PrintLibraryTest.tabList;
import static com.brimeno.qrcode.PrintLibraryTest.url;
import static com.brimeno.qrcode.PrintLibraryTest.waitRows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.brimeno.qrcode.activity.HomeActivity;
import com.brimeno.qrcode.activity.PrintActivity;
import com.brimeno.qrcode.activity.QRCodeDetailActivity;
import com.brimeno.qrcode.fragment.QRCodeListFragment;
import com.brimeno.qrcode.views.BluetoothSelectDialog;
import com.brimeno.qrcode.views.PrintTemplateSelectDialog;
import com.brimeno.qrcode.views.PrinterSelectDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;

public class PrintTest extends AppTestCase {
    /**
     * Only MODULE connects; OTHER stands for any other device and is refused as not an official
     * module.
     */
    private static final String MODULE = "98:D3:31:F5:2A:10", OTHER = "11:22:33:44:55:66";

    @Before
    public void printerAtHand() throws Exception {
        // With permissions granted and the adapter on, the print screen does not ask to enable
        // Bluetooth unless a test switches it off.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Clears the data recorded by the previous test, so counts of sent labels start at zero.
        BluetoothSPP.clearSentData();
        postSignedIn("api/qrcode/library/clean");
        // Adds 小标签 and 吊牌 only when the account has no templates, giving the template sheet two
        // rows.
        if (postSignedIn("api/print/mytemplate/all").getJSONArray("data").isEmpty()) {
            postSignedIn("api/print/mytemplate/add", "tid", "1", "name", "小标签");
            postSignedIn("api/print/mytemplate/add", "tid", "2", "name", "吊牌");
        }
    }

    private static HomeActivity printLibrary() throws Exception {
        HomeActivity home = startHome(PHONE, PASSWORD);
        // Waits for the single library row before tapping print.
        libraryTab(home, 1);
        home.findViewById(R.id.btn_print).performClick();
        idleFor(10);
        return home;
    }

    /** Taps the row and returns the bottom sheet it opens. */
    private static View sheet(PrintActivity print, int wrap, Class<?> type) {
        idleFor(10); // a tap right after another in the same frame is ignored (ButterKnife's debouncing)
        print.findViewById(wrap).performClick();
        // Each sheet is a fragment tagged with its class's simple name.
        waitUntil(() -> print.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()) != null);
        return print.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()).getView();
    }

    private static void pick(View sheet, int list, int rows, int index) {
        RecyclerView rv = sheet.findViewById(list);
        waitRows(rv, rows);
        row(rv, index).performClick();
    }

    private static void found(PrintActivity print, String mac) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        // Delivers the device the way a discovery result arrives, as an ACTION_FOUND broadcast
        // with the device and an RSSI.
        print.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_RSSI, (short) -40));
    }

    private static View scan(PrintActivity print) {
        View sheet = sheet(print, R.id.bluetooth_wrap, BluetoothSelectDialog.class);
        sheet.findViewById(R.id.btn_scan).performClick();
        return sheet;
    }

    private static void waitStatus(PrintActivity print, String status) {
        waitUntil(() -> status.equals(text(print, R.id.tv_connect_status)));
    }

    private static void connect(PrintActivity print, int printer, int template) {
        View sheet = scan(print);
        found(print, MODULE);
        // The found module is the only row, and picking it must end in the connected status before
        // the other sheets are used.
        pick(sheet, R.id.rv_bluetooth_list, 1, 0);
        waitStatus(print, "蓝牙已连接");
        // The printer sheet lists 3 printers. The template sheet reuses the rv_bluetooth_list id
        // for its 2 templates.
        pick(sheet(print, R.id.printer_wrap, PrinterSelectDialog.class), R.id.rv_printer, 3, printer);
        pick(sheet(print, R.id.print_template_wrap, PrintTemplateSelectDialog.class), R.id.rv_bluetooth_list, 2, template);
    }

    @Test
    public void printsTheLibraryInGbkAndRemembersTheChoices() throws Exception {
        int id = libraryQRCode("银杏", 2);
        PrintActivity print = next(printLibrary(), PrintActivity.class);
        connect(print, 0, 0);
        // Printer 0 with template 0 is expected to name the first printer and 小标签.
        assertEquals("TSC TTP-244 Pro", text(print, R.id.tv_printer));
        assertEquals("小标签", text(print, R.id.tv_template));
        assertTrue(print.findViewById(R.id.btn_print).isEnabled());
        print.findViewById(R.id.btn_print).performClick();
        waitToast("打印完毕");

        List<byte[]> sent = BluetoothSPP.getSentData();
        // Each unique code is sent as its own label, one byte array each, so 2 codes give 2
        // arrays.
        assertEquals(2, sent.size());
        for (int i = 0; i < 2; i++) {
            JSONObject code = postSignedIn("api/qrcode/library/uniquecode", "id", "" + id)
                    .getJSONObject("data").getJSONArray("data").getJSONObject(i);
            // Labels for printer 0 carry plain command lines encoded as GBK, with the preview url
            // in the QR code and the plant name and unique id as text.
            assertArrayEquals(("SIZE 40 mm,30 mm\r\nGAP 2 mm,0 mm\r\nCLS\r\nQRCODE 16,16,L,5,A,0,\"" + url(code)
                    + "\"\r\nTEXT 180,40,\"TSS24.BF2\",0,1,1,\"银杏\"\r\nTEXT 180,90,\"3\",0,1,1,\""
                    + code.getString("unique_id") + "\"\r\nPRINT 1\r\n").getBytes("GBK"), sent.get(i));
        }

        // a new print screen starts with the last module (connected again), printer and template
        PrintActivity again = next(printLibrary(), PrintActivity.class);
        // Opening the print screen again reconnects to the remembered module without a scan.
        waitStatus(again, "蓝牙已连接");
        assertEquals(" (" + MODULE + ")", text(again, R.id.tv_bluetooth));
        assertEquals("TSC TTP-244 Pro", text(again, R.id.tv_printer));
    }

    @Test
    public void bluetoothTurnedOnAtTheScreensRequestConnectsAndPrints() throws Exception {
        libraryQRCode("银杏", 1);
        // With the adapter off, the print screen asks to enable it first; answering RESULT_OK once
        // it is on lets the connection go ahead.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        PrintActivity print = next(printLibrary(), PrintActivity.class);
        Intent enable = shadowOf(print).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(print).receiveResult(enable, Activity.RESULT_OK, null);
        connect(print, 0, 0);
        print.findViewById(R.id.btn_print).performClick();
        waitToast("打印完毕");
        assertEquals(1, BluetoothSPP.getSentData().size());
    }

    @Test
    public void printsOneUniqueCodeInUtf8() throws Exception {
        int id = libraryQRCode("银杏", 3);
        HomeActivity home = startHome(PHONE, PASSWORD);
        // The QR code list shows at most 10 rows on its first page, so the wait uses the smaller
        // of 10 and the total.
        int shown = Math.min(10, postSignedIn("api/qrcode/all").getJSONObject("data").getIntValue("total"));
        row(tabList(home, 1, QRCodeListFragment.class, shown), 0).performClick();
        QRCodeDetailActivity detail = next(home, QRCodeDetailActivity.class);
        // Page 1 of the QR code detail lists the unique codes; row 1's print button prints that
        // one code alone.
        row(pageList(detail, 1, 3), 1).findViewById(R.id.item_btn_print).performClick();
        PrintActivity print = next(detail, PrintActivity.class);
        assertEquals("即将打印单个二维码", text(print, R.id.tv_subtitle));

        // Printer 2 with template 1 uses another command set, sent as UTF-8 with ^CI28 before the
        // plant name.
        connect(print, 2, 1);
        print.findViewById(R.id.btn_print).performClick();
        waitToast("打印完毕");
        JSONObject code = postSignedIn("api/qrcode/uniquecode/all", "qrcodeId", "" + id)
                .getJSONObject("data").getJSONArray("data").getJSONObject(1);
        assertEquals(1, BluetoothSPP.getSentData().size());
        assertArrayEquals(("^XA\r\n^FO20,20^BQN,2,6^FDQA," + url(code) + "^FS\r\n^FO240,40^CI28^A0N,32,32^FD银杏^FS\r\n"
                + "^FO240,100^A0N,24,24^FD" + code.getString("unique_id") + "^FS\r\n^PQ1\r\n^XZ\r\n").getBytes("UTF-8"),
                BluetoothSPP.getSentData().get(0));
    }

    @Test
    public void printNeedsAnOfficialModuleAPrinterATemplateAndTheConnection() throws Exception {
        libraryQRCode("银杏", 1);
        PrintActivity print = next(printLibrary(), PrintActivity.class);
        View sheet = scan(print);
        found(print, OTHER);
        // OTHER reported twice still gives one row, so the list holds OTHER then MODULE, in the
        // order they were found.
        found(print, OTHER);
        found(print, MODULE);
        pick(sheet, R.id.rv_bluetooth_list, 2, 0);
        waitStatus(print, "蓝牙模块不可用, 请使用官方模块");
        // A refused module keeps the print button disabled.
        assertFalse(print.findViewById(R.id.btn_print).isEnabled());

        pick(sheet(print, R.id.bluetooth_wrap, BluetoothSelectDialog.class), R.id.rv_bluetooth_list, 2, 1);
        waitStatus(print, "蓝牙已连接");
        // The checks come in order: a printer first, then a template, then the connection.
        print.findViewById(R.id.btn_print).performClick();
        waitToast("请先选择打印机");
        pick(sheet(print, R.id.printer_wrap, PrinterSelectDialog.class), R.id.rv_printer, 3, 0);
        print.findViewById(R.id.btn_print).performClick();
        waitToast("请先选择打印模板");
        pick(sheet(print, R.id.print_template_wrap, PrintTemplateSelectDialog.class), R.id.rv_bluetooth_list, 2, 0);

        // a new scan drops the connection
        scan(print).findViewById(R.id.btn_cancel).performClick();
        waitStatus(print, "蓝牙连接已断开");
        print.findViewById(R.id.btn_print).performClick();
        waitToast("请先连接蓝牙");
        assertTrue(BluetoothSPP.getSentData().isEmpty());
    }

    @Test
    public void moreThanEightHundredLabelsAskFirst() throws Exception {
        int id = libraryQRCode("银杏", 100);
        String plant = postSignedIn("api/qrcode/detail", "id", "" + id).getJSONObject("data").getString("plant_id");
        // n runs 200, 300 and on up to 800, then 801. Only the 800 and 801 rounds fill the library
        // and open print.
        for (int n = 200; n <= 801; n += n == 800 ? 1 : 100) {
            postSignedIn("api/qrcode/new", "id", "" + id, "plant_id", plant, "quantity", "" + n);
            if (n < 800) continue;
            postSignedIn("api/qrcode/library/put", "ids", "" + id, "type", "qrcode");
            HomeActivity home = printLibrary();
            if (n == 801) {
                // At 801 nothing starts until the dialog's positive button is tapped; at 800 the
                // print screen starts at once.
                assertNull(shadowOf(home).getNextStartedActivity());
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                assertEquals("一卷标签通常不多于 800 个, 一次不能打印完, 确定要打印吗 ?", shadowOf(dialog).getMessage().toString());
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                idleFor(10);
            }
            assertEquals(PrintActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
