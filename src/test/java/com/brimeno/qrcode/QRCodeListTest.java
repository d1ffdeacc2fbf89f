/*
 * Drives the QR code tab of the home screen under Robolectric against the test server, and checks
 * it against what the server reports. showList must run first, because rows, atEnd, shown and menu
 * all read the rv field it sets. atEnd and shown scroll the RecyclerView and idle the main looper
 * until the wanted position is bound, since positions off screen have no view holder. Tests open
 * screens by tapping rows and menu entries, and read the intents Robolectric records. They force
 * failed loads by clearing the cookie jar.
 */
package com.brimeno.qrcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.brimeno.qrcode.activity.HomeActivity;
import com.brimeno.qrcode.activity.PrintActivity;
import com.brimeno.qrcode.activity.QRCodeDetailActivity;
import com.brimeno.qrcode.activity.QRCodeEditActivity;
import com.brimeno.qrcode.fragment.QRCodeListFragment;
import com.brimeno.qrcode.http.EasyHttp;
import com.brimeno.qrcode.model.QRCode;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class QRCodeListTest extends AppTestCase {
    /** QR codes on the server before each test: more than a page, not a whole number of pages. */
    private static final int CODES = 12;

    /**
     * Runs once before the class's tests; twelve codes on pages of ten means the list needs a
     * second page, and its last page is partial.
     */
    @BeforeClass
    public static void twelveCodes() throws Exception {
        for (int i = 0; i < CODES; i++) newQRCode("银杏", 1);
    }

    /**
     * Asks the server, with the signed-in session, how many codes the account has; tests read it
     * before starting home so the count matches what the list pages through.
     */
    private static int total() throws Exception {
        return postSignedIn("api/qrcode/all").getJSONObject("data").getIntValue("total");
    }

    private HomeActivity home;
    private QRCodeListFragment list;
    private RecyclerView rv;

    /** The QR code tab of home, as the user taps it. */
    private void showList() {
        // The fragment and its list are found before tab 1 is selected, so rv is set when rows and
        // atEnd first poll it.
        list = (QRCodeListFragment) child(home, QRCodeListFragment.class);
        rv = list.getView().findViewById(R.id.rv_list);
        tab(home, 1);
    }

    @SuppressWarnings("unchecked")
    private List<QRCode> rows() {
        // The adapter's backing list: its size counts rows loaded so far, not rows on screen.
        return ((BaseQuickAdapter<QRCode, ?>) rv.getAdapter()).getData();
    }

    /** Scrolls to the end of the list and waits until the view is shown there. */
    private View atEnd(int id) {
        // A one-element array lets the lambda hand the found view out, since a captured local must
        // be effectively final.
        View[] found = new View[1];
        waitUntil(() -> {
            // Scrolls again on each round, since every page that loads moves the end; idling 50 ms
            // lets the layout bind the new last position.
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            idleFor(50);
            RecyclerView.ViewHolder last = rv.findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - 1);
            // The view is sought inside the last position's item view, where the load-more views
            // are found; it stays null until that position is bound.
            found[0] = last == null ? null : last.itemView.findViewById(id);
            // Visibility is required as well as presence: asking for the end view keeps scrolling
            // past each loaded page until no more remain.
            return found[0] != null && found[0].getVisibility() == View.VISIBLE;
        });
        return found[0];
    }

    /** Scrolls the row into view. */
    private void shown(int position) {
        waitUntil(() -> {
            rv.scrollToPosition(position);
            idleFor(50);
            // A non-null holder means the row is bound, which row(rv, position) needs before it
            // can be tapped.
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
    }

    /** Taps an entry of the item's more menu. */
    private void menu(int position, int entry) {
        shown(position);
        tap(row(rv, position).findViewById(R.id.item_btn_more));
        // The more button opens a popup, and the entry is looked up in the popup's own view.
        tap(popup().findViewById(entry));
    }

    @Test
    public void pagesToTheEndAndPutsACodeInTheLibrary() throws Exception {
        int total = total();
        home = startHome(PHONE, PASSWORD);
        showList();
        // The first page holds ten rows; waiting for it keeps atEnd from scrolling an empty list.
        waitUntil(() -> rows().size() == 10);
        atEnd(R.id.load_more_load_end_view);
        // Every code on the server is listed once, so the row count equals the total read before
        // sign-in.
        assertEquals(total, rows().size());
        // The row at total - 1 can be read here because atEnd has just scrolled to and bound it.
        assertEquals("无备注    1 枚二维码", ((TextView) rv.findViewHolderForAdapterPosition(total - 1)
                .itemView.findViewById(R.id.tv_subtitle)).getText().toString());

        // Taken before the menu so the library can be checked against this code's id.
        QRCode code = rows().get(1);
        menu(1, R.id.btn_put_in_print_library);
        waitToast("已入库");
        JSONArray library = postSignedIn("api/qrcode/library/getqrcode").getJSONArray("data");
        // Exactly one entry, so this assumes the print library held nothing before the test.
        assertEquals(1, library.size());
        assertEquals(code.id, library.getJSONObject(0).getIntValue("id"));
    }

    @Test
    public void itemOpensDetailsAndItsMenuPrintsOrEdits() throws Exception {
        home = startHome(PHONE, PASSWORD);
        showList();
        waitUntil(() -> rows().size() == 10);
        // The detail, print and edit intents must each carry this id.
        int top = rows().get(0).id;
        shown(0);
        tap(row(rv, 0));
        // Robolectric records started activities rather than running them, and each call takes the
        // next recorded intent.
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(QRCodeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(top, detail.getIntExtra("id", 0));

        menu(0, R.id.btn_print);
        Intent print = shadowOf(home).getNextStartedActivity();
        assertEquals(PrintActivity.class.getName(), print.getComponent().getClassName());
        assertEquals(2, print.getIntExtra("type", 0));
        assertEquals(top, print.getIntExtra("id", 0));

        menu(0, R.id.btn_edit);
        // The editor is started for a result with request code 10005.
        Intent edit = HomeTest.startedForResult(home, QRCodeEditActivity.class, 10005);
        assertEquals(top, edit.getIntExtra("id", 0));
        // The editor saves a new code and reports RESULT_OK: the list reloads with it on top.
        int created = newQRCode("银杏", 1);
        // Handing RESULT_OK to home reloads the list from its first page, so the new code is on
        // top and there are ten rows again, not ten plus a page.
        shadowOf(home).receiveResult(edit, Activity.RESULT_OK, null);
        waitUntil(() -> rows().get(0).id == created);
        assertEquals(10, rows().size());
    }

    @Test
    public void failedLoadsShowTheServersMessageAndCanBeRetried() throws Exception {
        int total = total();
        home = startHome(PHONE, PASSWORD);
        HttpUrl url = HttpUrl.get(server.baseUrl());
        // The session cookies are kept here so they can be put back after each forced failure.
        List<Cookie> session = EasyHttp.getCookieJar().loadForRequest(url);
        // The session has ended when the list first loads.
        EasyHttp.getCookieJar().removeAll();
        showList();
        waitToast("请先登录");
        // The refused first load leaves no rows, so the server's message is shown in the adapter's
        // empty view as well as a toast.
        View error = ((BaseQuickAdapter) rv.getAdapter()).getEmptyView();
        assertEquals("请先登录", ((TextView) error.findViewById(R.id.tv_status_hint)).getText().toString());

        // Signed in again, a pull reloads. A failed page keeps the rows and loads on a tap.
        EasyHttp.getCookieJar().saveFromResponse(url, session);
        // onRefresh is what a pull calls; with the session back it reloads the first page.
        list.onRefresh();
        waitUntil(() -> rows().size() == 10);
        // Cleared after the first page, so the page load that scrolling to the end starts is
        // refused.
        EasyHttp.getCookieJar().removeAll();
        // Reset so the next check sees only the toast from the failed page.
        ShadowToast.reset();
        View retry = atEnd(R.id.load_more_load_fail_view);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(10, rows().size());
        EasyHttp.getCookieJar().saveFromResponse(url, session);
        // The fail view retries the page with the session restored, and paging then runs on to the
        // end.
        tap(retry);
        atEnd(R.id.load_more_load_end_view);
        assertEquals(total, rows().size());
    }
}
