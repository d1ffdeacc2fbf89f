// Stand-in for AgentWeb 4.x (com.just.agentweb:agentweb, not served): a WebView with a thin
// progress bar on top, added into the given parent, loading pages inside itself.
package com.just.agentweb;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * go(url) builds a new frame and WebView on each call and returns an AgentWeb with no members, so
 * the result gives no handle to the WebView or its lifecycle, unlike the library's AgentWeb.
 */
public class AgentWeb {

    private AgentWeb() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Collects the chain's settings; go(url) builds the views and loads the url. */
    public static class Builder {
        private final Activity mActivity;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mParams;
        private boolean mIndicator;

        Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            mParent = parent;
            mParams = params;
            return this;
        }

        public Builder useDefaultIndicator() {
            mIndicator = true;
            return this;
        }

        /**
         * createAgentWeb and ready only hand back this builder, where the library moves on to
         * separate staged objects.
         */
        public Builder createAgentWeb() {
            return this;
        }

        public Builder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            FrameLayout frame = new FrameLayout(mActivity);
            WebView webView = new WebView(mActivity);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            frame.addView(webView, -1, -1);
            if (mIndicator) {
                final ProgressBar bar = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
                frame.addView(bar, new FrameLayout.LayoutParams(-1, 8, Gravity.TOP));
                webView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int progress) {
                        bar.setProgress(progress);
                        bar.setVisibility(progress < 100 ? ProgressBar.VISIBLE : ProgressBar.GONE);
                    }
                });
            }
            mParent.addView(frame, mParams);
            webView.loadUrl(url);
            return new AgentWeb();
        }
    }
}
