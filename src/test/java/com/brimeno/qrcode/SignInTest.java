/*
 * Tests the AuthActivity pages, each a fragment in fl_container. The first page takes a phone: a
 * registered one leads to sign-in, a new one to registration. Successes move to the next activity,
 * and refusals show a message and stay on the page. checkPhone types the phone and waits until top
 * returns the expected fragment. The SMS countdown runs on RxJava's computation scheduler, which
 * countdownClock swaps for a TestScheduler before each test, so its seconds pass only when clock
 * is advanced; realClock undoes this after each test.
 */
package com.brimeno.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.brimeno.qrcode.activity.AuthActivity;
import com.brimeno.qrcode.activity.HomeActivity;
import com.brimeno.qrcode.activity.NatureSelectActivity;
import com.brimeno.qrcode.activity.WebViewActivity;
import com.brimeno.qrcode.fragment.AuthFirstFragment;
import com.brimeno.qrcode.fragment.AuthLoginFragment;
import com.brimeno.qrcode.fragment.AuthRegisterFragment;
import com.brimeno.qrcode.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Sign-in, registration and the forgotten-password pages (AuthActivity). */
public class SignInTest extends AppTestCase {
    /** Drives the SMS countdown's seconds. */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void countdownClock() {
        // The handler is asked each time a computation scheduler is looked up, so it has to be in
        // place before the countdown starts.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void realClock() {
        // reset clears every RxJava hook, not only the computation one.
        RxJavaPlugins.reset();
    }

    @Test
    public void signInWithPassword() {
        // With no stored login, the app's first screen starts AuthActivity.
        AuthActivity auth = next(startApp(), AuthActivity.class);
        View login = checkPhone(auth, PHONE, AuthLoginFragment.class);
        assertEquals(PHONE, text(login, R.id.et_mobile));
        type(login, R.id.et_password, PASSWORD);
        tap(login, R.id.btn_next);
        waitStarted(auth);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        next(auth, HomeActivity.class);
        // auth finishes behind home, and the user model reports a signed-in user.
        assertTrue(auth.isFinishing() && User.getInstance().isLogin());
    }

