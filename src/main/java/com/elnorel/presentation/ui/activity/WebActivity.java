/*
 * Shows a web page whose URL and toolbar title come from intent extras, with a progress bar until
 * the page is shown and a failure message when no URL is given. The page becomes visible when it
 * finishes loading, or earlier once enough resources have started loading. A banner ad is loaded
 * only when both ad flags are on.
 */
package com.elnorel.presentation.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.elnorel.data.util.QuizzlerThemeUtils;
import com.elnorel.domain.util.ApplyTheme;
import com.elnorel.presentation.R;

public class WebActivity extends BaseActivity {

    /**
     * Intent extra keys: url_info holds the page address and activity_title the toolbar title;
     * either may be absent.
     */
    private final String URL_INFO = "url_info";
    private final String TITLE = "activity_title";

    @ApplyTheme
    @Bind(R.id.toolbar)
    public Toolbar mToolbar;

    @ApplyTheme
    @Bind(R.id.progressBar)
    public ProgressBar pb;

    @ApplyTheme
    @Bind(R.id.textFailWeb)
    public TextView txtFailWeb;

    @ApplyTheme(type = ApplyTheme.Type.PARENT)
    @Bind(R.id.parent)
    public RelativeLayout parent;

    @Bind(R.id.webViewReview)
    WebView webView;
    @Bind(R.id.adView)
    AdView mAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_web);
        ButterKnife.bind(this);
        // Views are bound before injection here; the theme step below needs both, so it comes
        // after them.
        getPresentationComponent().inject(this);

        if(backgroundImagePreloaderManager.getBackgroundImage() != null)
            QuizzlerThemeUtils.applyThemeTo(this, (Drawable) backgroundImagePreloaderManager.getBackgroundImage());
        else
            QuizzlerThemeUtils.applyThemeTo(this);

        setSupportActionBar(mToolbar);

        // Without the title extra, the toolbar keeps its default title.
        if (getIntent().hasExtra(TITLE))
            getSupportActionBar().setTitle(getIntent().getExtras().getString(TITLE));

        pb.setVisibility(View.VISIBLE);

        if (getIntent().hasExtra(URL_INFO)) {
            String url = getIntent().getExtras().getString(URL_INFO);
            // JavaScript is turned on and may open windows without a user gesture, and rendering
            // is given high priority.
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            webView.setWebViewClient(new WebViewClient() {
                // Counts resource loads for the current page; onPageStarted resets the count for
                // each new page.
                int resourcesLoaded = 0;

                @Override
                public void onPageFinished(WebView view, String url) {

                    webView.setVisibility(View.VISIBLE);
                    pb.setVisibility(View.GONE);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    resourcesLoaded = 0;
                }

                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);
                    // Show the page early once enough resources have loaded
                    if (resourcesLoaded == 10) {
                        webView.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                    }
                    // The count is checked before it is incremented, so the page is shown as the
                    // eleventh resource loads. Because the test is equality, this happens only
                    // once per page.
                    resourcesLoaded++;
                }
            });

            // Passing true clears disk files as well, so the page is fetched anew.
            webView.clearCache(true);
            webView.loadUrl(url);
        } else {
            // With no URL extra nothing loads: the spinner is hidden and the failure text is
            // shown.
            pb.setVisibility(View.GONE);
            txtFailWeb.setVisibility(View.VISIBLE);
        }

        initializeBannerAds();
    }

    @Override
    protected void onDestroy() {
        // The ad view is destroyed before the superclass teardown; the web view is paused and
        // destroyed after it.
        mAdView.destroy();
        super.onDestroy();
        webView.onPause();
        webView.destroy();
    }

    private void initializeBannerAds() {
        // Both the AdMob flag and the banner flag must be on; otherwise the ad view is hidden and
        // no ad request is made.
        if (IS_ADMOB_ENABLED && IS_BANNER_ENABLED) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(adRequest);
        }
        else {
            mAdView.setVisibility(View.GONE);
        }
    }
}
