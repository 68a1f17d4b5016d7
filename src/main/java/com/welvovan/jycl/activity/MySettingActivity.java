/*
 * Settings screen that loads the profile through MySettingPresenter, shows the avatar, nickname
 * and phone, and opens a separate screen for each row. To change the avatar, the popup calls
 * startSelect or startCamera, TakePhoto returns an image, and takeSuccess passes the compressed
 * path to the presenter for upload. TakePhoto has to receive this activity's create, save-state,
 * permission and activity-result events, so each of those overrides forwards to getTakePhoto().
 * Log-out also goes through the presenter and ends in loginOutSuccess.
 */
package com.welvovan.jycl.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.welvovan.jycl.utils.status.QMUIStatusBarHelper;

import java.io.File;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/**
 * 设置界面:头像,昵称,手机号,密码管理,银行卡,退出登录
 */
public class MySettingActivity extends BaseActivity implements MySettingContract.View, View.OnClickListener,
        SelectImagePopu.PopuSelectListener, TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Request code for the nickname screen; onActivityResult reads the returned "name" extra only
     * for this code.
     */
    private static final int REQUEST_NAME = 100;

    private ImageView mIcon;
    private TextView mName;
    private TextView mPhone;
    private LinearLayout mIconLl;
    private SelectImagePopu mPopu;
    private MySettingContract.Presenter mPresenter;
    /**
     * Built lazily by getTakePhoto, and every use goes through that method, so it is never read
     * while null.
     */
    private TakePhoto takePhoto;
    /**
     * Holds the pending TakePhoto call while a permission request is answered WAIT, so
     * onRequestPermissionsResult can resume that call.
     */
    private InvokeParam invokeParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 头像的拍照/相册由 TakePhoto 完成,须在 initData 之前创建
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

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
                // Shows the image-source popup anchored to the avatar row; the user's choice comes
                // back through startSelect or startCamera.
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
        getTakePhoto().onPickFromGallery();
    }

    @Override
    public void startCamera() {
        // Each capture writes a new cache file named with the current time, for example
        // head_1539336007862.jpg, so earlier shots are not overwritten.
        File file = new File(getCacheDir(), "head_" + System.currentTimeMillis() + ".jpg");
        getTakePhoto().onPickFromCapture(Uri.fromFile(file));
    }

    /**
     * The compressed path is set because getTakePhoto turns compression on before every call.
     */
    @Override
    public void takeSuccess(TResult result) {
        // 先上传图片,再把返回的地址设为头像
        mPresenter.upLoadPersonIcon(result.getImage().getCompressPath());
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Called with the TakePhoto method about to run. It checks that method's permissions and,
        // when the answer is WAIT, keeps the call for later.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the system result into a permission type, then lets PermissionManager act on the
        // call saved by invoke.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    public TakePhoto getTakePhoto() {
        // The proxy from TakePhotoInvocationHandler is created once and reused, so invoke can
        // check permissions ahead of the TakePhoto calls that need them.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        // Compression settings are applied on every call: at most 1024 * 1024 = 1,048,576 bytes,
        // and 800 * 2 = 1600 as the pixel limit.
        takePhoto.onEnableCompress(new CompressConfig.Builder().setMaxSize(1024 * 1024).setMaxPixel(800 * 2).create(), false);
        return takePhoto;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its own state first, so onCreate can hand that state back if the
        // activity is recreated during a camera round trip.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to TakePhoto first; the nickname result is checked afterwards.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // The nickname changes only when the child screen returned RESULT_OK with data; cancelling
        // leaves the old text.
        if (requestCode == REQUEST_NAME && resultCode == Activity.RESULT_OK && data != null) {
            mName.setText(data.getStringExtra("name"));
        }
    }

    @Override
    public void getInfoSuccess(MyPersonInfoBean bean) {
        // The profile reply can arrive after the screen has closed. Returning here avoids touching
        // its views or starting a Glide load for a destroyed activity, which Glide rejects.
        if (isDestroyed()) {
            return;
        }
        MyPersonInfoBean.DataBean data = bean.getData();
        // An empty avatar address shows the local default head; otherwise Glide loads the address
        // and shows un_login while loading.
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
        // Clears the stored login, raises the shared flag in MyApp for other screens, then closes
        // this one.
        SharedPrefUtils.getInstance().outLogin();
        MyApp.isLoginOutSuccess = true;
        finish();
    }
}
