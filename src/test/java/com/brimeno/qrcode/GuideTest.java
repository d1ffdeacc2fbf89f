/*
 * Tests the guide shown on a first start: its three pager pages, the typewriter text on each, and
 * where the enter button leads with and without a stored login. Each page is made by swiping the
 * pager, and its text is awaited by advancing the looper clock.
 */
package com.brimeno.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brimeno.qrcode.activity.AuthActivity;
import com.brimeno.qrcode.activity.GuideActivity;
import com.brimeno.qrcode.activity.HomeActivity;
import com.brimeno.qrcode.utils.SPHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

public class GuideTest extends AppTestCase {

    @Test
    public void threePagesThenHome() throws Exception {
        // A stored login makes the enter button go home rather than to sign-in.
        storeLogin(PHONE, PASSWORD);
        GuideActivity guide = openGuide();
        // openGuide set the first-open flag, so false here means it was cleared by the time the
        // guide started.
        assertFalse(SPHelper.isFirstOpenApp(guide));
        ViewPager pager = guide.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());

        View page = page(pager, 0);
        typed(() -> text(page, R.id.tv_guide_one_1).equals("每个生命都是，\n独一无二的，\n植物亦然。"));
        assertEquals(View.INVISIBLE, page.findViewById(R.id.btn_enter).getVisibility());

        View two = page(pager, 1);
        typed(() -> text(two, R.id.tv_guide_one_2).equals("对待每一棵植物。\n给它一个ID，\n记录它的存在。"));
        assertEquals("我们认真，", text(two, R.id.tv_guide_one_1) + text(two, R.id.tv_guide_title_red));

        View three = page(pager, 2);
        View enter = three.findViewById(R.id.btn_enter);
        assertEquals(View.INVISIBLE, enter.getVisibility());
        // The last page's button becomes visible only as the typing advances, so the test waits
        // for it rather than asserting at once.
        typed(() -> enter.getVisibility() == View.VISIBLE);
        assertEquals("是时候，\n给它一个身份了。", text(three, R.id.tv_guide_one_1));
        enter.performClick();
        next(guide, HomeActivity.class);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void signedOutUserGoesToSignInAndGuideStays() {
        GuideActivity guide = openGuide();
        ViewPager pager = guide.findViewById(R.id.viewpager);
        View enter = page(pager, 2).findViewById(R.id.btn_enter);
        typed(() -> enter.getVisibility() == View.VISIBLE);
        enter.performClick();
        next(guide, AuthActivity.class);
        // Without a stored login the guide stays open under the sign-in page.
        assertFalse(guide.isFinishing());
    }

    private static GuideActivity openGuide() {
        // With the flag set, the splash page starts the guide instead of home.
        SPHelper.setFirstOpenApp(RuntimeEnvironment.getApplication(), true);
        return next(startApp(), GuideActivity.class);
    }

    /** Swipes to the page and returns its view. */
    private static View page(ViewPager pager, int position) {
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags its fragments with "android:switcher:" plus the pager id and
        // the position, so the page's fragment can be found once the idle has let the pager create
        // it.
        return ((GuideActivity) pager.getContext()).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
    }

    /** Lets the typewriter run (one character each 120 ms) until the condition holds. */
    private static void typed(BooleanSupplier condition) {
        waitUntil(() -> { idleFor(120); return condition.getAsBoolean(); });
    }
}
