/*
 * Tests the settings screen opened from home's avatar: the profile it loads, the help call, the
 * web pages, the about page, closing it, logging out, and a refused profile load. openSettings
 * waits for the name to fill, because the profile comes from a server reply after the screen
 * starts. Rows are tapped and the looper idled so the next screen or fragment is laid out before
 * it is read. Each web page is checked by the title shown and the URL its WebView last loaded.
 */
package com.brimeno.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.brimeno.qrcode.activity.AuthActivity;
import com.brimeno.qrcode.activity.HomeActivity;
import com.brimeno.qrcode.activity.SettingActivity;
import com.brimeno.qrcode.activity.WebViewActivity;
import com.brimeno.qrcode.fragment.AboutFragment;
import com.brimeno.qrcode.http.EasyHttp;
import com.brimeno.qrcode.model.User;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTestCase {

    /** Home's avatar opens the settings, which show the profile once loaded. */
    static SettingActivity openSettings(HomeActivity home) {
        home.findViewById(R.id.avatar).performClick();
        // next(home, ...) returns the SettingActivity that home started.
        SettingActivity setting = next(home, SettingActivity.class);
        // Waits on a non-empty name instead of a fixed delay, since the profile arrives with the
        // reply.
        waitUntil(() -> text(setting, R.id.tv_name).length() > 0);
        return setting;
    }

    /** The settings of the seed account's new home, with the row's page opened. */
    static SettingActivity openSettingsRow(int row) throws Exception {
        SettingActivity setting = openSettings(startHome(PHONE, PASSWORD));
        setting.findViewById(row).performClick();
        // Idling lets the row's click finish before the caller inspects the page.
        idleFor(100);
        return setting;
    }

    private static void assertPage(SettingActivity setting, int row, String title, String url) {
        setting.findViewById(row).performClick();
        WebViewActivity page = next(setting, WebViewActivity.class);
        assertEquals(title, text(page, R.id.tv_title));
        // The WebView is the first child of the wrap's first child, so these casts depend on that
        // layout.
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) page.findViewById(R.id.webview_wrap)).getChildAt(0)).getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Idled after the checks so the page's pending work has run before the next row is tapped.
        idleFor(100);
    }

    @Test
    public void settingsRowsOpenTheirPages() throws Exception {
        HomeActivity home = startHome(PHONE, PASSWORD);
        SettingActivity setting = openSettings(home);
        assertEquals("绿源苗圃", text(setting, R.id.tv_name));
        // Both lines come from the seed account's profile on the server.
        assertEquals("[ 13800138000    花卉苗木 ]", text(setting, R.id.tv_account));

        setting.findViewById(R.id.wrap_call_help).performClick();
        Intent dial = shadowOf(setting).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // involved.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10000000000", dial.getDataString());
        idleFor(100);

        assertPage(setting, R.id.wrap_help_doc, "帮助文档", "http://app.example/help");
        assertPage(setting, R.id.wrap_agreement, "服务条款", "http://app.example/agreement");

        setting.findViewById(R.id.wrap_about).performClick();
        // The about page is a fragment tagged with its class name; its back button removes it and
        // leaves the settings open.
        View about = setting.getSupportFragmentManager().findFragmentByTag(AboutFragment.class.getName()).getView();
        assertEquals("关于 植物二维码", text(about, R.id.topbar_title));
        about.findViewById(R.id.topbar_back).performClick();
        idleFor(100);
        assertNull(setting.getSupportFragmentManager().findFragmentByTag(AboutFragment.class.getName()));
        assertFalse(setting.isFinishing());

        // The close icon ends the settings without a result; home stays, still signed in.
        setting.findViewById(R.id.topbar_back).performClick();
        assertTrue(setting.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(setting).getResultCode());
        // Robolectric does not pass a finished activity's result back on its own, so home is
        // handed the cancelled result directly.
        shadowOf(home).receiveResult(new Intent(home, SettingActivity.class), Activity.RESULT_CANCELED, null);
        idleFor(100);
        assertFalse(home.isFinishing());
        // A cancelled settings result leaves the user signed in.
        assertTrue(User.getInstance().isLogin());
    }

    @Test
    public void profileLoadErrorShowsServerMessage() throws Exception {
        HomeActivity home = startHome(PHONE, PASSWORD);
        EasyHttp.getCookieJar().removeAll(); // the session has ended on the server
        home.findViewById(R.id.avatar).performClick();
        SettingActivity setting = next(home, SettingActivity.class);
        waitToast("请先登录");
        // The name stays empty because the profile never loaded.
        assertEquals("", text(setting, R.id.tv_name));
    }

    @Test
    public void logoutAfterConfirmGoesToSignIn() throws Exception {
        HomeActivity home = startHome(PHONE, PASSWORD);
        SettingActivity setting = openSettings(home);

        setting.findViewById(R.id.btn_logout).performClick();
        confirm("取消");
        // Cancelling the confirm dialog keeps both the session and the screen.
        idleFor(100);
        assertTrue(User.getInstance().isLogin());
        assertFalse(setting.isFinishing());

        setting.findViewById(R.id.btn_logout).performClick();
        confirm("确定");
        idleFor(100);
        // A confirmed logout toasts, finishes settings, clears the login, and home starts sign-in
        // and finishes too.
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertTrue(setting.isFinishing());
        assertFalse(User.getInstance().isLogin());
        next(home, AuthActivity.class);
        assertTrue(home.isFinishing());
    }
}
