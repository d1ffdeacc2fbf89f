/*
 * Tests the page where a newly registered account picks its nature: the checkboxes act as a single
 * choice, and the next button asks for confirmation. A confirmed choice is saved on the server and
 * leads home, while a cancel or a server refusal saves nothing. The stored value is read back by
 * signing in outside the app.
 */
package com.brimeno.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.brimeno.qrcode.activity.HomeActivity;
import com.brimeno.qrcode.activity.NatureSelectActivity;
import com.brimeno.qrcode.http.EasyHttp;
import com.brimeno.qrcode.views.TipDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class NatureSelectTest extends AppTestCase {

    @Test
    public void chosenNatureIsSavedThenHome() throws Exception {
        NatureSelectActivity select = open("13900000021");
        View page = page(select);
        tap(page, R.id.checkbox_business);
        tap(page, R.id.checkbox_park);
        assertTrue(((CheckBox) page.findViewById(R.id.checkbox_park)).isChecked());
        // Ticking a second box clears the first, so only one choice is held.
        assertFalse(((CheckBox) page.findViewById(R.id.checkbox_business)).isChecked());
        assertTrue(page.findViewById(R.id.btn_next).isEnabled());

        tap(page, R.id.btn_next);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation names the chosen option before anything is sent.
        assertEquals("确定选择公园 / 景点吗 ?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitStarted(select);
        assertEquals("已选择 公园 / 景点", ShadowToast.getTextOfLatestToast());
        next(select, HomeActivity.class);
        assertTrue(select.isFinishing());
        // The server now holds 2 for this account, while a refused choice leaves 0, as the second
        // test checks.
        assertEquals(2, nature("13900000021"));
    }

    @Test
    public void cancelSendsNothingAndARefusalShowsTheServersMessage() throws Exception {
        NatureSelectActivity select = open("13900000022");
        View page = page(select);
        tap(page, R.id.checkbox_company);
        tap(page, R.id.btn_next);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog); // no loading dialog: nothing sent

        EasyHttp.getCookieJar().removeAll(); // the session has ended
        tap(page, R.id.btn_next);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With no session cookie the server refuses, and its message is shown as a toast.
        waitToast("请先登录");
        assertTrue(ShadowDialog.getLatestDialog() instanceof TipDialog);
        // The latest dialog is the loading tip, shown for the request and closed after the
        // refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(select).peekNextStartedActivity());
        assertEquals(0, nature("13900000022"));
    }

    /** Starts the app signed in as a new account, which has no nature yet. */
    private static NatureSelectActivity open(String phone) throws Exception {
        // A fresh account has no nature, so the splash page sends it here rather than home. Each
        // test registers its own phone because the server keeps accounts for the whole class.
        register(phone, PASSWORD);
        storeLogin(phone, PASSWORD);
        return next(startApp(), NatureSelectActivity.class);
    }

    private static View page(NatureSelectActivity select) {
        return select.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView();
    }

    private static int nature(String phone) throws Exception {
        // Signs in on a new client and reads nature from the profile in the reply.
        return post("api/login", "user_name", phone, "password", PASSWORD)
                .getJSONObject("data").getJSONObject("profile").getIntValue("nature");
    }
}
