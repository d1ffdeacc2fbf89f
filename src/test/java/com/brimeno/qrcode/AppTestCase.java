package com.brimeno.qrcode;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.brimeno.qrcode.http.EasyHttp;
import com.brimeno.qrcode.model.User;
import com.brimeno.qrcode.utils.SPHelper;
import com.github.pwittchen.prefser.library.rx2.Prefser;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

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

    /** A form POST to the stub server outside the app (no session). */
    protected static JSONObject post(String path, String... params) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) body.add(params[i], params[i + 1]);
        Request request = new Request.Builder().url(server.baseUrl() + path).post(body.build()).build();
        return JSONObject.parseObject(new OkHttpClient().newCall(request).execute().body().string());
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

    protected static void waitStarted(Activity from) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
    }
}
