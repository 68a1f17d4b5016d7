package com.welvovan.jycl.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvovan.jycl.MyApp;
import com.welvovan.jycl.R;
import com.welvovan.jycl.base.BaseActivity;
import com.welvovan.jycl.bean.MyPersonInfoBean;
import com.welvovan.jycl.contract.MySettingContract;
import com.welvovan.jycl.presenter.MySettingPresenter;
import com.welvovan.jycl.utils.SelectImagePopu;
import com.welvovan.jycl.utils.SharedPrefUtils;
import com.welvovan.jycl.utils.StringUtils;
import com.welvovan.jycl.utils.ToastUtils;
import com.welvovan.jycl.utils.status.QMUIStatusBarHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 设置界面:头像,昵称,手机号,密码管理,银行卡,退出登录
 */
public class MySettingActivity extends BaseActivity implements MySettingContract.View, View.OnClickListener,
        SelectImagePopu.PopuSelectListener {
    private static final int REQUEST_NAME = 100;
    private static final int REQUEST_SELECT = 101;
    private static final int REQUEST_CAMERA = 102;

    private ImageView mIcon;
    private TextView mName;
    private TextView mPhone;
    private LinearLayout mIconLl;
    private SelectImagePopu mPopu;
    private MySettingContract.Presenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_setting;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MySettingPresenter(this, this);
    }

    @Override
    protected void initData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        TextView tvHeadTitle = findViewById(R.id.tv_head_title);
        tvHeadTitle.setText("设置");
        tvHeadTitle.setVisibility(View.VISIBLE);
        mIcon = findViewById(R.id.setting_icon);
        mName = findViewById(R.id.setting_name);
        mPhone = findViewById(R.id.setting_phone);
        mIconLl = findViewById(R.id.setting_icon_ll);
        mIconLl.setOnClickListener(this);
        findViewById(R.id.go_back).setOnClickListener(this);
        findViewById(R.id.setting_name_ll).setOnClickListener(this);
        findViewById(R.id.setting_pwd_ll).setOnClickListener(this);
        findViewById(R.id.setting_phone_ll).setOnClickListener(this);
        findViewById(R.id.setting_bank_ll).setOnClickListener(this);
        findViewById(R.id.setting_login_out).setOnClickListener(this);

        mPopu = new SelectImagePopu(this);
        mPopu.setPopuSelectListener(this);

        mPresenter.getPersonInfo(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.setting_icon_ll:
                mPopu.showLoca(mIconLl);
                break;
            case R.id.setting_name_ll:
                // 修改昵称成功后返回 "name"
                startActivityForResult(new Intent(this, ChangeNameActivity.class), REQUEST_NAME);
                break;
            case R.id.setting_pwd_ll:
                startActivity(new Intent(this, PwdManageActivity.class));
                break;
            case R.id.setting_phone_ll:
                startActivity(new Intent(this, ModifyPhoneActivity.class));
                break;
            case R.id.setting_bank_ll:
                startActivity(new Intent(this, AlreadBankActivity.class));
                break;
            case R.id.setting_login_out:
                mPresenter.loginOut();
                break;
        }
    }

    @Override
    public void startSelect() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_SELECT);
    }

    @Override
    public void startCamera() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_NAME:
                mName.setText(data.getStringExtra("name"));
                break;
            case REQUEST_SELECT:
                // 选中的图片复制到缓存目录后上传
                try {
                    InputStream in = getContentResolver().openInputStream(data.getData());
                    File file = new File(getCacheDir(), "head_icon.jpg");
                    OutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    in.close();
                    out.close();
                    mPresenter.upLoadPersonIcon(file.getAbsolutePath());
                } catch (IOException e) {
                    ToastUtils.show("图片读取失败");
                }
                break;
            case REQUEST_CAMERA:
                // 拍照返回缩略图,保存到缓存目录后上传
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                try {
                    File file = new File(getCacheDir(), "head_icon.jpg");
                    OutputStream out = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.close();
                    mPresenter.upLoadPersonIcon(file.getAbsolutePath());
                } catch (IOException e) {
                    ToastUtils.show("图片保存失败");
                }
                break;
        }
    }

    @Override
    public void getInfoSuccess(MyPersonInfoBean bean) {
        MyPersonInfoBean.DataBean data = bean.getData();
        if (StringUtils.isEmpty(data.getHeaderImg())) {
            mIcon.setImageResource(R.mipmap.defaulthead);
        } else {
            RequestOptions options = RequestOptions.placeholderOf(R.mipmap.un_login);
            Glide.with(this).load(data.getHeaderImg()).apply(options).into(mIcon);
        }
        mName.setText(data.getNickName());
        mPhone.setText(data.getPhone());
    }

    @Override
    public void loginOutSuccess() {
        SharedPrefUtils.getInstance().outLogin();
        MyApp.isLoginOutSuccess = true;
        finish();
    }
}
