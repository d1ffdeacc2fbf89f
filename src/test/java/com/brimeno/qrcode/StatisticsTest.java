/*
 * Tests home's statistics panel. The three counts shown must match the server's statistics. A
 * failed first load shows an error panel; once figures are shown, a failed refresh only toasts.
 * counts joins the three text views, and expected joins plantCount, qrcodeCount and scanCount in
 * the same order, each separated by one space, so the two strings compare directly. A local
 * HttpServer that answers every path with null data serves home's first load.
 */
package com.brimeno.qrcode;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.brimeno.qrcode.activity.HomeActivity;
import com.brimeno.qrcode.activity.SplashActivity;
import com.brimeno.qrcode.fragment.StatisticsFragment;
import com.brimeno.qrcode.http.EasyHttp;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.InetSocketAddress;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class StatisticsTest extends AppTestCase {

    private static String counts(HomeActivity home) {
        return text(home, R.id.tv_plant_count) + " " + text(home, R.id.tv_qrcode_count) + " " + text(home, R.id.tv_scan_count);
    }

    private static String expected() throws Exception {
        JSONObject data = postSignedIn("api/statistics").getJSONObject("data");
        return data.get("plantCount") + " " + data.get("qrcodeCount") + " " + data.get("scanCount");
    }

    @Test
    public void showsTheCountsTheServerKeeps() throws Exception {
        int qrcode = newQRCode("银杏", 3);
        // The first unique code of the new QR code; its label URL is then fetched as a scan would.
        JSONObject code = postSignedIn("api/qrcode/uniquecode/all", "qrcodeId", "" + qrcode)
                .getJSONObject("data").getJSONArray("data").getJSONObject(0);
        // Someone scans a printed label.
        new OkHttpClient().newCall(new Request.Builder().url(PrintLibraryTest.url(code)).build()).execute().close();
        String expected = expected();
        // Non-zero, so the check cannot pass on counts that were never loaded.
        assertNotEquals("0 0 0", expected);

        HomeActivity home = startHome(PHONE, PASSWORD);
        // Polls every half second because the counts land only after the reply.
        waitUntil(() -> { idleFor(500); return counts(home).equals(expected); });
        assertEquals(View.INVISIBLE, home.findViewById(R.id.loading_wrap).getVisibility());
        // Once figures show, both the loading and the status panels are hidden.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.status_wrap).getVisibility());
    }

    @Test
    public void failuresShowTheErrorFirstThenOnlyAToast() throws Exception {
        // A reply without data counts as a failure.
        HttpServer noData = HttpServer.create(new InetSocketAddress(0), 0);
        // Answers every path with code 0 and null data, a reply the app treats as a failure.
        noData.createContext("/", ex -> {
            byte[] body = "{\"code\":0,\"msg\":\"成功\",\"data\":null}".getBytes(UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        noData.start();
        HomeActivity home;
        try {
            storeLogin(PHONE, PASSWORD);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The splash signs in against the real server; only then is the base URL switched, so
            // home's statistics load goes to noData.
            waitUntil(() -> { idleFor(100); return shadowOf(splash).peekNextStartedActivity() != null; });
            EasyHttp.setBaseUrl("http://localhost:" + noData.getAddress().getPort() + "/");
            home = next(splash, HomeActivity.class);
            View status = home.findViewById(R.id.status_wrap);
            waitUntil(() -> status.getVisibility() == View.VISIBLE);
            assertEquals("解析数据出了点问题", text(home, R.id.tv_status_hint));
            // The loading panel is gone, and the status panel shows the parse error.
            assertEquals(View.GONE, home.findViewById(R.id.loading_wrap).getVisibility());
        } finally {
            // Stopped and the real base URL restored in finally, so a failure here leaves later
            // tests on the real server.
            noData.stop(0);
            EasyHttp.setBaseUrl(server.baseUrl());
        }

        // Pulled again: the figures replace the error.
        StatisticsFragment fragment = (StatisticsFragment) child(home, StatisticsFragment.class);
        String expected = expected();
        // onRefresh is what a pull calls.
        fragment.onRefresh();
        // The counts may already read as expected before the reply (all 0 when run alone).
        waitUntil(() -> { idleFor(500); return home.findViewById(R.id.status_wrap).getVisibility() == View.INVISIBLE
                && counts(home).equals(expected); });

        // A failed refresh keeps the figures and tells the server's message.
        EasyHttp.getCookieJar().removeAll();
        // Without cookies the server refuses this refresh.
        fragment.onRefresh();
        waitToast("请先登录");
        assertEquals(expected, counts(home));
        // With figures already shown, the error panel stays hidden and the message goes to a toast
        // only.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.status_wrap).getVisibility());
    }
}
