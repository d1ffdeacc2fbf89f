/*
 * Launch screen that animates the logo, logs in again each time it resumes, and then opens the
 * next page. The autoLogin callback picks where to go: the login page if login fails, or a message
 * dialog plus logout for a blocked account. Otherwise it goes home when the profile has a nature
 * set, or to NatureSelectActivity when it does not. whereToGo keeps the splash up for at least 2.5
 * seconds after resume, and onPause removes any start still waiting on the handler.
 */
package com.brimeno.qrcode.activity;

import android.content.Intent;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.BindView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.contract.AutoLoginContract;
import com.brimeno.qrcode.model.User;
import com.brimeno.qrcode.presenter.AutoLoginPresenter;
import com.brimeno.qrcode.utils.SPHelper;
import com.umeng.analytics.MobclickAgent;

//启动页
public class SplashActivity extends MVPBaseActivity<AutoLoginPresenter> implements AutoLoginContract.View {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_url)
    ImageView ivUrl;
    /**
     * Time of the latest resume. Before any resume it is 0, which whereToGo counts as no elapsed
     * time, so it waits the full 2500 ms.
     */
    private long startTime = 0L;
    /**
     * Holds the delayed start of the next page, so leaving the splash cancels it.
     */
    private final Handler handler = new Handler();

    @Override protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override protected void onViewCreated() {
        super.onViewCreated();
        // Clears any stored login status before autoLogin decides afresh.
        if (User.getInstance() != null) {
            User.getInstance().clearLoginStatus();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        animViews();
        // Page and session tracking, paired with the matching calls in onPause.
        MobclickAgent.onPageStart("SplashActivity");
        MobclickAgent.onResume(this);

        startTime = System.currentTimeMillis();
        mPresenter.autoLogin((isLogin, message) -> {
            Intent intent;
            //获取用户信息失败, 则去登录页面
            if (!isLogin) {
                intent = new Intent(mContext, AuthActivity.class);
                whereToGo(intent);
            } else {
                if (User.getInstance().profile.isBlack) {
                    String blackMessage = "您已被拉黑 !\n" + User.getInstance().profile.blackMessage;
                    // The session is cleared before the dialog shows, so the blocked user can only
                    // go on to the login page.
                    User.getInstance().logout(); //清除登录状态
                    showMessageDialog(blackMessage, "确定", (v) -> gotoLogin());
                } else {
                    if (User.getInstance().profile.hasNature()) {
                        intent = new Intent(mContext, HomeActivity.class);
                        whereToGo(intent);
                    } else { //还没有完善成为 品格什么的 去选择
                        intent = NatureSelectActivity.getCallIntent(mContext);
                        whereToGo(intent);
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        // The next resume logs in again and posts anew.
        handler.removeCallbacksAndMessages(null);
        MobclickAgent.onPageEnd("SplashActivity");
        MobclickAgent.onPause(this);

        super.onPause();
    }

    private void animViews() {
        YoYo.with(Techniques.FadeInDown)
                .duration(2000)
                .delay(0)
                .playOn(ivLogo);

        YoYo.with(Techniques.FadeInUp)
                .duration(2500)
                .delay(0)
                .playOn(ivUrl);
    }

    private void whereToGo(Intent intent) {
        // First-time users go straight to the guide with no delay or handler, and the intent
        // chosen by the login callback is not used.
        if (SPHelper.isFirstOpenApp(mContext)) { //第一次打开app
             startActivity(new Intent(mContext, GuideActivity.class), true);
        } else {
            long delay = 0;
            // Example: if login answers 900 ms after resume, the start waits 1600 ms more; if it
            // answers after 3000 ms, the delay stays 0.
            long spendTime = startTime == 0L ? 0 : (System.currentTimeMillis() - startTime);
            if (spendTime < 2500) {
                delay = 2500 - spendTime;
            }
            // A login answered while paused replaces any start still pending, so one page opens.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(() -> startActivity(intent, true), delay);
        }
    }

    private void gotoLogin() {
        startActivity(new Intent(mContext, AuthActivity.class), true);
    }

    @Override protected int getContextViewId() {
        return R.layout.activity_splash;
    }
}
