/*
 * Shows the user's bound bank card. initData sets the title and the back button, then fetches the
 * personal info on the io scheduler. The reply, handled on the main thread, fills the bank icon,
 * name and card number. The activity serves both as context and as the BaseView that
 * SimpleSubscriber reports to.
 */
package com.welvovan.jycl.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvovan.jycl.R;
import com.welvovan.jycl.base.BaseActivity;
import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.MyPersonInfoBean;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;
import com.welvovan.jycl.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AlreadBankActivity extends BaseActivity implements BaseView {


    @BindView(R.id.img_bank_icon)
    ImageView imgBankIcon;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_weihao)
    TextView tvBankWeihao;
    @BindView(R.id.tv_head_title)
    TextView tv_head_title;
    @BindView(R.id.go_back)
    LinearLayout go_back;
    private ApiService mApiService;
    private BaseView mBaseView;

    @Override
    protected void initPresenter() {

    }



    @Override
    public void happenError() {
    }

    @Override
    protected void initData() {
        mBaseView = this;
        tv_head_title.setText("银行卡");
        tv_head_title.setVisibility(View.VISIBLE);
        go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mApiService = NetClient.getInstance().net().create(ApiService.class);
        mApiService.getMyInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<MyPersonInfoBean>(this, mBaseView) {
                    @Override
                    public void success(MyPersonInfoBean infoBean) {
                        // The reply can arrive after the activity is gone, and Glide.with on a
                        // destroyed activity throws, so the method returns first.
                        if (isDestroyed()) {
                            return;
                        }
                        // icon_wangyin is shown while the bank icon loads.
                        RequestOptions options = RequestOptions.placeholderOf(R.mipmap.icon_wangyin);
                        Glide.with(AlreadBankActivity.this).load(infoBean.getData().getBankIcon()).apply(options) .into(imgBankIcon);
                        tvBankName.setText(infoBean.getData().getBankName());
                        // The card number is wrapped as received; for example, "1234" is shown as
                        // "(尾号1234)".
                        tvBankWeihao.setText("(尾号"+infoBean.getData().getCardNo()+")");
                    }

                    @Override
                    public void error(String s) {
                        // Errors containing "升级" are not shown; any other message is shown as
                        // received.
                        if (!s.contains("升级")) {
                            ToastUtils.show(s);
                        }
                    }

                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alread_bank;
    }


}
