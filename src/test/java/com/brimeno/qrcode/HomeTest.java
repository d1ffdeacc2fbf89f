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
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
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

    /** A new plant with a QR code of that many labels, made over the API; returns the QR code's id. */
    static int newQRCode(int quantity) throws Exception {
        int plant = postSignedIn("api/plant/modify", "id", "0", "name", "银杏").getJSONObject("data").getIntValue("id");
        return postSignedIn("api/qrcode/new", "id", "0", "plant_id", "" + plant, "quantity", "" + quantity)
                .getJSONObject("data").getIntValue("id");
    }

    /** The first view under root that shows the text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static Fragment child(HomeActivity home, Class<?> type) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fl_container)
                .getChildFragmentManager().findFragmentByTag(type.getName());
    }

    static void tab(HomeActivity home, int index) {
        tap(((ViewGroup) home.findViewById(R.id.main_tab)).getChildAt(index));
    }

    /** A tap, then the frame after it (ButterKnife ignores a second tap within the same frame). */
    static void tap(View view) {
        view.performClick();
        idleFor(10);
    }

    /** Asserts the activity started for a result last and the request code the app gave (without the fragment index). */
    static Intent startedForResult(HomeActivity home, Class<?> expected, int requestCode) {
        IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode & 0xffff);
        shadowOf(home).getNextStartedActivity();
        return started.intent;
    }

    private static void assertTab(HomeActivity home, String title, Class<?> shown, int add, int more) {
        assertEquals(title, ((TextView) home.findViewById(R.id.tv_title)).getText().toString());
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
        postSignedIn("api/qrcode/library/put", "ids", "" + newQRCode(2), "type", "qrcode");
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
            assertFalse(dialog.isShowing());
            Intent started = id == R.id.tv_qrcode ? startedForResult(home, QRCodeEditActivity.class, 10005)
                    : startedForResult(home, PlantEditActivity.class, 10002);
            assertEquals(0, started.getIntExtra("id", -1));
        }

        tab(home, 2);
        assertTab(home, "植物", PlantListFragment.class, View.VISIBLE, View.GONE);
        assertNull("the plant list opens nothing by itself", shadowOf(home).peekNextStartedActivity());
        tab(home, 3);
        assertTab(home, "打印", PrintLibraryFragment.class, View.GONE, View.VISIBLE);

        tap(home.findViewById(R.id.btn_more_menu));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_print_library));
        assertEquals(PrintTemplateActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        tap(home.findViewById(R.id.btn_print));
        Intent print = shadowOf(home).getNextStartedActivity();
        assertEquals(PrintActivity.class.getName(), print.getComponent().getClassName());
        assertFalse("prints the whole library", print.hasExtra("type"));

        RecyclerView library = child(home, PrintLibraryFragment.class).getView().findViewById(R.id.rv_list);
        waitUntil(() -> ((BaseQuickAdapter) library.getAdapter()).getData().size() == 1);
        tap(home.findViewById(R.id.btn_more_menu));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_clear));
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "清空"));
        waitUntil(() -> ((BaseQuickAdapter) library.getAdapter()).getData().isEmpty());
        assertTrue(postSignedIn("api/qrcode/library/getqrcode").getJSONArray("data").isEmpty());

        tab(home, 0);
        assertTab(home, "植物二维码", StatisticsFragment.class, View.GONE, View.GONE);
        assertNull("the installed version is the current one", ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void newerVersionDownloadsAndInstalls() throws Exception {
        server.setVersion(2, "2.0", false);
        HomeActivity home = startHome(PHONE, PASSWORD);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 2.0", shadowOf(offer).getTitle().toString());
        assertEquals(View.VISIBLE, offer.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitStarted(home);
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.brimeno.qrcode.fileprovider", install.getData().getAuthority());
        assertEquals("下载完毕", ShadowToast.getTextOfLatestToast());
        assertFalse("progress closed", ShadowDialog.getLatestDialog().isShowing());
        assertEquals(64 * 1024, new File(home.getExternalFilesDir(null), "update.apk").length());

        // A forced update can be neither put off nor cancelled.
        server.setVersion(3, "3.0", true);
        HomeActivity forced = startHome(PHONE, PASSWORD);
        waitUntil(() -> "发现新版本 3.0".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog force = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.GONE, force.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(force).isCancelable());
        assertTrue(force.isShowing());
        assertNull(shadowOf(forced).peekNextStartedActivity());
    }
}
