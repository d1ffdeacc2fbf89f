/*
 * Robolectric tests of the profile pages inside the settings screen. Each test opens
 * SettingActivity, finds ProfileFragment and ProfileEditFragment by their fragment tags and taps
 * or types into their views. It then checks three things: the toast, the text on screen and the
 * profile the server stores. idleFor and waitUntil sit between the steps so fragment changes and
 * network replies settle before anything is asserted.
 */
package com.brimeno.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.brimeno.qrcode.activity.PhotoSingleViewerActivity;
import com.brimeno.qrcode.activity.SettingActivity;
import com.brimeno.qrcode.fragment.ProfileEditFragment;
import com.brimeno.qrcode.fragment.ProfileFragment;
import com.brimeno.qrcode.model.User;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends AppTestCase {

    /**
     * The tag is the fragment class's fully qualified name, so this returns null once that
     * fragment is gone. The tests use that null to tell that the editor has closed.
     */
    private static Fragment fragment(SettingActivity setting, Class<?> type) {
        return setting.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    private static JSONObject serverProfile() throws Exception {
        // Reads the profile back from the server, so the assertions prove the change was saved and
        // not only drawn on screen.
        return postSignedIn("api/profile").getJSONObject("data");
    }

    /** Opens the field editor through its row, types the text and saves. */
    private static Fragment edit(SettingActivity setting, int row, String input) {
        fragment(setting, ProfileFragment.class).getView().findViewById(row).performClick();
        // Lets the editor fragment be added before the tag lookup below, which would otherwise
        // find nothing.
        idleFor(100);
        Fragment editor = fragment(setting, ProfileEditFragment.class);
        type(editor.getView(), R.id.et_input, input);
        editor.getView().findViewById(R.id.btn_ok).performClick();
        idleFor(100);
        // Returns the editor even when the save was refused, so a caller can type into it again,
        // as the mobile test does.
        return editor;
    }

    @Test
    public void renameShowsOnProfileAndSettings() throws Exception {
        SettingActivity setting = SettingsTest.openSettingsRow(R.id.wrap_base_profile);
        Fragment profile = fragment(setting, ProfileFragment.class);
        assertEquals("绿源苗圃", text(profile.getView(), R.id.tv_name));

        edit(setting, R.id.wrap_name, "青山苗圃");
        // The editor's tag lookup turning null is taken as the sign that the save finished.
        waitUntil(() -> fragment(setting, ProfileEditFragment.class) == null);
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        assertEquals("青山苗圃", text(profile.getView(), R.id.tv_name));
        assertEquals("青山苗圃", serverProfile().getString("name"));

        // Back on the settings, the changed profile is fetched again.
        profile.getView().findViewById(R.id.topbar_back).performClick();
        // This is the settings activity's own name field, not the fragment's, and it is refilled
        // only after the profile is fetched again.
        waitUntil(() -> text(setting, R.id.tv_name).equals("青山苗圃"));
    }

    @Test
    public void editorRefusesEmptyAndSavesMobileAsTel() throws Exception {
        SettingActivity setting = SettingsTest.openSettingsRow(R.id.wrap_base_profile);
        // A value of only spaces counts as empty: a toast appears and the editor stays open.
        Fragment editor = edit(setting, R.id.wrap_mobile, "   ");
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        assertNotNull(fragment(setting, ProfileEditFragment.class));

        type(editor.getView(), R.id.et_input, "13912345678");
        editor.getView().findViewById(R.id.btn_ok).performClick();
        waitUntil(() -> fragment(setting, ProfileEditFragment.class) == null);
        assertEquals("13912345678", text(fragment(setting, ProfileFragment.class).getView(), R.id.tv_mobile));
        // The value typed in the mobile row is stored on the server under the key "tel".
        assertEquals("13912345678", serverProfile().getString("tel"));
    }

    @Test
    public void pickedAvatarIsUploadedAndShownOnSettings() throws Exception {
        SettingActivity setting = SettingsTest.openSettings(startHome(PHONE, PASSWORD));
        // No avatar yet: tapping it opens nothing.
        setting.findViewById(R.id.iv_avatar).performClick();
        // With no avatar set, tapping it starts no activity.
        assertNull(shadowOf(setting).peekNextStartedActivity());
        idleFor(100);
        setting.findViewById(R.id.wrap_base_profile).performClick();
        idleFor(100);
        Fragment profile = fragment(setting, ProfileFragment.class);
        profile.getView().findViewById(R.id.wrap_avatar).performClick();
        // The avatar row launches a chooser intent, and the shadow feeds results back to it.
        Intent pick = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
        // A cancelled pick with null data only shows the toast.
        shadowOf(setting).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals("未选择照片", ShadowToast.getTextOfLatestToast());

        idleFor(100);
        profile.getView().findViewById(R.id.wrap_avatar).performClick();
        pick = shadowOf(setting).getNextStartedActivity();
        // An OK result carries a file Uri to a generated PNG, which the app uploads.
        shadowOf(setting).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png("avatar.png"))));
        waitToast("头像已更新");
        String avatar = serverProfile().getString("avatar");
        // The stored avatar is a URL under the test server's uploads path.
        assertTrue(avatar, avatar.startsWith(server.baseUrl() + "uploads/"));
        // The local User singleton holds the same URL as the server.
        assertEquals(avatar, User.getInstance().profile.avatar);

        // Back on the settings, the new avatar is fetched and opens in the viewer.
        profile.getView().findViewById(R.id.topbar_back).performClick();
        waitUntil(() -> !User.getInstance().profile.avatar.isEmpty());
        setting.findViewById(R.id.iv_avatar).performClick();
        // The viewer receives the uploaded avatar URL as its "url" extra.
        assertEquals(avatar, next(setting, PhotoSingleViewerActivity.class).getIntent().getStringExtra("url"));
    }
}
