/*
 * Tests the feedback form reached from the settings: a filled form is posted and the page closes,
 * while blank content is refused on the device and an empty contact is still sent.
 */
package com.brimeno.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.brimeno.qrcode.activity.SettingActivity;
import com.brimeno.qrcode.fragment.FeedbackFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class FeedbackTest extends AppTestCase {

    private static Fragment form(SettingActivity setting) {
        // Looks the form up by its class name as a tag, so this returns null once the page has
        // been removed; the tests wait on that.
        return setting.getSupportFragmentManager().findFragmentByTag(FeedbackFragment.class.getName());
    }

    /** Fills the form and taps the toolbar's 提交. */
    private static void submit(SettingActivity setting, String content, String contact) {
        View page = form(setting).getView();
        type(page, R.id.et_content, content);
        type(page, R.id.et_contact, contact);
        page.findViewById(R.id.topbar_right_text).performClick();
        // Lets the click's work, and any toast it shows, run on the main looper before the caller
        // checks.
        idleFor(100);
    }

    @Test
    public void feedbackIsSentAndThePageCloses() throws Exception {
        // The server lives for the whole class, so counts are taken relative to what earlier tests
        // left.
        int before = server.feedbacks().size();
        SettingActivity setting = SettingsTest.openSettingsRow(R.id.wrap_feedback);
        submit(setting, "标签上的字太小", "qq 12345");
        waitUntil(() -> form(setting) == null);
        assertEquals("感谢您的反馈, 我会及时处理.", ShadowToast.getTextOfLatestToast());
        List<JSONObject> all = server.feedbacks();
        assertEquals(before + 1, all.size());
        // The new entry is expected at index before, that is, appended after the earlier ones.
        assertEquals("标签上的字太小", all.get(before).getString("content"));
        assertEquals("qq 12345", all.get(before).getString("contact"));
    }

    @Test
    public void contentIsRequiredContactIsNot() throws Exception {
        int before = server.feedbacks().size();
        SettingActivity setting = SettingsTest.openSettingsRow(R.id.wrap_feedback);
        submit(setting, "  ", "qq 12345");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNotNull(form(setting));

        submit(setting, "希望支持更多打印机", "");
        // The app's reply, not only the server's count, or it lands in the next test.
        waitUntil(() -> form(setting) == null);
        assertEquals(before + 1, server.feedbacks().size());
        assertEquals("", server.feedbacks().get(before).getString("contact"));
    }
}
