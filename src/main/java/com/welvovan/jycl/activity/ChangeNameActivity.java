/*
 * Edits the user's nickname with a text field and a button that becomes enabled once the trimmed
 * text is non-blank. A click uploads that text through ApiService. The request runs on the IO
 * scheduler and reports back on the main thread through SimpleSubscriber. On success the activity
 * returns RESULT_OK with the new name in the "name" extra and finishes; on error it shows the
 * message and stays open. initData creates mApiService, so it must have run before any click.
 */
package com.welvovan.jycl.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.welvovan.jycl.R;
import com.welvovan.jycl.base.BaseActivity;
import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.BaseResponseBean;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;
import com.welvovan.jycl.utils.ToastUtils;
import com.welvovan.jycl.utils.status.QMUIStatusBarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangeNameActivity extends BaseActivity implements BaseView {

    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.change_name_et)
    EditText changeNameEt;
    @BindView(R.id.change_name)
    Button changeName;
    /**
     * Checks the trimmed text, so only a non-blank character enables the button. The click
     * then sends the same trimmed text.
     */
    @OnTextChanged(R.id.change_name_et)
    void onTextChanged(CharSequence sequence){
         changeName.setEnabled(changeNameEt.getText().toString().trim().length()>0);
    }



    /**
     * Points at this activity and is passed to SimpleSubscriber alongside the context.
     */
    private BaseView mBaseView;
    private ApiService mApiService;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_name;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        tvHeadTitle.setText("修改昵称");
        tvHeadTitle.setVisibility(View.VISIBLE);

        // Disabled until the first non-blank character is typed.
        changeName.setEnabled(false);
        mBaseView = this;
        // Creates the API proxy from the shared NetClient instance; upLoadNickName depends on it.
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void happenError() {

    }

    /**
     * Submit and back share this handler and are told apart by view id.
     */
    @OnClick({R.id.go_back, R.id.change_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.change_name:
                upLoadNickName(changeNameEt.getText().toString().trim());
                break;
        }
    }

    /**
     * name is final so the success callback can put the exact value sent to the server into the
     * result intent, rather than reading the field again.
     */
    private void upLoadNickName(final String name){
        mApiService.upLoadNickName(name).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BaseResponseBean>(this, mBaseView) {
                    @Override
                    public void success(BaseResponseBean baseResponseBean) {
                        ToastUtils.show("修改成功");
                        Intent intent = new Intent();
                        intent.putExtra("name", name);
                        // The caller receives the new nickname only through this result. On error
                        // no result is set, so a caller that started this screen for a result sees
                        // RESULT_CANCELED when the user goes back.
                        setResult(RESULT_OK, intent);
                        ChangeNameActivity.this.finish();
                    }

                    @Override
                    public void error(String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
