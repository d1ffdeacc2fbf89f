/*
 * Robolectric tests of the QR-code editor, covering create, edit, validation and delete, and
 * reusing helpers from QRCodeDetailTest. pick runs the select activity through result, and
 * pickImages returns files to a picture field as ClipData. newCodeEditor opens the editor from
 * Home's add dialog, and save taps the top-bar action and asserts the toast that follows. Each
 * test checks the server's code list from codes() against what was entered. The editor's pages are
 * 0 for the base form, 1 for custom extras and 2 for the photo set.
 */
package com.brimeno.qrcode;

import static com.brimeno.qrcode.QRCodeDetailTest.qrcodeTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brimeno.qrcode.activity.HomeActivity;
import com.brimeno.qrcode.activity.PlantPartyALocationSelectActivity;
import com.brimeno.qrcode.activity.PlantQRCodeExtraEditActivity;
import com.brimeno.qrcode.activity.QRCodeDetailActivity;
import com.brimeno.qrcode.activity.QRCodeEditActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class QRCodeEditTest extends AppTestCase {

    /** Taps a picker field and the row of the plant / party A / location list it opens. */
    static void pick(Activity edit, View field, int row) {
        field.performClick();
        // The lambda waits for the requested row in the opened select activity and taps it.
        result(edit, PlantPartyALocationSelectActivity.class, select -> {
            RecyclerView list = select.findViewById(R.id.rv_list);
            waitUntil(() -> list.findViewHolderForAdapterPosition(row) != null);
            row(list, row).performClick();
        });
    }

    /** Taps a picture field and hands the local files back as the system picker would (request 188). */
    static void pickImages(Activity edit, View field, File... files) {
        field.performClick();
        // Builds the ClipData from files[0] and adds the rest as items, so at least one file must
        // be passed.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        Intent data = new Intent();
        data.setClipData(clip);
        // Answers the intent the tap just started with an OK result carrying the clip.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK, data);
        idleFor(100);
    }

    /** The editor for a new QR code, opened from Home's add menu on the QR-code tab. */
    static QRCodeEditActivity newCodeEditor(HomeActivity home) {
        qrcodeTab(home);
        home.findViewById(R.id.btn_add).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // The add button opens a dialog, and "新建二维码" is the entry that opens the editor.
        confirm("新建二维码");
        return next(home, QRCodeEditActivity.class);
    }

    static void save(QRCodeEditActivity edit, String toast) {
        // Clears old toasts so the wait sees only this save's toast, which must then match
        // exactly.
        ShadowToast.reset();
        edit.findViewById(R.id.topbar_right).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        idleFor(100);
    }

    static JSONObject codes() throws Exception {
        return postSignedIn("api/qrcode/all").getJSONObject("data");
    }

    @Test
    public void createsACodeWithPickedPlantPartyALocationCoverPhotosAndExtras() throws Exception {
        int plant = newPlant("name", "银杏");
        QRCodeEditActivity edit = newCodeEditor(startHome(PHONE, PASSWORD));
        View base = page(edit, 0);
        pick(edit, base.findViewById(R.id.tv_plant), 0);
        // Row 1 of the party A list is "滨江花木公司"; its id is 2 in the saved code below.
        pick(edit, base.findViewById(R.id.tv_partya), 1);
        pick(edit, base.findViewById(R.id.tv_location), 0);
        assertEquals("滨江花木公司", text(base, R.id.tv_partya));
        type(base, R.id.et_quantity, "3");
        type(base, R.id.et_remark, "南门");
        // The birthday picker opens on today, within its range.
        idleFor(10);
        base.findViewById(R.id.tv_birthday).performClick();
        // Confirming the date dialog without changes keeps its starting date, which must be today.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(base, R.id.tv_birthday));
        pickImages(edit, base.findViewById(R.id.iv_image), png("cover.png"));

        clickText(edit.findViewById(R.id.tab_strip), "自定义");
        View extras = page(edit, 1);
        waitUntil(() -> extras.findViewById(R.id.btn_add) != null);
        extras.findViewById(R.id.btn_add).performClick();
        result(edit, PlantQRCodeExtraEditActivity.class, extra -> {
            extra.findViewById(R.id.btn_ok).performClick();
            // An empty title is refused with a toast; the title and content are typed afterwards.
            assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
            idleFor(100);
            type(extra, R.id.et_title, "树龄");
            type(extra, R.id.et_content, "百年");
            extra.findViewById(R.id.btn_ok).performClick();
        });

        clickText(edit.findViewById(R.id.tab_strip), "照片集");
        RecyclerView photos = page(edit, 2).findViewById(R.id.rv_list);
        waitUntil(() -> photos.findViewHolderForAdapterPosition(1) != null);
        // Tapping the photo list's item at position 1 opens the picker, which is handed two files.
        pickImages(edit, photos.findViewHolderForAdapterPosition(1).itemView, png("a.png"), png("b.png"));

        save(edit, "二维码已生成");
        assertTrue(edit.isFinishing());
        JSONObject code = codes().getJSONArray("data").getJSONObject(0);
        // Joins plant id, quantity, partya_id, location_id and remarks into one string. For
        // example, location row 0 is saved as 1 and party A row 1 as 2.
        assertEquals(plant + ",3,2,1,南门", plant + "," + code.get("quantity") + "," + code.get("partya_id") + ","
                + code.get("location_id") + "," + code.get("remarks"));
        assertEquals("百年", code.getJSONArray("extra").getJSONObject(0).getString("value"));
        JSONArray saved = code.getJSONArray("photos");
        assertEquals(2, saved.size());
        for (String url : new String[]{code.getString("cover_img"), saved.getJSONObject(1).getString("url")}) {
            // The cover and the second photo must both be served with 200, which shows they were
            // uploaded.
            assertEquals(url, 200, new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().code());
        }
    }

    @Test
    public void editsFromTheDetailThenDeletesWithThePassword() throws Exception {
        String photo = server.baseUrl() + "uploads/template-1.png";
        int id = newQRCode("银杏", 2, "remarks", "旧备注", "photos", "[{\"url\":\"" + photo + "\"}]");
        HomeActivity home = startHome(PHONE, PASSWORD);
        QRCodeDetailActivity detail = QRCodeDetailTest.openFirst(home);
        waitUntil(() -> detail.findViewById(R.id.topbar_right_text).isShown());
        detail.findViewById(R.id.topbar_right_text).performClick();
        // Tapping edit finishes the detail activity as it opens the editor.
        assertTrue(detail.isFinishing());
        QRCodeEditActivity edit = next(detail, QRCodeEditActivity.class);
        View base = page(edit, 0);
        // When editing an existing code, the plant and quantity are locked.
        assertFalse(base.findViewById(R.id.tv_plant).isEnabled());
        assertFalse(base.findViewById(R.id.et_quantity).isEnabled());
        assertEquals("2 旧备注", text(base, R.id.et_quantity) + " " + text(base, R.id.et_remark));
        type(base, R.id.et_remark, "新备注");
        clickText(edit.findViewById(R.id.tab_strip), "照片集");
        RecyclerView photos = page(edit, 2).findViewById(R.id.rv_list);
        waitUntil(() -> photos.findViewHolderForAdapterPosition(2) != null);
        pickImages(edit, photos.findViewHolderForAdapterPosition(1).itemView, png("c.png"));
        save(edit, "已保存");
        JSONObject code = codes().getJSONArray("data").getJSONObject(0);
        assertEquals("新备注", code.getString("remarks"));
        // The existing photo keeps its URL at index 0, and the new upload is added at index 1.
        assertEquals(photo, code.getJSONArray("photos").getJSONObject(0).getString("url"));
        // The compressed JPEG is uploaded, not the picked PNG.
        assertTrue(code.getJSONArray("photos").getJSONObject(1).getString("url").matches(server.baseUrl() + "uploads/img\\d+\\.jpg"));

        QRCodeDetailTest.menu(QRCodeDetailTest.row(qrcodeTab(home), 0, R.id.item_btn_more), "编辑");
        edit = next(home, QRCodeEditActivity.class);
        page(edit, 0).findViewById(R.id.btn_delete).performClick();
        confirm("删除");
        QRCodeDetailTest.typePassword(PASSWORD);
        waitToast("已删除");
        assertTrue(edit.isFinishing());
        // The server now answers a detail request for this id with the "二维码不存在" message.
        assertEquals("二维码不存在", postSignedIn("api/qrcode/detail", "id", "" + id).getString("msg"));
    }

    @Test
    public void checksTheFormAndStopsWhenAPictureCannotBeSent() throws Exception {
        newPlant("name", "银杏");
        // The total is recorded first so the test can show that no code was created.
        int before = codes().getIntValue("total");
        QRCodeEditActivity edit = newCodeEditor(startHome(PHONE, PASSWORD));
        View base = page(edit, 0);
        // Validation runs in this order: plant, then quantity, then the limit. With the plant
        // picked, 101 is refused and 100 is accepted.
        save(edit, "请选择植物");
        pick(edit, base.findViewById(R.id.tv_plant), 0);
        save(edit, "请输入二维码数量");
        type(base, R.id.et_quantity, "101");
        save(edit, "每次最多能生成 100 枚二维码");
        type(base, R.id.et_quantity, "100");

        base.findViewById(R.id.iv_image).performClick();
        // A cancelled picture pick only shows a toast.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals("未选择照片", ShadowToast.getTextOfLatestToast());
        idleFor(100);
        // The picked picture is gone by the time it is to be compressed and sent.
        File gone = png("gone.png");
        pickImages(edit, base.findViewById(R.id.iv_image), gone);
        // The file is deleted after it is picked, so the save fails when it tries to compress and
        // send it.
        assertTrue(gone.delete());
        save(edit, "图片不存在: " + gone.getPath());
        // After the failure no dialog is left showing, and the server total is unchanged.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(before, codes().getIntValue("total"));

        edit.findViewById(R.id.topbar_back).performClick();
        // Back first asks for confirmation, and the editor closes only after "关闭" is tapped.
        assertFalse(edit.isFinishing());
        confirm("关闭");
        assertTrue(edit.isFinishing());
    }
}
