package com.brimeno.qrcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brimeno.qrcode.activity.HomeActivity;
import com.brimeno.qrcode.activity.PlantEditActivity;
import com.brimeno.qrcode.fragment.PlantListFragment;
import com.brimeno.qrcode.http.EasyHttp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PlantListTest extends AppTestCase {

    private ActivityController<HomeActivity> home;

    /** Home from a stored login, on the plants tab. */
    private RecyclerView plantsTab(Runnable beforeTap) throws Exception {
        storeLogin(PHONE, PASSWORD);
        home = Robolectric.buildActivity(HomeActivity.class, shadowOf(startApp()).getNextStartedActivity()).setup();
        beforeTap.run();
        ((ViewGroup) home.get().findViewById(R.id.main_tab)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home.get().getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
                .findFragmentByTag(PlantListFragment.class.getName()).getView().findViewById(R.id.rv_list);
    }

    /** Lays the list out as the screen would and returns the view of the adapter position. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The view of the adapter position as the screen lays the list out, or null. Unlike row(), it binds no
     * load-more row, whose request for the next page would race the list's reload and outlive the test.
     */
    private static View shown(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static int newPlant(String name) throws Exception {
        return postSignedIn("api/plant/modify", "id", "0", "name", name).getJSONObject("data").getIntValue("id");
    }

    @Test
    public void tapOpensEditorAndSavedPlantShowsAfterReturn() throws Exception {
        int id = newPlant("月季");
        RecyclerView list = plantsTab(() -> { });
        waitUntil(() -> shown(list, 0) != null);
        TextView name = shown(list, 0).findViewById(R.id.tv_name);
        assertEquals("月季", name.getText().toString());

        shown(list, 0).performClick();
        Intent intent = shadowOf(home.get()).peekNextStartedActivity();
        assertEquals(id, intent.getIntExtra("id", 0));
        PlantEditActivity edit = next(home.get(), PlantEditActivity.class);
        EditText etName = edit.findViewById(R.id.et_plant_name);
        waitUntil(() -> etName.getText().toString().equals("月季"));
        etName.setText("月季花");
        edit.findViewById(R.id.topbar_right).performClick();
        waitUntil(edit::isFinishing);

        home.pause().resume();
        waitUntil(() -> shown(list, 0) != null && ((TextView) shown(list, 0).findViewById(R.id.tv_name)).getText().toString().equals("月季花"));
    }

    @Test
    public void pagesLoadOnScrollAndAFailedPageCanBeRetried() throws Exception {
        int total = postSignedIn("api/plant/all", "pageNo", "1").getJSONObject("data").getIntValue("total");
        for (int i = total; i < 13; i++) newPlant("植物" + i);
        RecyclerView list = plantsTab(() -> { });
        waitUntil(() -> list.getAdapter().getItemCount() >= 10);

        HttpUrl url = HttpUrl.get(EasyHttp.getBaseUrl());
        List<Cookie> session = EasyHttp.getCookieJar().loadForRequest(url);
        EasyHttp.getCookieJar().removeAll();
        View more = row(list, 10);
        waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        more = row(list, 10);
        assertEquals(View.VISIBLE, more.findViewById(R.id.load_more_load_fail_view).getVisibility());

        EasyHttp.getCookieJar().saveFromResponse(url, session);
        more.findViewById(R.id.load_more_load_fail_view).performClick();
        int all = Math.max(total, 13);
        waitUntil(() -> row(list, 10) != null && list.getAdapter().getItemCount() == all + 1);
        assertEquals(View.VISIBLE, row(list, all).findViewById(R.id.load_more_load_end_view).getVisibility());
    }

    @Test
    public void failedFirstLoadShowsTheServersMessage() throws Exception {
        RecyclerView list = plantsTab(() -> EasyHttp.getCookieJar().removeAll());
        waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请先登录", ((TextView) row(list, 0).findViewById(R.id.tv_status_hint)).getText().toString());
    }
}
