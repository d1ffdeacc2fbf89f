/*
 * Shows a single web page inside the activity, with a title bar and a close button. Callers build
 * the launch intent with getCallIntent, and onCreate reads the "url" and "title" extras back
 * before the superclass runs. onViewCreated then sets the title and creates the AgentWeb view
 * inside frameLayout, which starts loading the page. Butter Knife fills the bound views and routes
 * the close button to onCloseClicked.
 */
package com.brimeno.qrcode.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.utils.StringUtils;

public class WebViewActivity extends NoMVPBaseActivity {

    @BindView(R.id.webview_wrap)
    FrameLayout frameLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * onCreate replaces these defaults with the intent extras. If an extra is missing,
     * getStringExtra puts null here instead of keeping the default.
     */
    private String url = "http://qrcode.example";
    private String title = "植物二维码";

    AgentWeb mAgentWeb;

    public static Intent getCallIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        // An empty or null title falls back to the app name, so the title bar is not left blank
        // when a caller passes "".
        title = StringUtils.isEmpty(title) ? context.getString(R.string.app_name) : title;
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected int getContextViewId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so the values are already set if the
        // superclass's setup leads into onViewCreated.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        super.onCreate(savedInstanceState);
        this.setActivityExitAnimation(R.anim.slide_still, R.anim.out_to_bottom);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // The window's pixel format is set to translucent before the web view is created and
        // attached.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setTitle(title);

        initWebView();
    }

    /**
     * The web view fills frameLayout and shows the default progress indicator before loading url.
     */
    private void initWebView() {
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(frameLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @OnClick(R.id.btn_close)
    void onCloseClicked() {
        // Closing goes through onBackPressedSupport rather than calling finish directly, so the
        // close button follows the activity's normal back handling.
        onBackPressedSupport();
    }

    private void setTitle(String title) {
        // tvTitle is null until Butter Knife has bound the views, and again after unbind, so the
        // call does nothing at those times.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }
}
