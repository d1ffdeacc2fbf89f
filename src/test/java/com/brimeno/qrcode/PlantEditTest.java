/*
 * Exercises the plant editor screen: creating a plant from the home add menu, editing a loaded
 * one, deleting with a password and opening an id the server lacks. The editor's fields live on
 * several child pages of one editor fragment. list finds a page's RecyclerView and lays it out so
 * rows can be tapped, while pictures and sub-screens are answered through
 * ShadowActivity.receiveResult. After saving, each test reads the plant back from the API and
 * compares fields joined into one string by fields and extras.
 */
package com.brimeno.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSONObject;
import com.brimeno.qrcode.activity.HomeActivity;
import com.brimeno.qrcode.activity.PlantEditActivity;
import com.brimeno.qrcode.activity.PlantQRCodeExtraEditActivity;
import com.brimeno.qrcode.activity.PlantQRCodePhotoViewerActivity;
import com.brimeno.qrcode.fragment.PlantEditCustomFragment;
import com.brimeno.qrcode.fragment.PlantEditFragment;
import com.brimeno.qrcode.fragment.PlantEditPhotoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PlantEditTest extends AppTestCase {

    /** A picked picture as the gallery hands it back: a file uri. */
    private static Intent picture(String name) throws Exception {
        // Only the data uri is set, as for a single picked picture; the multi-pick case adds
        // ClipData on top of this intent.
        return new Intent().setData(Uri.fromFile(png(name)));
    }

    /** The list of an editor page, laid out as on screen. */
    private static RecyclerView list(PlantEditActivity edit, Class<? extends Fragment> page) {
        // The editor fragment is looked up by its class-name tag, and each editor page is a child
        // fragment inside it.
        Fragment editor = edit.getSupportFragmentManager().findFragmentByTag(PlantEditFragment.class.getName());
        for (Fragment f : editor.getChildFragmentManager().getFragments()) {
            if (!page.isInstance(f)) continue;
            RecyclerView list = f.getView().findViewById(R.id.rv_list);
            // Measuring and laying out at a fixed 1080 by 1920 size binds the visible rows, so
            // findViewHolderForAdapterPosition can return them for tapping.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list;
        }
        // No child page of that class exists; the failure message names the class that was asked
        // for.
        throw new AssertionError(page.getName());
    }

    private static void tapItem(PlantEditActivity edit, Class<? extends Fragment> page, int position) {
        // Fails with a NullPointerException if the position is not among the rows bound by the
        // layout in list.
        list(edit, page).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static <V extends View> List<V> views(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        // Walks the tree depth-first with each view before its children, so get(0) on the result
        // is the first match in layout order.
        if (type.isInstance(root)) found.add(type.cast(root));
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /** Types the text into the field of the dialog shown last. */
    private static void typeInDialog(String text) {
        // Assumes the dialog's first EditText is the one to fill, such as the password field of
        // the delete dialog.
        views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).get(0).setText(text);
    }

    private static void clickInDialog(String text) {
        confirm(text);
        // Leaves time for whatever the dialog button starts, such as a save or a request, before
        // the next step.
        idleFor(100);
    }

    private static PlantEditActivity open(HomeActivity home, int id) {
        PlantEditActivity edit = Robolectric.buildActivity(PlantEditActivity.class, PlantEditActivity.getCallIntent(home, id)).setup().get();
        // For an existing plant, waits until loading ends either way: the save button shows once
        // data arrives, or the status hint gets text when the server refuses. Id 0 is a new plant
        // with nothing to load.
        if (id != 0) waitUntil(() -> edit.findViewById(R.id.topbar_right).getVisibility() == View.VISIBLE || text(edit, R.id.tv_status_hint).length() > 0);
        return edit;
    }

    private static JSONObject plant(int id) throws Exception {
        return postSignedIn("api/plant/detail", "id", String.valueOf(id));
    }

    private static String fields(JSONObject plant, String... keys) {
        StringBuilder b = new StringBuilder();
        // Joins the values with single spaces and no leading space; a missing key gives "null".
        // For example, name 银杏 and light 4 give "银杏 4".
        for (String key : keys) b.append(b.length() > 0 ? " " : "").append(plant.get(key));
        return b.toString();
    }

    private static String extras(JSONObject plant) {
        StringBuilder b = new StringBuilder();
        // Each extra becomes key=value followed by a space, so two extras give "花色=紫 花期=四月 " with
        // a trailing space.
        for (Object e : plant.getJSONArray("extra")) b.append(((JSONObject) e).get("key")).append('=').append(((JSONObject) e).get("value")).append(' ');
        return b.toString();
    }

    private static int plantCount() throws Exception {
        // The total field counts all of the account's plants, not just the rows on page 1.
        return postSignedIn("api/plant/all", "pageNo", "1").getJSONObject("data").getIntValue("total");
    }

    @Test
    public void newPlantFromAddMenuWithEveryPage() throws Exception {
        HomeActivity home = startHome(PHONE, PASSWORD);
        // Tab 2 is the plants tab; its add button opens the menu whose tree entry starts a new
        // plant.
        tab(home, 2);
        tap(home.findViewById(R.id.btn_add));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tree).performClick();
        PlantEditActivity edit = next(home, PlantEditActivity.class);
        ShadowActivity shadow = shadowOf(edit);
        assertEquals("种植植物", text(edit, R.id.topbar_title));
        // The delete button is hidden while the plant has not been saved.
        assertEquals(View.GONE, edit.findViewById(R.id.btn_delete).getVisibility());

        edit.findViewById(R.id.tv_edit_cover).performClick();
        // Answers the cover picker as if a picture was chosen; the cover is uploaded right away,
        // before the plant is saved.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, picture("cover.png"));
        waitToast("封面已上传");

        type(edit, R.id.et_plant_name, "银杏");
        type(edit, R.id.et_latin_name, "Ginkgo biloba");
        ((RatingBar) edit.findViewById(R.id.rb_light)).setRating(4);
        ((CompoundButton) edit.findViewById(R.id.sb_florescence)).setChecked(true);
        edit.findViewById(R.id.tv_florescence).performClick();
        List<NumberPicker> months = views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        // The pickers hold zero-based months: 2 and 5 show as 3月至6月 and are saved as
        // florescence_start 3 and florescence_end 6.
        months.get(0).setValue(2);
        months.get(1).setValue(5);
        clickInDialog("确定");
        assertEquals("3月至6月", text(edit, R.id.tv_florescence));
        type(edit, R.id.et_phylum, "裸子植物门");
        type(edit, R.id.et_family, "银杏科");
        type(edit, R.id.et_story, "活化石");

        list(edit, PlantEditCustomFragment.class).findViewById(R.id.btn_add).performClick();
        // The extra editor refuses a title without content and stays open; only the second tap,
        // with both filled, returns the extra.
        result(edit, PlantQRCodeExtraEditActivity.class, extra -> {
            type(extra, R.id.et_title, "树龄");
            extra.findViewById(R.id.btn_ok).performClick();
            assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
            assertFalse(extra.isFinishing());
            idleFor(100);
            type(extra, R.id.et_content, "百年");
            extra.findViewById(R.id.btn_ok).performClick();
        });

        // Position 0 of the photo page is the add tile, and photos follow from position 1.
        tapItem(edit, PlantEditPhotoFragment.class, 0);
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, picture("photo.png"));

        edit.findViewById(R.id.topbar_right).performClick();
        waitUntil(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Relies on the plant just saved being first on page 1 of the list.
        JSONObject saved = postSignedIn("api/plant/all", "pageNo", "1").getJSONObject("data").getJSONArray("data").getJSONObject(0);
        assertEquals("银杏 Ginkgo biloba 4 裸子植物门 银杏科 活化石 true 3 6", fields(saved, "name", "latin_name", "light",
                "phylum", "family", "story", "has_flower", "florescence_start", "florescence_end"));
        assertTrue(saved.getString("cover_img").startsWith(server.baseUrl() + "uploads/"));
        assertEquals("树龄=百年 ", extras(saved));
        // The compressed JPEG is uploaded, not the picked PNG.
        assertTrue(saved.getJSONArray("photos").getJSONObject(0).getString("url").matches(server.baseUrl() + "uploads/img\\d+\\.jpg"));
    }

    @Test
    public void unsavedPlantNeedsANameAndClosingAsksFirst() throws Exception {
        HomeActivity home = startHome(PHONE, PASSWORD);
        int before = plantCount();
        // Id 0 opens an empty editor, so no loading wait is needed.
        PlantEditActivity edit = open(home, 0);
        ShadowActivity shadow = shadowOf(edit);
        edit.findViewById(R.id.topbar_right).performClick();
        // Saving without a name is refused before anything is sent.
        assertEquals("最少输入植物名称吧", ShadowToast.getTextOfLatestToast());

        edit.findViewById(R.id.tv_edit_cover).performClick();
        // A cancelled picker leaves the cover unchanged and only shows a toast.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals("未选择照片", ShadowToast.getTextOfLatestToast());

        // at most 10 photos; a picked one that is gone by the time of saving stops the save
        type(edit, R.id.et_plant_name, "缺照片");
        tapItem(edit, PlantEditPhotoFragment.class, 0);
        Intent picked = picture("gone.png");
        // Eleven pictures are picked, gone.png first. Only 10 are kept, so the page holds the add
        // tile plus 10 photos, 11 items in all.
        picked.setClipData(ClipData.newRawUri("", picked.getData()));
        for (int i = 0; i < 10; i++) picked.getClipData().addItem(new ClipData.Item(picture("p" + i + ".png").getData()));
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, picked);
        assertEquals("最多添加 10 张照片", ShadowToast.getTextOfLatestToast());
        assertEquals(11, list(edit, PlantEditPhotoFragment.class).getAdapter().getItemCount());
        // Deleting gone.png after picking makes the save fail on that file. The toast names it,
        // the progress dialog closes, the editor stays open and no plant is created.
        assertTrue(new File(picked.getData().getPath()).delete());
        edit.findViewById(R.id.topbar_right).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast().contains("gone.png"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(edit.isFinishing());
        assertEquals(before, plantCount());

        // Back with unsaved input asks first: cancelling keeps the editor open, closing finishes
        // it.
        edit.onBackPressed();
        clickInDialog("取消");
        assertFalse(edit.isFinishing());
        edit.onBackPressed();
        clickInDialog("关闭");
        assertTrue(edit.isFinishing());
    }

    @Test
    public void editKeepsLoadedFieldsReplacesTheTappedExtraAndDropsPhotosDeletedInTheViewer() throws Exception {
        // Loads a plant with two extras and two photos through the API, so every kept field can be
        // compared after the edit.
        int id = newPlant("name", "紫藤", "latin_name", "Wisteria sinensis", "species", "紫藤",
                "phylum", "被子植物门", "summary", "藤本", "light", "3", "story", "古藤", "cover_img", "http://localhost/c.png",
                "has_flower", "1", "florescence_start", "4", "florescence_end", "5",
                "extra", "[{\"key\":\"花色\",\"value\":\"白\"},{\"key\":\"花期\",\"value\":\"四月\"}]",
                "photos", "[{\"url\":\"http://localhost/a.png\"},{\"url\":\"http://localhost/b.png\"}]");
        PlantEditActivity edit = open(startHome(PHONE, PASSWORD), id);
        ShadowActivity shadow = shadowOf(edit);
        assertEquals("编辑植物", text(edit, R.id.topbar_title));
        assertEquals("紫藤", text(edit, R.id.et_plant_name));
        assertEquals("Wisteria sinensis", text(edit, R.id.et_latin_name));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.species_wrap).getVisibility());
        assertEquals("4月至5月", text(edit, R.id.tv_florescence));
        ((CompoundButton) edit.findViewById(R.id.sb_florescence)).setChecked(false);

        // Position 1 holds the first extra, 花色. Changing its content replaces that entry in place,
        // so the order stays 花色 then 花期.
        tapItem(edit, PlantEditCustomFragment.class, 1);
        result(edit, PlantQRCodeExtraEditActivity.class, extra -> {
            assertEquals("花色", text(extra, R.id.et_title));
            type(extra, R.id.et_content, "紫");
            extra.findViewById(R.id.btn_ok).performClick();
        });

        tapItem(edit, PlantEditPhotoFragment.class, 2);
        // Peeked rather than taken, so the same intent can be answered later with the viewer's
        // result.
        Intent started = shadow.peekNextStartedActivity();
        PlantQRCodePhotoViewerActivity viewer = next(edit, PlantQRCodePhotoViewerActivity.class);
        // Position 2 is the second of the two photos, shown as 2/2; after deleting it, one photo
        // is left.
        assertEquals("2/2", text(viewer, R.id.tv_index));
        viewer.findViewById(R.id.btn_delete).performClick();
        clickInDialog("删除");
        assertEquals("1/1", text(viewer, R.id.tv_index));
        // The viewer's result is handed back by hand; with it the editor drops the deleted photo b
        // and keeps a.
        shadow.receiveResult(started, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        type(edit, R.id.et_alias_name, "朱藤");

        edit.findViewById(R.id.topbar_right).performClick();
        waitUntil(edit::isFinishing);
        JSONObject saved = plant(id).getJSONObject("data");
        // the loaded fields are kept; flowering switched off keeps no months
        assertEquals("朱藤 紫藤 Wisteria sinensis 紫藤 被子植物门 藤本 3 古藤 http://localhost/c.png false 0 0", fields(saved, "alias_name",
                "name", "latin_name", "species", "phylum", "summary", "light", "story", "cover_img", "has_flower",
                "florescence_start", "florescence_end"));
        assertEquals("花色=紫 花期=四月 ", extras(saved));
        assertEquals(1, saved.getJSONArray("photos").size());
        assertEquals("http://localhost/a.png", saved.getJSONArray("photos").getJSONObject(0).getString("url"));
    }

    @Test
    public void deleteAsksForThePassword() throws Exception {
        int id = newPlant("name", "待删");
        PlantEditActivity edit = open(startHome(PHONE, PASSWORD), id);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.btn_delete).getVisibility());

        edit.findViewById(R.id.btn_delete).performClick();
        // Delete first asks for confirmation, then opens a dialog for the account password.
        clickInDialog("确定");
        typeInDialog("000000");
        clickInDialog("删除");
        waitToast("密码错误");
        assertFalse(edit.isFinishing());
        // A wrong password leaves the plant in place, so its detail still answers with code 0.
        assertEquals(0, plant(id).getIntValue("code"));

        edit.findViewById(R.id.btn_delete).performClick();
        clickInDialog("确定");
        typeInDialog(PASSWORD);
        clickInDialog("删除");
        waitUntil(edit::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("植物不存在", plant(id).getString("msg"));
    }

    @Test
    public void missingPlantShowsTheErrorAndClosesWithoutAsking() throws Exception {
        // Assumes no plant has id 99999; open waits until the status hint shows the server's
        // refusal.
        PlantEditActivity edit = open(startHome(PHONE, PASSWORD), 99999);
        assertEquals("植物不存在", text(edit, R.id.tv_status_hint));
        edit.onBackPressed();
        // With nothing loaded there is nothing to lose, so back finishes without a dialog.
        assertTrue(edit.isFinishing());
    }
}
