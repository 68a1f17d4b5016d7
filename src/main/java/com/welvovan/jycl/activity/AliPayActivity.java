/*
 * Shows the Alipay account and payment rules passed in by the previous screen, then asks the
 * server for a pay link and opens it once the user confirms. initData reads the "ali" and "money"
 * intent extras into fields and colors parts of three rule texts. It also creates the ApiService
 * that request uses later. A click on pay_next goes through onPayClick to request, which sends the
 * money and account off the main thread and handles the reply on it. The Disposable request keeps
 * is disposed in onDestroy, and openBrowser is a static helper that opens a URL as a browsable
 * intent or shows a toast when nothing can handle it.
 */
package com.welvovan.jycl.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvovan.jycl.R;
import com.welvovan.jycl.base.BaseActivity;
import com.welvovan.jycl.bean.RechargeBean;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;
import com.welvovan.jycl.utils.SharedPrefUtils;
import com.welvovan.jycl.utils.ToastUtils;
import com.welvovan.jycl.utils.status.QMUIStatusBarHelper;
import com.socks.library.KLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URISyntaxException;

public class AliPayActivity extends BaseActivity {
    @BindView(R.id.tv_head_title)
    TextView mTvTitle;
    @BindView(R.id.tv_pay_rule3)
    TextView mTvPayRule3;
    @BindView(R.id.tv_pay_rule4)
    TextView mTvPayRule4;
    @BindView(R.id.tv_pay_rule5)
    TextView mTvPayRule5;
    @BindView(R.id.pay_next)
    Button mPayNext;
    @BindView(R.id.tv_alipay)
    TextView mTvAli;
    /**
     * Set only from the "ali" intent extra in initData and sent as it stands by request.
     */
    private String aliID;
    private String money;
    private ApiService mApiService;
    /**
     * Holds the subscription of the latest request so onDestroy can cancel it; each new request
     * overwrites it.
     */
    public Disposable disposable;

    @Override
    protected void initData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        Intent intent = getIntent();
        if (intent != null) {
            aliID = intent.getStringExtra("ali");
            money = intent.getStringExtra("money");
        }
        mTvAli.setText(aliID + "");
        // Colors everything from character 43 to the end of the layout text red, so that text must
        // be at least 43 characters long, since setSpan rejects a start past the end.
        SpannableString spannableStr = new SpannableString(mTvPayRule3.getText().toString());//需要加入后面需要变色的字符串
        spannableStr.setSpan(new ForegroundColorSpan(Color.parseColor("#E93030")), 43, mTvPayRule3.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvPayRule3.setText(spannableStr);
        SpannableString spannableStr4 = new SpannableString(mTvPayRule4.getText().toString());//需要加入后面需要变色的字符串
        // Colors characters 4 to 7 red (the end index 8 is exclusive); with EXCLUSIVE_INCLUSIVE,
        // text later inserted right at index 8 would take the color too.
        spannableStr4.setSpan(new ForegroundColorSpan(Color.parseColor("#E93030")), 4, 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTvPayRule4.setText(spannableStr4);
        // Appends the customer phone from the stored merchant info to the rule text. The span
        // covers the fixed indexes 1 to 6, so the appended phone stays uncolored as long as the
        // layout text is at least 7 characters long.
        SpannableString spannableStr5 = new SpannableString(mTvPayRule5.getText().toString() + SharedPrefUtils.getInstance().getMechantInfo().getData().getCustomerPhone());//需要加入后面需要变色的字符串
        spannableStr5.setSpan(new ForegroundColorSpan(Color.parseColor("#E93030")), 1, 7, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTvPayRule5.setText(spannableStr5);
        mTvTitle.setText("确认支付宝账户");
        mTvTitle.setVisibility(View.VISIBLE);
        // request depends on this service, so initData must have run before any pay click.
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @OnClick({R.id.go_back, R.id.pay_next})
    public void onPayClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.pay_next:
                request();
                break;
        }
    }


    /**
     * Parses url with the intent-scheme rules, so both a plain http link and an intent: URI become
     * an Intent. Adding CATEGORY_BROWSABLE and clearing the component leave the launch to
     * activities whose filters accept browsable intents, not one named in the URI. When nothing
     * resolves, a toast asks for a browser, and a malformed URI only prints its stack trace.
     */
    public static void openBrowser(Context context, String url) {
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                KLog.a("TAG", intent.resolveActivity(context.getPackageManager()).getClassName());
                context.startActivity(intent);
            } else {
                Toast.makeText(context.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void happenError() {

    }

    @Override
    protected void initPresenter() {

    }


    /**
     * Sends the stored money and account with a fixed "1" argument. The call runs on the io
     * scheduler and the callbacks run on the main thread, so success may touch the UI.
     * SimpleSubscriber receives this activity both as context and as the view it reports to.
     */
    public void request() {
        mApiService.pay(money, aliID, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<RechargeBean>(this, this) {
                    @Override
                    public void success(RechargeBean aliPayBean) {
                        // The reply may arrive after the screen has been destroyed, and in that
                        // case nothing is launched.
                        if (!AliPayActivity.this.isDestroyed()) {
                            // Only a non-null, non-empty applyPath is opened; for example, an
                            // empty path falls through to the failure toast.
                            if (aliPayBean.getData().applyPath() != null && aliPayBean.getData().applyPath().length() > 0) {
                                Uri uri = Uri.parse("" + aliPayBean.getData().applyPath());
                                // ACTION_VIEW lets the system pick whichever app handles the URI's
                                // scheme.
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                AliPayActivity.this.startActivity(intent);
                            } else {
                                ToastUtils.show("充值失败");
                            }
                        }
                    }

                    @Override
                    public void error(String msg) {
                        // Messages containing "升级" are not shown; any other error text is shown as
                        // received.
                        if (!msg.contains("升级")) {
                            ToastUtils.show(msg);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // super runs first so SimpleSubscriber's own handling of the Disposable
                        // still happens before it is stored here.
                        super.onSubscribe(d);
                        AliPayActivity.this.disposable = d;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // disposable is null when no request was made. Disposing drops pending callbacks so
        // success cannot run against a finished activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_ali_pay;
    }

}
