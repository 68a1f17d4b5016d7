/*
 * Shows the user's invitation summary (avatar, name, invite count, earnings and an invitation QR
 * code) and lets the user save a screenshot of the page to the photo gallery. initData asks the
 * presenter for the data, which arrives in getShowSuccess and is copied into the bound views.
 * Saving needs the external storage permissions. When they are held, the save button captures the
 * window and writes it out directly; otherwise EasyPermissions requests them, and once they are
 * granted onPermissionsGranted performs the same capture and save. Saving writes a JPEG file,
 * registers it with MediaStore and broadcasts a media scan for the resulting path.
 */
package com.welvovan.jycl.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvovan.jycl.R;
import com.welvovan.jycl.base.BaseActivity;
import com.welvovan.jycl.bean.MyInviteBean;
import com.welvovan.jycl.bean.MyShowBean;
import com.welvovan.jycl.contract.MyInviteContract;
import com.welvovan.jycl.presenter.MyInvitePresenter;
import com.welvovan.jycl.utils.NumUtil;
import com.welvovan.jycl.utils.SharedPrefUtils;
import com.welvovan.jycl.utils.StringUtils;
import com.welvovan.jycl.utils.ToastUtils;
import com.welvovan.jycl.utils.status.QMUIStatusBarHelper;
import com.welvovan.jycl.view.RoundImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ShowUsActivity extends BaseActivity implements MyInviteContract.View, EasyPermissions.PermissionCallbacks {


    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.show_icon)
    RoundImageView showIcon;
    @BindView(R.id.share_name)
    TextView shareName;
    @BindView(R.id.show_person)
    TextView showPerson;
    @BindView(R.id.show_money)
    TextView showMoney;
    @BindView(R.id.show_invite_money)
    TextView showInviteMoney;
    @BindView(R.id.show_jiang)
    ImageView showJiang;
    @BindView(R.id.show_shi)
    ImageView showShi;
    @BindView(R.id.show_zuan)
    ImageView showZuan;
    @BindView(R.id.show_scan_img)
    ImageView showScanImg;
    private MyInviteContract.Presenter mPresenter;
    // Storage Permissions
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void initPresenter() {
        mPresenter = new MyInvitePresenter(this, this);
    }

    @Override
    protected void initData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        tvHeadTitle.setText("");
        tvHeadTitle.setVisibility(View.VISIBLE);
        // Only getMyShow is requested, so getShowSuccess is the callback that fills the page, and
        // getSuccess is left empty.
        mPresenter.getMyShow();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_us;
    }

    @OnClick({R.id.go_back, R.id.show_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                this.finish();
                break;
            case R.id.show_save:
                //首先判断一些是否有权限进行读写操作
                if (EasyPermissions.hasPermissions(this, PERMISSIONS_STORAGE)) {
                    // The capture happens at click time, so the saved image shows whatever the
                    // window displays at that moment.
                    saveImageToGallery(captureScreen()); //截屏
                } else {
                    // Request code 100 comes back through onRequestPermissionsResult, which hands
                    // the result to EasyPermissions.
                    EasyPermissions.requestPermissions(this, "请求读写内存卡权限", 100, PERMISSIONS_STORAGE);
                }

                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.i("0", "onRequestPermissionsResult:" + requestCode);

        //转发到EasyPermissions框架
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.d("0", "onPermissionsGranted:" + requestCode + ":" + perms.size());
        // Every granted callback saves, whatever the request code; 100 is the only code this
        // activity requests.
        saveImageToGallery(captureScreen());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.d("0", "onPermissionsDenied:" + requestCode + ":" + perms.size());
        ToastUtils.show("请求读写内存卡权限被拒绝");
    }

    @Override
    public void getSuccess(MyInviteBean bean) {

    }

    @Override
    public void getShowSuccess(MyShowBean bean) {
        // The presenter may call back after the activity is destroyed; returning early keeps Glide
        // and the views from being used at that point.
        if (isDestroyed()) {
            return;
        }
        MyShowBean.DataBean data = bean.getData();
        // A logged-in user with an empty head image gets the bundled default head. Everyone else,
        // including logged-out users, goes through Glide, with the un_login placeholder shown
        // until the load completes.
        if (SharedPrefUtils.getInstance().isLogin() && StringUtils.isEmpty(data.getHeadImage())) {
            showIcon.setImageResource(R.mipmap.defaulthead);
        } else {
            RequestOptions requestOptions = RequestOptions.placeholderOf(R.mipmap.un_login);
            Glide.with(this).load(data.getHeadImage()).apply(requestOptions).into(showIcon);
        }

        // A nickname of exactly 11 characters goes through NumUtil.formatPhone; any other length,
        // or a null nickname, is passed straight to setText.
        if (data.getNickName() != null && data.getNickName().length() == 11) {
            String s = NumUtil.formatPhone(data.getNickName());
            shareName.setText(s);
        } else {
            shareName.setText(data.getNickName());
        }
        showPerson.setText(data.getInviteCount() + "");
        showMoney.setText(data.getTotalEarn() + "");
        showInviteMoney.setText(data.getTotalInviteEarn() + "");
        Bitmap mBitmap;
        // Any failure while decoding, including a null or malformed Base64 string, leaves mBitmap
        // null. BitmapFactory also returns null for bytes that are not an image, so in either case
        // the QR view is cleared.
        try {
            // 将base64转换为bitmap
            byte[] bitmapArray;
            bitmapArray = Base64.decode(data.getInviteQrCode(), Base64.DEFAULT);
            mBitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
            mBitmap = null;
        }
        showScanImg.setImageBitmap(mBitmap);
    }

    @Override
    public void happenError() {

    }

    @SuppressLint("NewApi")
    private Bitmap captureScreen() {
        // The decor view covers the whole window, so the capture includes the header as well as
        // the content. The drawing cache stays enabled after this call, and getDrawingCache may
        // return null, which is passed on to the caller.
        View cv = getWindow().getDecorView();
        cv.setDrawingCacheEnabled(true);
        cv.buildDrawingCache();
        Bitmap bmp = cv.getDrawingCache();
        if (bmp == null) {
            return null;
        }
        // 配置缓存图片的属性
        bmp.setHasAlpha(false);
        bmp.prepareToDraw();
        return bmp;
    }

    public void saveImageToGallery(Bitmap bmp) {
        //存储到SD卡
        File appDir = new File(Environment.getExternalStorageDirectory(), "imagshare");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Naming files by millisecond timestamp means successive saves normally get distinct
        // files.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        // try-with-resources closes the stream on every path; a write failure shows the failure
        // toast and returns before MediaStore is touched.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            //通过io流的方式来压缩保存图片
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.show("保存失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show("保存失败");
            return;
        }
        //保存图片后发送广播通知更新数据库
        try {
            // insertImage copies the file into the media store and returns its content URI as a
            // string, or null on failure. That URI is then resolved to a filesystem path so the
            // scan broadcast targets the stored copy.
            String path = MediaStore.Images.Media.insertImage(this.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
            if (path == null) {
                ToastUtils.show("保存失败");
                return;
            }
            File realfile = new File(getRealPathFromURI(Uri.parse(path), this));
            updatePhotoMedia(realfile, this);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.show("保存失败");
            return;
        }
        // Success is reported only after the file has been written and inserted and the scan
        // broadcast has been sent.
        ToastUtils.show("保存成功");
    }


    /**
     * 通知媒体库扫描该文件
     */
    private static void updatePhotoMedia(File file, Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    /**
     * 根据Uri查询文件的真实路径
     */
    private static String getRealPathFromURI(Uri contentUri, Context context) {
        // Queries only the DATA column of the given content URI and reads it from the first row;
        // the cursor is closed before the value is returned.
        String res = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        res = cursor.getString(index);
        cursor.close();
        return res;
    }
}
