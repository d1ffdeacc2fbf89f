/*
 * Robolectric tests of the QR-code detail screen, opened from Home's QR-code tab. The static
 * helpers are also used by QRCodeEditTest. qrcodeTab waits for list rows, and openFirst taps row 0
 * and returns the detail activity that starts. codes waits until the unique-code page's adapter
 * holds an exact count, menu picks an item from a row's popup, and typePassword fills in the
 * password dialog. The tests seed data with newQRCode or postSignedIn, act through the views, then
 * confirm the server's state with total. Page 0 of the detail is the info page and page 1 the
 * unique-code list.
 */
package com.brimeno.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.brimeno.qrcode.activity.HomeActivity;
import com.brimeno.qrcode.activity.PhotoSingleViewerActivity;
import com.brimeno.qrcode.activity.QRCodeDetailActivity;
import com.brimeno.qrcode.activity.QRCodeEditActivity;
import com.brimeno.qrcode.activity.WebViewActivity;
import com.brimeno.qrcode.fragment.QRCodeListFragment;
import com.brimeno.qrcode.model.QRCode;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class QRCodeDetailTest extends AppTestCase {

    /** Home's QR-code tab, once its list shows rows. */
    static RecyclerView qrcodeTab(HomeActivity home) {
        tab(home, 1);
        RecyclerView list = child(home, QRCodeListFragment.class).getView().findViewById(R.id.rv_list);
        // A view holder at position 0 means at least one row has been laid out.
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    static QRCodeDetailActivity openFirst(HomeActivity home) {
        row(qrcodeTab(home), 0).performClick();
        return next(home, QRCodeDetailActivity.class);
    }

    /** The unique-code list, once it holds rows items. */
    static RecyclerView codes(QRCodeDetailActivity detail, int rows) {
        RecyclerView list = page(detail, 1).findViewById(R.id.rv_list);
        // It idles 20 between polls and needs both an exact data size and at least one child. For
        // example, codes(detail, 1) after deleting two of three waits until the reloaded adapter
        // holds exactly one item.
        waitUntil(() -> { idleFor(20); return ((BaseQuickAdapter) list.getAdapter()).getData().size() == rows
                && list.getChildCount() > 0; });
        return list;
    }

    static View row(RecyclerView list, int position, int id) {
        return row(list, position).findViewById(id);
    }

    static void menu(View anchor, String item) {
        anchor.performClick();
        clickText(popup(), item);
    }

    static void typePassword(String password) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).setText(password);
        // The dialog stays open when the password is rejected, so the same latest dialog can be
        // filled again by another call.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    static int total(String path, String key, int id) throws Exception {
        // Asks the server for the "total" under data for the given id, sent under the given key.
        return postSignedIn(path, key, "" + id).getJSONObject("data").getIntValue("total");
    }

    @Test
    public void showsTheCodeAndDeletesSelectedUniqueCodesWithThePassword() throws Exception {
        // Seeds a code with 3 unique codes. partya_id 1 shows as "青山园林集团" on the info page.
        int id = newQRCode("银杏", 3, "partya_id", "1", "spec", "胸径 5 cm");
        QRCodeDetailActivity detail = openFirst(startHome(PHONE, PASSWORD));
        RecyclerView list = codes(detail, 3);
        // The counter reads selected/total and starts at 0/3.
        assertEquals("0/3", text(page(detail, 1), R.id.tv_selected_count));

        clickText(detail.findViewById(R.id.tab_strip), "详细信息");
        View info = page(detail, 0);
        waitUntil(() -> text(info, R.id.tv_spec).length() > 0);
        assertEquals("胸径 5 cm", text(info, R.id.tv_spec));
        assertEquals("青山园林集团", text(info, R.id.tv_partya));
        assertEquals("3", text(info, R.id.tv_quantity));
        // The code was created without a location, and the location block is hidden.
        assertEquals(View.GONE, info.findViewById(R.id.location_wrap).getVisibility());

        clickText(detail.findViewById(R.id.tab_strip), "二维码");
        menu(row(list, 0, R.id.item_btn_more), "预览");
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), preview.getComponent().getClassName());
        Request page = new Request.Builder().url(preview.getStringExtra("url")).build();
        // The preview URL is fetched directly and the server must answer 200.
        assertEquals(200, new OkHttpClient().newCall(page).execute().code());

        row(list, 0, R.id.checkbox).performClick();
        row(list, 2, R.id.checkbox).performClick();
        // Checking rows 0 and 2 of three gives 2/3.
        assertEquals("2/3", text(page(detail, 1), R.id.tv_selected_count));
        page(detail, 1).findViewById(R.id.btn_delete_selected).performClick();
        // Deleting asks for confirmation first and then for the password.
        confirm("确定");
        typePassword(PASSWORD);
        waitToast("已删除");
        // The list reloads to the one remaining code, and the server agrees.
        codes(detail, 1);
        assertEquals(1, total("api/qrcode/uniquecode/all", "qrcodeId", id));
    }

    @Test
    public void aWrongPasswordKeepsTheDialogAndTheCodes() throws Exception {
        int id = newQRCode("银杏", 2);
        QRCodeDetailActivity detail = openFirst(startHome(PHONE, PASSWORD));
        RecyclerView list = codes(detail, 2);
        page(detail, 1).findViewById(R.id.btn_delete_selected).performClick();
        // With nothing selected, only a toast appears and no dialog opens.
        assertEquals("请先选择二维码", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        menu(row(list, 1, R.id.item_btn_more), "删除");
        confirm("确定");
        // A password of one space is refused before any request, and the dialog stays for the next
        // attempt.
        typePassword(" ");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        typePassword("654321");
        waitToast("密码错误");
        // A wrong password keeps the dialog showing and both codes remain.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        codes(detail, 2);
        typePassword(PASSWORD);
        waitToast("已删除");
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        codes(detail, 1);
        assertEquals(1, total("api/qrcode/uniquecode/all", "qrcodeId", id));
    }

    @Test
    public void pagesTheUniqueCodesAndPutsTheSelectedOnesOrTheWholeCodeInThePrintLibrary() throws Exception {
        // Empties the print library so the totals below count only this code's entries.
        postSignedIn("api/qrcode/library/clean");
        int id = newQRCode("银杏", 12);
        QRCodeDetailActivity detail = openFirst(startHome(PHONE, PASSWORD));
        View codesPage = page(detail, 1);
        // The code has 12 unique codes, but the first page loads 10.
        codes(detail, 10);
        // Select-all covers only the 10 loaded rows, so the counter reads 10/10.
        codesPage.findViewById(R.id.cb_all).performClick();
        assertEquals("10/10", text(codesPage, R.id.tv_selected_count));
        // Scrolling to position 10 loads the next page, which gives 12 items. The selection stays
        // at 10, so the counter reads 10/12 and select-all is unchecked.
        codes(detail, 10).scrollToPosition(10);
        codes(detail, 12);
        assertEquals("10/12", text(codesPage, R.id.tv_selected_count));
        assertFalse(codesPage.<CheckBox>findViewById(R.id.cb_all).isChecked());
        codesPage.findViewById(R.id.btn_put_in_print_library).performClick();
        waitToast("已入库");
        // Only the 10 selected unique codes enter the library.
        assertEquals(10, total("api/qrcode/library/uniquecode", "id", id));

        clickText(detail.findViewById(R.id.tab_strip), "详细信息");
        // Clears the earlier "已入库" toast so waitToast waits for the new one.
        ShadowToast.reset();
        page(detail, 0).findViewById(R.id.btn_lib).performClick();
        waitToast("已入库");
        // The info page's button puts the whole code in the library, so all 12 are there.
        assertEquals(12, total("api/qrcode/library/uniquecode", "id", id));
    }

    @Test
    public void aCodeCrossesAParcelWithItsOriginAndPartyAAvatar() {
        // As the detail pages' arguments do when Android saves and restores them.
        QRCode code = QRCode.parseDetail(JSONObject.parseObject("{\"id\":3,\"come_from\":\"浙江\","
                + "\"partya\":{\"id\":1,\"name\":\"青山园林集团\",\"avatar\":\"a.png\"}}"), false);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(code, 0);
        // Rewinds the parcel to the start; reading from the write position would find nothing.
        parcel.setDataPosition(0);
        QRCode back = parcel.readParcelable(QRCode.class.getClassLoader());
        // Joins the three restored fields into one string so a single assert checks them all.
        assertEquals("浙江 青山园林集团 a.png", back.comeFrom + " " + back.partyA.name + " " + back.partyA.avatar);
    }

    @Test
    public void aCodeDeletedElsewhereShowsTheServersMessageAndTheEditorClosesWithoutAsking() throws Exception {
        int id = newQRCode("银杏", 1);
        HomeActivity home = startHome(PHONE, PASSWORD);
        RecyclerView list = qrcodeTab(home);
        // The code is deleted on the server after the list has loaded, so row 0 still shows it.
        postSignedIn("api/qrcode/delete", "id", "" + id, "password", PASSWORD);
        row(list, 0).performClick();
        QRCodeDetailActivity detail = next(home, QRCodeDetailActivity.class);
        waitUntil(() -> detail.findViewById(R.id.status_wrap).isShown());
        // The status hint shows the server's message, and the edit action in the top bar is
        // hidden.
        assertEquals("二维码不存在", text(detail, R.id.tv_status_hint));
        assertFalse(detail.findViewById(R.id.topbar_right_text).isShown());

        menu(row(list, 0, R.id.item_btn_more), "编辑");
        QRCodeEditActivity edit = next(home, QRCodeEditActivity.class);
        waitUntil(() -> edit.findViewById(R.id.status_wrap).isShown());
        assertEquals("二维码不存在", text(edit, R.id.tv_status_hint));
        edit.findViewById(R.id.topbar_back).performClick();
        // Back closes the editor at once, with no confirm dialog.
        assertTrue(edit.isFinishing());
    }

    @Test
    public void savesTheCoverFromTheViewerOrTellsWhyNot() throws Exception {
        newQRCode("银杏", 1, "cover_img", server.baseUrl() + "uploads/template-1.png");
        // Seeds two codes, one with an existing cover and one whose cover file is missing. The
        // assertions show that list row 0 is the later code, so toasts[0] is the failure.
        newQRCode("银杏", 1, "cover_img", server.baseUrl() + "uploads/gone.png");
        HomeActivity home = startHome(PHONE, PASSWORD);
        RecyclerView list = qrcodeTab(home);
        String[] toasts = new String[2];
        for (int row = 0; row < 2; row++) {
            row(list, row).performClick();
            QRCodeDetailActivity detail = next(home, QRCodeDetailActivity.class);
            View info = page(detail, 0);
            clickText(detail.findViewById(R.id.tab_strip), "详细信息");
            info.findViewById(R.id.iv_image).performClick();
            // Clears old toasts so the wait below catches the toast from this save.
            ShadowToast.reset();
            next(detail, PhotoSingleViewerActivity.class).findViewById(R.id.btn_save).performClick();
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            toasts[row] = ShadowToast.getTextOfLatestToast();
        }
        assertEquals("图片保存失败: 下载失败 (404)", toasts[0]);
        assertTrue(toasts[1], toasts[1].startsWith("图片已保存到 "));
        // The success toast carries the saved path, and that file must be non-empty.
        assertTrue(new File(toasts[1].substring("图片已保存到 ".length())).length() > 0);
    }
}
