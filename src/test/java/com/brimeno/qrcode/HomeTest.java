/*
 * Tests the home screen: its four bottom tabs and the title, buttons and page fragment that each
 * one shows, and the screens opened by its avatar, add dialog, menu and print button. It also
 * tests the update offer made when the stub server reports a newer version, plain or forced.
 */
package com.brimeno.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.brimeno.qrcode.activity.HomeActivity;
import com.brimeno.qrcode.activity.PlantEditActivity;
import com.brimeno.qrcode.activity.PrintActivity;
import com.brimeno.qrcode.activity.PrintTemplateActivity;
import com.brimeno.qrcode.activity.QRCodeEditActivity;
import com.brimeno.qrcode.activity.SettingActivity;
import com.brimeno.qrcode.fragment.PlantListFragment;
import com.brimeno.qrcode.fragment.PrintLibraryFragment;
import com.brimeno.qrcode.fragment.QRCodeListFragment;
import com.brimeno.qrcode.fragment.StatisticsFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

public class HomeTest extends AppTestCase {

    @Before
    public void currentVersion() {
        server.setVersion(1, "1.0", false);
    }

    /** Asserts the activity started for a result last and the request code the app gave (without the fragment index). */
    static Intent startedForResult(HomeActivity home, Class<?> expected, int requestCode) {
        IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        // The support library's FragmentActivity puts a fragment's index in the high 16 bits of
        // the request code, so masking keeps only the app's own; 0x10000 | 10000 gives 10000.
        assertEquals(requestCode, started.requestCode & 0xffff);
        // Robolectric records the start in the plain queue as well; draining it keeps later
        // peekNextStartedActivity checks from seeing this one.
        shadowOf(home).getNextStartedActivity();
        return started.intent;
    }

    /**
     * add is the expected visibility of the add button, and more that of both the menu and print
     * buttons; each of the four page fragments must be hidden except shown.
     */
    private static void assertTab(HomeActivity home, String title, Class<?> shown, int add, int more) {
        assertEquals(title, text(home, R.id.tv_title));
        assertEquals(add, home.findViewById(R.id.btn_add).getVisibility());
        assertEquals(more, home.findViewById(R.id.btn_more_menu).getVisibility());
        assertEquals(more, home.findViewById(R.id.btn_print).getVisibility());
        for (Class<?> type : Arrays.asList(StatisticsFragment.class, QRCodeListFragment.class,
                PlantListFragment.class, PrintLibraryFragment.class)) {
            assertEquals(type.getSimpleName(), type != shown, child(home, type).isHidden());
        }
    }

    @Test
    public void tabsMenusAndButtonsOpenTheirScreens() throws Exception {
        HomeActivity home = startHome(PHONE, PASSWORD);
        assertTab(home, "植物二维码", StatisticsFragment.class, View.GONE, View.GONE);
        assertNull("nothing opened on start", shadowOf(home).peekNextStartedActivity());

        tap(home.findViewById(R.id.avatar));
        startedForResult(home, SettingActivity.class, 10000);

        tab(home, 1);
        assertTab(home, "二维码", QRCodeListFragment.class, View.VISIBLE, View.GONE);
        for (int id : new int[]{R.id.tv_qrcode, R.id.iv_tree}) {
            tap(home.findViewById(R.id.btn_add));
            Dialog dialog = ShadowDialog.getLatestDialog();
            tap(dialog.findViewById(id));
            // Each choice closes the dialog before starting its edit screen.
            assertFalse(dialog.isShowing());
            Intent started = id == R.id.tv_qrcode ? startedForResult(home, QRCodeEditActivity.class, 10005)
                    : startedForResult(home, PlantEditActivity.class, 10002);
            // Both edit screens are started with id 0 in their extras.
            assertEquals(0, started.getIntExtra("id", -1));
        }

        tab(home, 2);
        assertTab(home, "植物", PlantListFragment.class, View.VISIBLE, View.GONE);
        assertNull("the plant list opens nothing by itself", shadowOf(home).peekNextStartedActivity());
        tab(home, 3);
        assertTab(home, "打印", PrintLibraryFragment.class, View.GONE, View.VISIBLE);

        tap(home.findViewById(R.id.btn_more_menu));
        tap(popup().findViewById(R.id.btn_print_library));
        assertEquals(PrintTemplateActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        tap(home.findViewById(R.id.btn_print));
        Intent print = shadowOf(home).getNextStartedActivity();
        assertEquals(PrintActivity.class.getName(), print.getComponent().getClassName());
        assertFalse("prints the whole library", print.hasExtra("type"));

        tab(home, 0);
        assertTab(home, "植物二维码", StatisticsFragment.class, View.GONE, View.GONE);
        // The version pinned in the @Before equals the installed one, so no offer appears; a newer
        // version shows the offer, as the next test does.
        assertNull("the installed version is the current one", ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void newerVersionDownloadsAndInstalls() throws Exception {
        server.setVersion(2, "2.0", false);
        HomeActivity home = startHome(PHONE, PASSWORD);
        // The version check answers on an OkHttp thread, so the dialog is awaited rather than
        // expected right after start.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 2.0", shadowOf(offer).getTitle().toString());
        // A plain update shows the negative button, so it can be put off.
        assertEquals(View.VISIBLE, offer.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The install intent is started only once the download finishes, so the test waits for it.
        waitStarted(home);
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed to the installer through the app's FileProvider, which has this
        // authority.
        assertEquals("com.brimeno.qrcode.fileprovider", install.getData().getAuthority());
        assertEquals("下载完毕", ShadowToast.getTextOfLatestToast());
        assertFalse("progress closed", ShadowDialog.getLatestDialog().isShowing());
        // The download is saved as update.apk in the app's external files dir and must be 64 KiB
        // long once written.
        assertEquals(64 * 1024, new File(home.getExternalFilesDir(null), "update.apk").length());

        // A forced update can be neither put off nor cancelled.
        server.setVersion(3, "3.0", true);
        HomeActivity forced = startHome(PHONE, PASSWORD);
        // The first offer dialog stays the latest until the new one shows, so the wait is on the
        // new title rather than on any dialog.
        waitUntil(() -> "发现新版本 3.0".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog force = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.GONE, force.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(force).isCancelable());
        assertTrue(force.isShowing());
        // Nothing has been started while the forced offer waits.
        assertNull(shadowOf(forced).peekNextStartedActivity());
    }
}
