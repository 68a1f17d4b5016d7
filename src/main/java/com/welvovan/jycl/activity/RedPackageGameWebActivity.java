package com.welvovan.jycl.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvovan.jycl.R;
import com.welvovan.jycl.base.BaseActivity;
import com.welvovan.jycl.utils.L;
import com.welvovan.jycl.utils.LoadingUtils;
import com.welvovan.jycl.utils.NumUtil;
import com.welvovan.jycl.utils.SharedPrefUtils;
import com.welvovan.jycl.utils.status.QMUIStatusBarHelper;
import com.welvovan.jycl.view.MyWebView;

public class RedPackageGameWebActivity extends BaseActivity {

    @BindView(R.id.red_web)
    MyWebView redWeb;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;

    private LoadingUtils mUtils;

    @Override
    public void happenError() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_package_game_web;
    }

    @Override
    protected void initData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        tvHeadTitle.setText("红包雨");
        tvHeadTitle.setVisibility(View.VISIBLE);

        mUtils = new LoadingUtils(this);
        mUtils.show("正在加载红包雨...");

        WebSettings settings = redWeb.getSettings();

        redWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        redWeb.setDrawingCacheEnabled(false);

        redWeb.getSettings().setLoadWithOverviewMode(true);

        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);// 允许访问文件
        settings.setSupportZoom(true);// 支持缩放
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        settings.setBuiltInZoomControls(false);// 隐藏原生的缩放控件
        settings.setDefaultFontSize(20);
        settings.setTextZoom(100);
        settings.setDomStorageEnabled(true);// 打开 DOM 存储 API
        // 8*1024*1024 is 8388608 bytes, the same limit as the recharge page.
        settings.setAppCacheMaxSize(8*1024*1024);//设置Application Cache的大小上限，可以多次调用来重新设置上限
        settings.setAppCachePath(getCacheDir().getAbsolutePath());//设置Application Cache的数据库路径
        settings.setAppCacheEnabled(true);//允许使用Application Caches

        redWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if ("app://hongbao".equals(url)) {
                    Intent intent = new Intent(RedPackageGameWebActivity.this, RedPackageActivity.class);
                    startActivity(intent);
                    return true;
                } else if ("app://hongbaoresult".equals(url)) {
                    Intent intent = new Intent(RedPackageGameWebActivity.this, RedPackageActivity.class);
                    startActivity(intent);
                    finish();
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            // The URL is lowercased before the check, so a mixed-case address still matches.
            // Anything else, such as a script from another host, gets a response with null MIME
            // type, encoding and data, so nothing is loaded for it.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                url=url.toLowerCase();
                // 只放行红包雨站点的请求，其余返回空响应
                if (url.contains("http://h5.redpacket.example/"))
                    return super.shouldInterceptRequest(view, url);
                else
                    return new WebResourceResponse(null, null, null);

            }
        });
        redWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // new Handler() binds to the UI thread's looper, where this callback runs, so the
                // delayed dismiss runs there 500 ms later.
                if (newProgress == 100) {
                    // 网页加载完毕
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mUtils.dismiss();
                        }
                    },500);
                }
            }
        });
        // Logs the start URL with the token masked as "***"; the real load below sends the session
        // id.
        L.iMsg(
                "---红包地址----" + "http://h5.redpacket.example/start?token=" + "***" + "&merchantId=" +
                        "YOUR_MERCHANT_ID" + "&appidentifier=" + "com.welvovan.jycl" + "&" + "softversion=" +
                        NumUtil.getVerName(this));
        // The token parameter is the session id from SharedPrefUtils, appidentifier the package
        // name, and softversion the version name from NumUtil.getVerName.
        redWeb.loadUrl("http://h5.redpacket.example/start?token=" + SharedPrefUtils.getInstance().getSessionId() + "&merchantId=" +
                "YOUR_MERCHANT_ID" + "&appidentifier=" + "com.welvovan.jycl" + "&" + "softversion=" +
                NumUtil.getVerName(this));
    }

    /**
     * The clicked view is passed in but not used.
     */
    @OnClick(R.id.go_back)
    public void onViewClicked(View view) {
        finish();
    }
}
