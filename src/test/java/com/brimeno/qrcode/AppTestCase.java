package com.brimeno.qrcode;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brimeno.qrcode.activity.HomeActivity;
import com.brimeno.qrcode.activity.SplashActivity;
import com.brimeno.qrcode.http.EasyHttp;
import com.brimeno.qrcode.http.cookie.MemoryCookieJar;
import com.brimeno.qrcode.model.User;
import com.brimeno.qrcode.utils.SPHelper;
import com.github.pwittchen.prefser.library.rx2.Prefser;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.ApiServer;

/**
 * Runs the app under Robolectric against the stub API server, started in-process on a free port
 * for each test class. The process-wide singletons are reset before each test, as in a new process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /** The seed's account: nature chosen, so it goes straight home. */
    protected static final String PHONE = "13800138000";
    protected static final String PASSWORD = "123456";

    protected static ApiServer server;

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start(0);
        System.setProperty("qrcode.api.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void newProcess() throws Exception {
        setStatic(User.class, "mUser", null);
        setStatic(EventBus.class, "defaultInstance", null);
        // ButterKnife ignores clicks until a posted runnable that a previous test may have left unrun.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        // FileProvider keeps the roots of the first test's data dir; each test has a new one.
        setStatic(FileProvider.class, "sCache", new HashMap<>());
        User.init(RuntimeEnvironment.getApplication());
        EasyHttp.getCookieJar().removeAll();
        SPHelper.setFirstOpenApp(RuntimeEnvironment.getApplication(), false);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Signs in on the server and stores the token as a previous start of the app would have. */
    protected static void storeLogin(String phone, String password) throws Exception {
        JSONObject reply = post("api/login", "user_name", phone, "password", password);
        new Prefser(RuntimeEnvironment.getApplication())
                .put("refreshToken", reply.getJSONObject("data").getString("token"));
    }

    /** Registers a new account on the server (no nature chosen yet), as the sign-up page would. */
    protected static void register(String phone, String password) throws Exception {
        post("api/sendVerifyCode", "phone", phone);
        post("api/register", "phone", phone, "password", password, "verifyCode", server.verifyCodeOf(phone));
    }

    /** A form POST to the stub server outside the app (no session). */
    protected static JSONObject post(String path, String... params) throws Exception {
        return post(new OkHttpClient(), path, params);
    }

    /** A form POST as the seed's account, signed in on a cookie-keeping client of its own. */
    protected static JSONObject postSignedIn(String path, String... params) throws Exception {
        return postAs(PHONE, PASSWORD, path, params);
    }

    /** A form POST as the account of the phone, signed in on a cookie-keeping client of its own. */
    protected static JSONObject postAs(String phone, String password, String path, String... params) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().cookieJar(new MemoryCookieJar()).build();
        post(client, "api/login", "user_name", phone, "password", password);
        return post(client, path, params);
    }

    /** A new plant of the seed's account, made over the API from the posted fields; its id. */
    protected static int newPlant(String... fields) throws Exception {
        return postSignedIn("api/plant/modify", fields).getJSONObject("data").getIntValue("id");
    }

    /** A QR code of count unique codes (and the fields) for a new plant of that name, made over the API; its id. */
    protected static int newQRCode(String plant, int count, String... fields) throws Exception {
        List<String> params = new ArrayList<>(Arrays.asList("plant_id", "" + newPlant("name", plant), "quantity", "" + count));
        params.addAll(Arrays.asList(fields));
        return postSignedIn("api/qrcode/new", params.toArray(new String[0])).getJSONObject("data").getIntValue("id");
    }

    /** A small PNG picture in the cache dir, as a picker would hand it back. */
    protected static File png(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Starts the app and waits, splash delay included, until SplashActivity has started the next page. */
    protected static SplashActivity startApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> { idleFor(100); return shadowOf(splash).peekNextStartedActivity() != null; });
        return splash;
    }

    /** Starts the app with the account's stored login and returns the home page it opens. */
    protected static HomeActivity startHome(String phone, String password) throws Exception {
        storeLogin(phone, password);
        return next(startApp(), HomeActivity.class);
    }

    /** Clicks the shown view under root whose text is text (e.g. an item of a dialog built in code). */
    protected static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no view with text " + text, view);
        view.performClick();
    }

    /** The content of the popup menu shown last. */
    protected static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps the item of the dialog shown last. */
    protected static void confirm(String item) {
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
    }

    /** A tap, then the frame after it (ButterKnife ignores a second tap within the same frame). */
    protected static void tap(View view) {
        view.performClick();
        idleFor(10);
    }

    protected static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The view of the list's adapter position, which must be laid out. */
    protected static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps home's bottom tab. */
    protected static void tab(HomeActivity home, int index) {
        tap(((ViewGroup) home.findViewById(R.id.main_tab)).getChildAt(index));
    }

    /** The page fragment of the type in home. */
    protected static Fragment child(HomeActivity home, Class<?> type) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fl_container)
                .getChildFragmentManager().findFragmentByTag(type.getName());
    }

    /** The view of a pager page of the screen, once made. */
    protected static View page(Activity activity, int index) {
        Fragment[] page = new Fragment[1];
        waitUntil(() -> {
            ViewPager pager = activity.findViewById(R.id.viewpager);
            page[0] = pager == null || pager.getAdapter() == null ? null : ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
            return page[0] != null && page[0].getView() != null;
        });
        return page[0].getView();
    }

    protected static void waitToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static View findText(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static JSONObject post(OkHttpClient client, String path, String... params) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) body.add(params[i], params[i + 1]);
        Request request = new Request.Builder().url(server.baseUrl() + path).post(body.build()).build();
        return JSONObject.parseObject(client.newCall(request).execute().body().string());
    }

    /** Runs the main looper until the condition holds; replies arrive from OkHttp's threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the activity that `from` started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A next(Activity from, Class<A> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(expected.getName()));
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Runs the activity `from` started for a result, which use must finish, and hands its result back. */
    protected static <A extends Activity> void result(Activity from, Class<A> type, Consumer<A> use) {
        Intent started = shadowOf(from).peekNextStartedActivity();
        A to = next(from, type);
        use.accept(to);
        assertTrue(to.isFinishing());
        shadowOf(from).receiveResult(started, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
    }

    protected static void waitStarted(Activity from) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
    }
}
