/*
 * Tests the notification list opened from the settings: it shows the account's notifications from
 * the server, and a long press offers a delete sheet. A confirmed delete removes the row only when
 * the server agrees. Server lists are read over the API on clients of their own, apart from the
 * app's session.
 */
package com.brimeno.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.brimeno.qrcode.activity.SettingActivity;
import com.brimeno.qrcode.adapter.NotifyAdapter;
import com.brimeno.qrcode.fragment.NotifyFragment;

import org.junit.Test;

public class NotifyTest extends AppTestCase {

    private static JSONArray serverNotifies(String phone) throws Exception {
        // Signs in on a client of its own and returns the account's notifications from the reply's
        // data.
        return postAs(phone, PASSWORD, "api/notify/all").getJSONArray("data");
    }

    /** Opens the notifications from the settings and waits for the list to show the server's. */
    private static RecyclerView openList(String phone, int count) throws Exception {
        SettingActivity setting = SettingsTest.openSettings(startHome(phone, PASSWORD));
        setting.findViewById(R.id.wrap_notify).performClick();
        RecyclerView list = setting.getSupportFragmentManager().findFragmentByTag(NotifyFragment.class.getName())
                .getView().findViewById(R.id.rv_list);
        waitUntil(() -> ((NotifyAdapter) list.getAdapter()).getData().size() == count
                && list.findViewHolderForAdapterPosition(count - 1) != null);
        return list;
    }

    /** Long-presses the row and taps the sheet's item. */
    private static void delete(RecyclerView list, int position, String item) {
        row(list, position).performLongClick();
        confirm(item);
        // Runs the main looper for 100 ms so the sheet's action and the request it starts get
        // going before the caller checks.
        idleFor(100);
    }

    @Test
    public void listShowsNotificationsAndLongPressDeletes() throws Exception {
        JSONArray before = serverNotifies(PHONE);
        RecyclerView list = openList(PHONE, before.size());
        delete(list, 1, "删除");
        waitToast("删除成功");
        JSONArray after = serverNotifies(PHONE);
        assertEquals(before.size() - 1, after.size());
        // The deleted notification's id must no longer appear in the server's list.
        assertFalse(after.toJSONString().contains("\"id\":" + before.getJSONObject(1).getIntValue("id") + ","));
        assertEquals(before.size() - 1, ((NotifyAdapter) list.getAdapter()).getData().size());

        // The remaining first row shows its content when its title is tapped.
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        View first = row(list, 0);
        assertEquals(before.getJSONObject(0).getString("title"), text(first, R.id.tv_title));
        // A row's content is hidden until its title is tapped.
        assertFalse(first.findViewById(R.id.content_wrap).isShown());
        first.findViewById(R.id.title_wrap).performClick();
        assertEquals(before.getJSONObject(0).getString("content"), text(first, R.id.tv_content));
        assertEquals(View.VISIBLE, first.findViewById(R.id.content_wrap).getVisibility());
    }

    @Test
    public void twoDeletesBeforeTheRepliesEachRemoveTheirOwnRow() throws Exception {
        String phone = "13900000022";
        register(phone, PASSWORD);
        // The new account is given a nature over the API before the list is opened; the test then
        // expects rows 0 and 1 to exist.
        postAs(phone, PASSWORD, "api/nature", "nature", "1");
        RecyclerView list = openList(phone, serverNotifies(phone).size());
        row(list, 0).performLongClick();
        confirm("删除");
        Thread.sleep(500); // the first reply waits on the main thread
        row(list, 1).performLongClick();
        confirm("删除");
        // Both rows must go, each removed by its own reply, until none is left in the app or on
        // the server.
        waitUntil(() -> ((NotifyAdapter) list.getAdapter()).getData().isEmpty());
        assertEquals(0, serverNotifies(phone).size());
    }

    @Test
    public void cancelOrServerRefusalKeepsTheRow() throws Exception {
        String phone = "13900000021";
        register(phone, PASSWORD);
        postAs(phone, PASSWORD, "api/nature", "nature", "1");
        JSONArray before = serverNotifies(phone);
        RecyclerView list = openList(phone, before.size());
        // Cancelling the sheet sends no request, so the server's count is unchanged.
        delete(list, 0, "取消");
        assertEquals(before.size(), serverNotifies(phone).size());

        // Deleted elsewhere meanwhile: the server's message shows and the row stays.
        postAs(phone, PASSWORD, "api/notify/deletenotify", "id", before.getJSONObject(0).getString("id"));
        delete(list, 0, "删除");
        waitToast("通知不存在");
        // On the refusal the app keeps every row.
        assertEquals(before.size(), ((NotifyAdapter) list.getAdapter()).getData().size());
    }
}
