/*
 * Tests the print library tab and its per-code detail screen, and offers waiting helpers that the
 * other print tests import. Each test empties the library first, then fills it through the API
 * with libraryQRCode. It opens home on tab 3 and waits with waitRows until the adapter data and
 * the last row's view are both ready. Detail changes reach the list only when the detail's result
 * is handed back to home, after which the list reloads its counts.
 */
package com.brimeno.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.brimeno.qrcode.activity.HomeActivity;
import com.brimeno.qrcode.activity.PrintLibraryDetailActivity;
import com.brimeno.qrcode.fragment.PrintLibraryFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;

public class PrintLibraryTest extends AppTestCase {

    @Before
    public void emptyLibrary() throws Exception {
        // Starting from an empty library makes the row counts exactly what each test puts in.
        postSignedIn("api/qrcode/library/clean");
    }

    /** A plant with a QR code of count unique codes, put in the print library through the API; the QR code's id. */
    static int libraryQRCode(String plant, int count) throws Exception {
        int id = newQRCode(plant, count);
        // Type qrcode puts the QR code with all of its unique codes into the library, so the row
        // shows count codes.
        postSignedIn("api/qrcode/library/put", "ids", "" + id, "type", "qrcode");
        return id;
    }

    /** Home on its print-library tab, once the list has loaded rows. */
    static RecyclerView libraryTab(HomeActivity home, int rows) {
        // Tab 3 of home is the print library.
        return tabList(home, 3, PrintLibraryFragment.class, rows);
    }

    /** Home on the tab, once its list shows rows. */
    static RecyclerView tabList(HomeActivity home, int index, Class<?> fragment, int rows) {
        tab(home, index);
        RecyclerView list = child(home, fragment).getView().findViewById(R.id.rv_list);
        waitRows(list, rows);
        return list;
    }

    /** The list of the screen's pager page, once it shows rows. */
    static RecyclerView pageList(Activity activity, int index, int rows) {
        RecyclerView list = page(activity, index).findViewById(R.id.rv_list);
        waitRows(list, rows);
        return list;
    }

    static void waitRows(RecyclerView list, int rows) {
        waitUntil(() -> {
            // Each check first idles 20 ms, so pending loads and layouts can run between checks.
            idleFor(20);
            // Waits for both the data size and a bound view of the last row, so row(list, rows -
            // 1) is safe afterwards; for 0 rows only the data is checked.
            return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == rows
                    && (rows == 0 || list.findViewHolderForAdapterPosition(rows - 1) != null);
        });
    }

    /** The preview page of the unique code, as printed. */
    static String url(JSONObject code) {
        // For unique_id u1 and verify_code v2 this gives the base url followed by
        // "preview?unique_id=u1&verify_code=v2", the text the printed QR code must carry.
        return server.baseUrl() + "preview?unique_id=" + code.getString("unique_id") + "&verify_code=" + code.getString("verify_code");
    }

    private static JSONObject libraryCodes(int qrcodeId) throws Exception {
        return postSignedIn("api/qrcode/library/uniquecode", "id", "" + qrcodeId).getJSONObject("data");
    }

    @Test
    public void detailRemovesACodeAndTheListReloads() throws Exception {
        int ginkgo = libraryQRCode("银杏", 3);
        libraryQRCode("桂花", 2);
        HomeActivity home = startHome(PHONE, PASSWORD);
        RecyclerView list = libraryTab(home, 2);
        // The QR code added first, 银杏, is in row 1, below 桂花.
        assertTrue(text(row(list, 1), R.id.tv_name).startsWith("银杏"));
        assertEquals("3", text(row(list, 1), R.id.tv_count));

        row(list, 1).performClick();
        PrintLibraryDetailActivity detail = next(home, PrintLibraryDetailActivity.class);
        RecyclerView codes = detail.findViewById(R.id.rv_list);
        waitRows(codes, 3);
        // The API's first unique code is expected to be the detail's first row.
        String removed = libraryCodes(ginkgo).getJSONArray("data").getJSONObject(0).getString("unique_id");
        assertEquals(removed, text(row(codes, 0), R.id.tv_unique_code));
        row(codes, 0).findViewById(R.id.item_btn_delete).performClick();
        waitRows(codes, 2);
        waitToast("已移除库");
        assertFalse(libraryCodes(ginkgo).toJSONString().contains(removed));

        // Removing a code sets RESULT_OK, which tells home that its list needs reloading.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // The detail's result has to be handed to home by hand here.
        shadowOf(home).receiveResult(detail.getIntent(), Activity.RESULT_OK, null);
        // The reloaded rows have no views until the next layout.
        waitUntil(() -> { idleFor(20); return list.findViewHolderForAdapterPosition(1) != null
                && text(row(list, 1), R.id.tv_count).equals("2"); });
    }

    @Test
    public void longPressRemovesAQRCodeAndTheMenuClearsTheLibrary() throws Exception {
        libraryQRCode("银杏", 1);
        libraryQRCode("桂花", 1);
        HomeActivity home = startHome(PHONE, PASSWORD);
        RecyclerView list = libraryTab(home, 2);

        // Row 0 is 桂花, the later one added, so 银杏 remains after removing it.
        row(list, 0).performLongClick();
        confirm("移出库");
        waitRows(list, 1);
        waitToast("已移出库");
        assertTrue(text(row(list, 0), R.id.tv_name).startsWith("银杏"));
        assertEquals(1, postSignedIn("api/qrcode/library/getqrcode").getJSONArray("data").size());

        tap(home.findViewById(R.id.btn_more_menu));
        popup().findViewById(R.id.btn_clear).performClick();
        confirm("清空");
        waitRows(list, 0);
        waitToast("已清空");
        assertEquals(0, postSignedIn("api/qrcode/library/getqrcode").getJSONArray("data").size());
    }

    @Test
    public void detailShowsTheServersRefusalAndClearsItsQRCode() throws Exception {
        int ginkgo = libraryQRCode("银杏", 2);
        HomeActivity home = startHome(PHONE, PASSWORD);
        row(libraryTab(home, 1), 0).performClick();
        PrintLibraryDetailActivity detail = next(home, PrintLibraryDetailActivity.class);
        RecyclerView codes = detail.findViewById(R.id.rv_list);
        waitRows(codes, 2);

        // the code left the library elsewhere meanwhile
        String first = libraryCodes(ginkgo).getJSONArray("data").getJSONObject(0).getString("id");
        // Removes the first code through the API, as if from another device, with type uniqueCode
        // for a single code.
        postSignedIn("api/qrcode/library/remove", "id", first, "type", "uniqueCode");
        row(codes, 0).findViewById(R.id.item_btn_delete).performClick();
        waitToast("该二维码不在打印库中");
        // The refused removal keeps both rows and leaves the result at RESULT_CANCELED, since
        // nothing changed.
        waitRows(codes, 2);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(detail).getResultCode());

        // Clearing from the detail empties this QR code's codes and finishes with RESULT_OK.
        detail.findViewById(R.id.topbar_right_text).performClick();
        confirm("清空");
        waitUntil(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals(0, libraryCodes(ginkgo).getIntValue("total"));
    }
}
