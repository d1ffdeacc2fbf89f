package com.brimeno.qrcode;

import com.brimeno.qrcode.activity.AuthActivity;
import com.brimeno.qrcode.activity.HomeActivity;
import com.brimeno.qrcode.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestCase {

    @Test
    public void storedLoginGoesHome() throws Exception {
        storeLogin(PHONE, PASSWORD);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> { idleFor(100); return org.robolectric.Shadows.shadowOf(splash).peekNextStartedActivity() != null; });
        next(splash, HomeActivity.class);
    }

    @Test
    public void withoutLoginGoesToSignIn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> { idleFor(100); return org.robolectric.Shadows.shadowOf(splash).peekNextStartedActivity() != null; });
        next(splash, AuthActivity.class);
    }
}
