/*
 * Tests the print template screen reached from the print library menu. Page 0 lists my templates
 * and page 1 the template market; detail screens add, rename, mark as default or delete a
 * template. Every test starts with none of mine and checks each change through the API list from
 * mine. The templates screen picks up changes by reloading on restart or through the result of my
 * template's detail.
 */
package com.brimeno.qrcode;

import static com.brimeno.qrcode.PrintLibraryTest.libraryTab;
import static com.brimeno.qrcode.PrintLibraryTest.pageList;
import static com.brimeno.qrcode.PrintLibraryTest.waitRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brimeno.qrcode.activity.HomeActivity;
import com.brimeno.qrcode.activity.MyPrintTemplateDetailActivity;
import com.brimeno.qrcode.activity.PrintTemplateActivity;
import com.brimeno.qrcode.activity.PrintTemplateMarketDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class PrintTemplateTest extends AppTestCase {

    @Before
    public void noTemplatesOfMine() throws Exception {
        // Deletes every template of mine before each test, so the lists start from what the test
        // adds.
        for (Object t : mine()) postSignedIn("api/print/mytemplate/delete", "id", ((JSONObject) t).getString("id"));
    }

    private static JSONArray mine() throws Exception {
        return postSignedIn("api/print/mytemplate/all").getJSONArray("data");
    }

    /** The print-library menu's templates entry, from a new home. */
    private static ActivityController<PrintTemplateActivity> templates() throws Exception {
        HomeActivity home = startHome(PHONE, PASSWORD);
        // Waits for the empty library list before opening the menu.
        libraryTab(home, 0);
        home.findViewById(R.id.btn_more_menu).performClick();
        popup().findViewById(R.id.btn_print_library).performClick();
        // Built from the started intent so the test can drive this screen's lifecycle through the
        // controller.
        return Robolectric.buildActivity(PrintTemplateActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    private static Dialog typeName(Dialog dialog, String name) {
        ((EditText) dialog.findViewById(R.id.et_name)).setText(name);
        return dialog;
    }

    @Test
    public void marketTemplateJoinsMineUnderACustomNameAsDefault() throws Exception {
        ActivityController<PrintTemplateActivity> controller = templates();
        Activity templates = controller.get();
        clickText(templates.findViewById(R.id.tab_strip), "模板市集");
        // Page 1 is the market, expected to offer two templates.
        RecyclerView market = pageList(templates, 1, 2);

        row(market, 1).performClick();
        // Stopping the templates screen while the detail is open lets the later restart bring back
        // its reload.
        controller.pause().stop();
        PrintTemplateMarketDetailActivity detail = next(templates, PrintTemplateMarketDetailActivity.class);
        assertEquals("大号吊牌", text(detail, R.id.tv_name));
        assertEquals("60mm x 40mm", text(detail, R.id.tv_spec));
        detail.findViewById(R.id.btn_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The name dialog starts filled with the market template's name.
        assertEquals("大号吊牌", text(dialog.getWindow().getDecorView(), R.id.et_name));
        typeName(dialog, " 苗圃吊牌 ").findViewById(R.id.cb_default).performClick();
        confirm("加入");
        waitToast("已加入我的模板");
        assertFalse(dialog.isShowing());
        JSONObject added = mine().getJSONObject(0);
        // The padded name " 苗圃吊牌 " is saved trimmed.
        assertEquals("苗圃吊牌", added.getString("name"));
        assertEquals(1, added.getIntValue("is_default"));

        // back on the templates screen, my list has reloaded
        controller.restart().resume();
        RecyclerView list = pageList(templates, 0, 1);
        assertEquals("苗圃吊牌", text(row(list, 0), R.id.tv_title));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_default).getVisibility());
    }

    @Test
    public void withoutATemplateTheDetailsOpenNoDialog() {
        // Built without an intent, so there is no template: the screen shows its error hint, and
        // neither the add button nor the name row opens a dialog.
        Activity market = Robolectric.buildActivity(PrintTemplateMarketDetailActivity.class).setup().get();
        assertEquals("数据出错", text(market, R.id.tv_status_hint));
        market.findViewById(R.id.btn_add).performClick();
        Robolectric.buildActivity(MyPrintTemplateDetailActivity.class).setup().get().findViewById(R.id.ll_name).performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void myTemplateBecomesDefaultIsRenamedAndDeleted() throws Exception {
        // 甲 from market template 1 starts as the default; 乙 from template 2 does not.
        postSignedIn("api/print/mytemplate/add", "tid", "1", "name", "甲", "is_default", "1");
        postSignedIn("api/print/mytemplate/add", "tid", "2", "name", "乙");
        Activity templates = templates().get();
        RecyclerView list = pageList(templates, 0, 2);

        row(list, 1).performClick();
        MyPrintTemplateDetailActivity detail = next(templates, MyPrintTemplateDetailActivity.class);
        assertEquals("乙", text(detail, R.id.tv_name));
        // The alias row shows the market template's name, 大号吊牌 for template 2.
        assertEquals("大号吊牌", text(detail, R.id.tv_alias_name));
        detail.findViewById(R.id.btn_default).performClick();
        waitToast("已设为默认打印模板");
        // Index 1 of mine is 乙, which is now the default.
        assertEquals(1, mine().getJSONObject(1).getIntValue("is_default"));

        // Lets a frame pass so the next tap is not ignored as following the last one too closely.
        idleFor(10);
        detail.findViewById(R.id.ll_name).performClick();
        // A blank name is refused: the dialog stays open and the shown name is unchanged.
        Dialog dialog = typeName(ShadowDialog.getLatestDialog(), " ");
        clickText(dialog.getWindow().getDecorView(), "修改");
        waitToast("模板名称不能为空");
        assertTrue(dialog.isShowing());
        assertEquals("乙", text(detail, R.id.tv_name));
        typeName(dialog, "丙");
        clickText(dialog.getWindow().getDecorView(), "修改");
        waitUntil(() -> "丙".equals(text(detail, R.id.tv_name)));
        assertFalse(dialog.isShowing());
        assertEquals("丙", mine().getJSONObject(1).getString("name"));

        idleFor(10);
        detail.findViewById(R.id.btn_delete).performClick();
        confirm("删除");
        waitUntil(detail::isFinishing);
        assertEquals(1, mine().size());
        // The detail's result has to be handed back by hand; with it the list reloads to the one
        // template left, 甲.
        shadowOf(templates).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), null);
        waitRows(list, 1);
        assertEquals("甲", text(row(list, 0), R.id.tv_title));
    }
}
