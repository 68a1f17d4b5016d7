/*
 * Shows a payment page in a WebView, loading the URL passed in the "url" intent extra and handing
 * Alipay app-launch links to the system as intents. initData colours the top bar and shows a
 * loading dialog unless the URL is an Alipay QR page. It then configures the WebView and starts
 * loading, and installs a WebViewClient for redirects and a WebChromeClient that closes the dialog
 * at full progress. mUtils is shared by the progress callback and startAlipayActivity, so both
 * check it for null before dismissing. Either back control, or a successful app launch, finishes
 * the activity.
 */
package com.welvovan.jycl.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvovan.jycl.R;
import com.welvovan.jycl.base.BaseActivity;
import com.welvovan.jycl.utils.LoadingUtils;
import com.welvovan.jycl.utils.StatusBar;

public class RechargeWebActivity extends BaseActivity {
    @BindView(R.id.go_back)
    TextView mGoBack;
    @BindView(R.id.text_back)
    TextView mTextBack;
    @BindView(R.id.recharge_top)
    RelativeLayout mTopLl;
    @BindView(R.id.web)
    WebView web;
    /**
     * Must be supplied by the starting intent, because initData calls contains on it without a
     * null check.
     */
    private String mUrl;
    /**
     * Loading dialog; it stays null when the URL is an Alipay QR page, which is why every dismiss
     * checks for null.
     */
    private LoadingUtils mUtils;

    @Override
    protected void initData() {
        StatusBar.setBarColorR(this, mTopLl, Color.parseColor("#ff5001"));
        mUrl = getIntent().getStringExtra("url");
        // 支付宝扫码页不显示加载框
        if (!mUrl.contains("https://qr.alipay.com")) {
            mUtils = new LoadingUtils(this);
            mUtils.show("正在加载...");
        }

        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);// 允许访问文件
        settings.setSupportZoom(true);// 支持缩放
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        settings.setBuiltInZoomControls(false);
        settings.setCacheMode(2);// 不使用缓存
        settings.setTextZoom(100);
        settings.setDomStorageEnabled(true);// 打开 DOM 存储 API
        settings.setGeolocationEnabled(true);// 启用地理定位
        settings.setAppCacheMaxSize(8388608L);// 设置 Application Cache 的大小上限，可以多次调用来重新设置此上限
        settings.setAppCachePath(getCacheDir().getAbsolutePath());
        settings.setAppCacheEnabled(true);//允许使用Application Caches
        settings.setSupportMultipleWindows(true);
        // The client set here is replaced at the end of initData by the one that dismisses the
        // loading dialog.
        web.setWebChromeClient(new WebChromeClient());
        web.loadUrl(mUrl);

        web.setWebViewClient(new WebViewClient() {
            // Any URL containing "platformapi/startapp" is launched as an intent. Above API level
            // M, a URL holding "platformapi" and "startapp" anywhere also counts, so
            // "x/platformapi?a=startapp" launches there but reloads in the WebView on M and below.
            // Every other URL is reloaded into the same WebView. Returning true tells the WebView
            // the app has handled the navigation itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("platformapi/startapp")) {
                    startAlipayActivity(url);
                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    if (url.contains("platformapi") && url.contains("startapp")) {
                        startAlipayActivity(url);
                    } else {
                        web.loadUrl(url);
                    }
                } else {
                    web.loadUrl(url);
                }
                return true;
            }

            // The framework's default implementation forwards the request's URL to the String
            // overload above, so the same routing applies on API levels that call this variant.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Dismisses only at 100 percent; mUtils is null when no dialog was shown.
                if (newProgress == 100 && mUtils!=null) {
                    mUtils.dismiss();
                }
            }
        });
    }

    /**
     * Turns an app-launch URL into an Intent and starts it, then closes the dialog and this
     * activity.
     */
    private void startAlipayActivity(String url) {
        try {
            // URI_INTENT_SCHEME parses "intent:" URIs with their extras; other schemes become an
            // ACTION_VIEW intent with the URI as data.
            Intent intent = Intent.parseUri(url,Intent.URI_INTENT_SCHEME);
            // Adding BROWSABLE and clearing component and selector limit the intent to activities
            // that accept browsable links, instead of a component named inside the URL.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            // setSelector exists only from API 15 on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                intent.setSelector(null);
            }
            startActivity(intent);
            if (mUtils != null) {
                mUtils.dismiss();
            }
            // Reached only if startActivity did not throw.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void happenError() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    /**
     * Both back controls share this handler and simply close the page.
     */
    @OnClick({R.id.go_back, R.id.text_back})
    public void onClick() {
        finish();
    }

    private void hideHtmlContent(int falg) {
        String parent = "";
        if (1 == falg) {
            parent = "javascript:function modifyText1() {" +
                    "var headers = document.getElementsByClassName('ng-binding');" +//alipay 交易名称
                    "var lastHeader = headers[4];" +//拿到要修改的标签
                    "lastHeader.innerHTML='<td><p class=\"ng-binding\">示例商户</p></td>';" +//换内容
                    "}";
        } else if (2 == falg) {
            parent = "javascript:function modifyText2() {" +
                    "var headers = document.getElementById('name_trader');" +//wechat
                    "headers.innerHTML='<td align=\"right\" id=\"name_trader\">示例商户</td>';" +
                    "}";
        }

        web.loadUrl(parent);
        if (1 == falg) {
            web.loadUrl("javascript:modifyText1();");
        } else {
            web.loadUrl("javascript:modifyText2();");
        }
    }
}
