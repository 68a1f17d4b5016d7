/*
 * Shows a web page whose address and header title come from the launching intent's "url" and
 * "title" extras, with a loading dialog covering the load. initData sets up the status bar,
 * settings and clients, then calls loadUrl last so that every setting applies to the first
 * request. The chrome client closes the dialog shortly after progress reaches 100, and the back
 * button finishes the activity.
 */
package com.welvovan.jycl.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvovan.jycl.R;
import com.welvovan.jycl.base.BaseActivity;
import com.welvovan.jycl.utils.LoadingUtils;
import com.welvovan.jycl.utils.status.QMUIStatusBarHelper;

public class WebActivity extends BaseActivity {
    private String title;
    private String url;
    @BindView(R.id.agree_web)
    WebView web;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    /**
     * Created in initData before loadUrl, because the progress callback dismisses it.
     */
    private LoadingUtils mUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agree_web_view;
    }

    @Override
    protected void initData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        Intent newIntent = getIntent();
        // getStringExtra returns null when either extra is absent.
        title = newIntent.getStringExtra("title");
        url = newIntent.getStringExtra("url");

        tvHeadTitle.setText(title);
        tvHeadTitle.setVisibility(View.VISIBLE);

        mUtils = new LoadingUtils(this);
        mUtils.show("正在加载...");

        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // File access is off, so file: URLs and cross-origin reads from file pages do not load.
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //设置可以支持缩放
        webSettings.setSupportZoom(true);
        //设置默认缩放方式
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        //不显示缩放工具
        webSettings.setBuiltInZoomControls(false);
        //设置默认字体大小
        webSettings.setDefaultFontSize(20);
        // 100 keeps page text at its own size whatever the device font scale.
        webSettings.setTextZoom(100);
        //支持Dom Storage
        webSettings.setDomStorageEnabled(true);
        //设置缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 1024 * 1024 * 8 = 8,388,608 bytes, the app-cache limit, stored under the app's cache
        // directory.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAppCacheEnabled(true);

        // Returning the default keeps link navigation inside this WebView instead of handing it to
        // another app.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, final int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Waits 100 ms after full progress before closing the dialog; the Handler is
                // created on the main thread inside the callback, so dismiss runs there.
                if (newProgress == 100) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mUtils.dismiss();
                        }
                    }, 100);
                }
            }
        });
        web.loadUrl(url);

    }

    @OnClick(R.id.go_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void happenError() {

    }

    @Override
    protected void initPresenter() {

    }
}