    @Test
    public void signInRefusals() {
        AuthActivity auth = next(startApp(), AuthActivity.class);
        View first = top(auth).getView();
        // Ten digits are one short of a phone number and are refused on the page itself; the first
        // page stays on top.
        type(first, R.id.et_mobile, "1380013800");
        tap(first, R.id.btn_next);
        assertEquals("手机号码不对哦 !", ShadowToast.getTextOfLatestToast());
        assertTrue(top(auth) instanceof AuthFirstFragment);

        View login = checkPhone(auth, PHONE, AuthLoginFragment.class);
        // Spaces alone count as an empty password.
        type(login, R.id.et_password, "  ");
        tap(login, R.id.btn_next);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // A wrong password reaches the server; its refusal is toasted, the button reads sign-in
        // again, and no activity starts.
        type(login, R.id.et_password, "654321");
        tap(login, R.id.btn_next);
        waitToast("密码错误");
        assertEquals("登录", text(login, R.id.btn_next));
        assertNull(shadowOf(auth).peekNextStartedActivity());

        // The password is reset on the vendor's site only.
        tap(login, R.id.tv_forget_password);
        assertEquals("请登录 http://app-vendor.example 找回密码.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void blacklistedSignInShowsWhyAndStartsOver() throws Exception {
        register("13900000012", PASSWORD);
        // Blacklisted after registering, with a reason the dialog must show beneath its heading.
        server.setBlack("13900000012", "账号异常");
        AuthActivity auth = next(startApp(), AuthActivity.class);
        View login = checkPhone(auth, "13900000012", AuthLoginFragment.class);
        type(login, R.id.et_password, PASSWORD);
        tap(login, R.id.btn_next);
        // The dialog follows the server's reply, so the test waits for it.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您已被拉黑 !\n账号异常", shadowOf(dialog).getMessage().toString());
        assertFalse(User.getInstance().isLogin());
        // Its positive button starts AuthActivity afresh and finishes this one.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitStarted(auth);
        next(auth, AuthActivity.class);
        assertTrue(auth.isFinishing());
    }

    @Test
    public void registerWithSmsCode() throws Exception {
        String phone = "13900000011";
        AuthActivity auth = next(startApp(), AuthActivity.class);
        View page = checkPhone(auth, phone, AuthRegisterFragment.class);
        assertEquals(phone, text(page, R.id.et_mobile));

        // The agreement link opens a WebViewActivity; its close button finishes it and leaves the
        // registration page in place.
        tap(page, R.id.tv_agreement);
        WebViewActivity agreement = next(auth, WebViewActivity.class);
        assertEquals("服务条款", text(agreement, R.id.tv_title));
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) agreement.findViewById(R.id.webview_wrap)).getChildAt(0)).getChildAt(0);
        assertEquals("http://app-vendor.example/agreement", shadowOf(web).getLastLoadedUrl());
        tap(agreement.getWindow().getDecorView(), R.id.btn_close);
        assertTrue(agreement.isFinishing());

        Button send = page.findViewById(R.id.btn_count_down);
        tap(page, R.id.btn_count_down);
        waitToast("短信验证码已发送");
        // The button stays disabled while the countdown runs.
        assertFalse(send.isEnabled());
        // One second after sending, the label counts 8s; eight seconds in all bring back the
        // enabled button with its first label.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        waitUntil(() -> "8s 重新发送".equals(send.getText().toString()));
        clock.advanceTimeBy(7, TimeUnit.SECONDS);
        waitUntil(() -> send.isEnabled() && "发送短信".equals(send.getText().toString()));

        // The code is read from the test server, which keeps the code it sent for each phone.
        type(page, R.id.et_verify_code, server.verifyCodeOf(phone));
        type(page, R.id.et_password, "abc123");
        tap(page, R.id.btn_next);
        waitStarted(auth);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        next(auth, NatureSelectActivity.class);
        // The new password must work at the server's login, where code 0 means accepted.
        assertEquals(0, post("api/login", "user_name", phone, "password", "abc123").getIntValue("code"));
    }

    @Test
    public void registerRefusals() throws Exception {
        String phone = "13900000013";
        AuthActivity auth = next(startApp(), AuthActivity.class);
        View page = checkPhone(auth, phone, AuthRegisterFragment.class);
        type(page, R.id.et_mobile, "139");
        tap(page, R.id.btn_count_down);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // A three-digit phone is refused before any request, so no dialog is shown.
        assertNull(ShadowDialog.getLatestDialog());

        type(page, R.id.et_mobile, phone);
        // Five digits are refused on the page; the six-digit wrong code below gets past that check
        // and is refused by the server.
        type(page, R.id.et_verify_code, "12345");
        type(page, R.id.et_password, PASSWORD);
        tap(page, R.id.btn_next);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());

        type(page, R.id.et_verify_code, "000000");
        tap(page, R.id.btn_next);
        waitToast("验证码错误");
        // The button label returns to its registration text, and nothing starts.
        assertEquals("注册", text(page, R.id.btn_next));
        assertNull(shadowOf(auth).peekNextStartedActivity());
    }

    /** Types the phone on the first page, taps next and returns the page it leads to. */
    private static View checkPhone(AuthActivity auth, String phone, Class<? extends Fragment> expected) {
        View first = top(auth).getView();
        type(first, R.id.et_mobile, phone);
        tap(first, R.id.btn_next);
        // The next page may come later than the tap, so the test waits for its fragment type.
        waitUntil(() -> expected.isInstance(top(auth)));
        return top(auth).getView();
    }

    private static Fragment top(AuthActivity auth) {
        // The current page is whichever fragment fills fl_container.
        return auth.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

}
