/*
 * Drives the settings password page under Robolectric. Each test signs in to the home screen,
 * opens the page through the settings screen and fills both fields with modify. It then checks the
 * toast, the sign-in state and which password the server accepts for login afterwards. A
 * successful change must finish the page, sign the user out and send home on to the auth screen.
 * Rejected input must leave the page, home, the session and the old password as they were.
 */
package com.brimeno.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brimeno.qrcode.activity.AuthActivity;
import com.brimeno.qrcode.activity.HomeActivity;
import com.brimeno.qrcode.activity.SettingActivity;
import com.brimeno.qrcode.model.User;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PasswordTest extends AppTestCase {

    /** Types both passwords on the password page and taps the button. */
    private static void modify(SettingActivity setting, String oldPassword, String newPassword) {
        type(setting, R.id.et_old_password, oldPassword);
        type(setting, R.id.et_new_password, newPassword);
        setting.findViewById(R.id.btn_modify).performClick();
        // Gives the button's request time to answer, so the caller's toast check sees this
        // attempt's result and not one left from an earlier attempt.
        idleFor(100);
    }

    private static SettingActivity openPassword(HomeActivity home) {
        // The password page is a row on the settings screen, so opening it reuses SettingsTest's
        // way there and then taps that row.
        SettingActivity setting = SettingsTest.openSettings(home);
        setting.findViewById(R.id.wrap_password).performClick();
        idleFor(100);
        return setting;
    }

    @Test
    public void changedPasswordSignsOut() throws Exception {
        String phone = "13900000019";
        // A phone number of its own keeps this test's password change away from the shared PHONE
        // account that the other tests sign in with.
        register(phone, PASSWORD);
        postAs(phone, PASSWORD, "api/nature", "nature", "1");
        HomeActivity home = startHome(phone, PASSWORD);
        SettingActivity setting = openPassword(home);

        modify(setting, PASSWORD, "abc123");
        waitUntil(setting::isFinishing);
        assertEquals("密码已修改, 请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(User.getInstance().isLogin());
        next(home, AuthActivity.class);
        assertTrue(home.isFinishing());
        // A login code of 0 with the new password shows the change reached the server, not only
        // the local session.
        assertEquals(0, post("api/login", "user_name", phone, "password", "abc123").getIntValue("code"));
    }

    @Test
    public void emptyOrWrongOldPasswordKeepsThePage() throws Exception {
        HomeActivity home = startHome(PHONE, PASSWORD);
        SettingActivity setting = openPassword(home);

        // A single space is refused as an empty old password, so the field is judged after
        // trimming. Both empty checks answer at once, which is why the latest toast can be read
        // without waiting.
        modify(setting, " ", "abc123");
        assertEquals("旧密码不能为空", ShadowToast.getTextOfLatestToast());
        modify(setting, PASSWORD, "");
        assertEquals("新密码不能为空", ShadowToast.getTextOfLatestToast());

        // A wrong old password is refused only by the server, so the test waits for the toast
        // instead of reading it straight away.
        modify(setting, "654321", "abc123");
        waitToast("原密码错误");
        assertFalse(setting.isFinishing());
        assertFalse(home.isFinishing());
        assertTrue(User.getInstance().isLogin());
        // The shared account still logs in with its original password.
        assertEquals(0, post("api/login", "user_name", PHONE, "password", PASSWORD).getIntValue("code"));
    }
}
