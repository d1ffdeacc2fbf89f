/*
 * Tests what the splash does at start with a stored login, an unknown refresh token, an
 * unreachable server and a blacklisted account. Tests either go through startApp or build
 * SplashActivity with an ActivityController to pause, stop, restart and resume it by hand. Prefser
 * reads the stored refresh token back to check when the splash wipes it.
 */
package com.brimeno.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.brimeno.qrcode.activity.AuthActivity;
import com.brimeno.qrcode.activity.HomeActivity;
import com.brimeno.qrcode.activity.SplashActivity;
import com.brimeno.qrcode.http.EasyHttp;
import com.brimeno.qrcode.model.User;
import com.github.pwittchen.prefser.library.rx2.Prefser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public class StartTest extends AppTestCase {

    @Test
    public void storedLoginGoesHome() throws Exception {
        storeLogin(PHONE, PASSWORD);
        // With a stored login the first screen started is home.
        next(startApp(), HomeActivity.class);
    }

    /** Animators' speed; at 0 the splash's fade-ins end at once and leave the clock where it is. */
    private static void animatorScale(float scale) {
        // setDurationScale is a hidden static of ValueAnimator, so it is called by reflection; it
        // applies to every animator until set back.
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale", ClassParameter.from(float.class, scale));
    }

    @Test
    public void leavingTheSplashOpensNothingAndComingBackOpensHomeOnce() throws Exception {
        storeLogin(PHONE, PASSWORD);
        // Scale 0 must be undone in finally, or later tests run with instant animators.
        animatorScale(0f);
        try {
            ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
            SplashActivity splash = controller.get();
            // The stored login must finish before the splash is stopped.
            waitUntil(() -> User.getInstance().isLogin());
            controller.pause().stop();
            // Three idle seconds while stopped: the splash must start nothing while out of view.
            idleFor(3000);
            assertNull(shadowOf(splash).peekNextStartedActivity());

            controller.restart().resume();
            // Coming back starts home; the idle after it checks that no second home is queued.
            waitUntil(() -> { idleFor(100); return shadowOf(splash).peekNextStartedActivity() != null; });
            next(splash, HomeActivity.class);
            idleFor(3000);
            assertNull(shadowOf(splash).peekNextStartedActivity());
        } finally {
            animatorScale(1f);
        }
    }

    @Test
    public void onlyARefusedTokenIsWiped() throws Exception {
        Prefser prefser = new Prefser(RuntimeEnvironment.getApplication());
        prefser.put("refreshToken", "outdated");
        next(startApp(), AuthActivity.class);
        // An unknown token is refused by the server, so the splash wipes it to empty and goes to
        // sign-in.
        assertEquals("", prefser.get("refreshToken", String.class, null));

        // No server reply (no code 10019): the token is kept for the next start.
        storeLogin(PHONE, PASSWORD);
        String token = prefser.get("refreshToken", String.class, null);
        // Nothing listens on port 1 of localhost, so the request fails with no reply.
        EasyHttp.setBaseUrl("http://localhost:1/");
        next(startApp(), AuthActivity.class);
        assertEquals(token, prefser.get("refreshToken", String.class, null));
    }

    @Test
    public void blacklistedUserSeesWhyThenSignsInAgain() throws Exception {
        register("13900000002", PASSWORD);
        server.setBlack("13900000002", "多次发布违规内容");
        storeLogin("13900000002", PASSWORD);
        // Built directly so the dialog can be checked while the splash still has nothing started.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您已被拉黑 !\n多次发布违规内容", shadowOf(dialog).getMessage().toString());
        assertFalse(User.getInstance().isLogin());
        // The blacklist refusal wipes the stored token as well.
        assertEquals("", new Prefser(splash).get("refreshToken", String.class, null));
        idleFor(3000);
        // The splash waits on the dialog: nothing starts until its button is pressed.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitStarted(splash);
        next(splash, AuthActivity.class);
    }
}
