/*
 * Builds and submits a new work order from a title, a content text, one category chosen across two
 * radio groups and up to three optional photos. Tapping a photo slot records the slot in
 * imgPosition and opens SelectImagePopu, whose camera or gallery choice runs through TakePhoto;
 * takeSuccess then shows the compressed image and stores its path in imgMap under that slot. On
 * commit, each filled slot is uploaded through the presenter, successImg gathers the returned
 * names in imgList, and once all have arrived the order is sent with them; with no photos the
 * order is sent at once. TakePhoto needs the fragment's lifecycle calls forwarded to it, and the
 * presenter's success callback resets the form.
 */
package com.welvovan.jycl.fragment.workorder;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.welvovan.jycl.R;
import com.welvovan.jycl.activity.WorkOrderActivity;
import com.welvovan.jycl.base.BaseLazyFragment;
import com.welvovan.jycl.bean.CommitImgBean;
import com.welvovan.jycl.bean.CommitResultBean;
import com.welvovan.jycl.contract.WorkOrderNewContract;
import com.welvovan.jycl.presenter.WorkOrderNewPresenter;
import com.welvovan.jycl.utils.DialogUtils;
import com.welvovan.jycl.utils.KeyBoardUtils;
import com.welvovan.jycl.utils.SelectImagePopu;
import com.welvovan.jycl.utils.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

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
 * 新工单
 */
public class WorkOrderNewFragment extends BaseLazyFragment implements SelectImagePopu.PopuSelectListener,TakePhoto.TakeResultListener, InvokeListener, WorkOrderNewContract.View {

    @BindView(R.id.order_title)
    EditText orderTitle;
    @BindView(R.id.order_rl)
    LinearLayout orderRl;
    @BindView(R.id.order_group_one)
    RadioGroup orderGroupOne;
    @BindView(R.id.order_group_two)
    RadioGroup orderGroupTwo;
    @BindView(R.id.order_button_one)
    RadioButton orderButtonOne;
    @BindView(R.id.order_content)
    EditText orderContent;
    @BindView(R.id.order_tv_num)
    TextView orderTvNum;
    @BindView(R.id.order_img_num)
    TextView orderImgNum;
    @BindView(R.id.order_img_one)
    ImageView orderImgOne;
    @BindView(R.id.order_img_two)
    ImageView orderImgTwo;
    @BindView(R.id.order_img_three)
    ImageView orderImgThree;

    /**
     * Created in initData; its choices come back to this fragment as startCamera and startSelect.
     */
    private SelectImagePopu mPopu;

    /**
     * Created lazily by getTakePhoto, which onCreate calls first, so startCamera and startSelect
     * can use this field directly.
     */
    private TakePhoto takePhoto;

    /**
     * Target file of the next camera capture, replaced by a new timestamped file before every
     * capture.
     */
    private Uri imageUri;

    //压缩配置
    private CompressConfig compressConfig;

    /**
     * Held only while TakePhoto waits for a runtime permission answer, so
     * onRequestPermissionsResult can resume that call.
     */
    private InvokeParam invokeParam;

    /**
     * Slot 1, 2 or 3 of the last tapped image view; takeSuccess uses it to pick the view to fill
     * and the imgMap key to store under.
     */
    private int imgPosition;

    private String title;   //标题

    private String content; //内容

    /**
     * Created in initPresenter.
     */
    private WorkOrderNewContract.Presenter mPresenter;

    //第一组选择位置
    private String selectOnePosition = "充值";

    //第二组选择
    private String selectTwoPosition = null;

    /**
     * Category code sent with the order; its default matches the preselected first button and the
     * default of selectOnePosition.
     */
    private String orderType = "recharge";

    //treeMap 有序集合
    private TreeMap<Integer, String> imgMap = new TreeMap<>();

    //存放上传后图片名字
    private ArrayList<String> imgList = new ArrayList<>();

    //字数转换
    @OnTextChanged(R.id.order_content)
    void onTextChanged(CharSequence sequence) {
        // Shows how many of 100 characters remain after trimming, e.g. "  abc " trims to 3 and
        // shows 97.
        orderTvNum.setText((100 - orderContent.getText().toString().trim().length()) + "");
    }

    /**
     * Stores the given position in the arguments under the key "position".
     */
    public static WorkOrderNewFragment getInstance(int position) {
        WorkOrderNewFragment fragment = new WorkOrderNewFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.work_order_new_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super so takePhoto exists and restores its saved state before the base
        // onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new WorkOrderNewPresenter(getActivity(), this);
    }

    @Override
    protected void initData() {
        mPopu = new SelectImagePopu(getActivity());
        mPopu.setPopuSelectListener(this);
        addListener();
    }

    private void addListener() {
        // Checked before the listeners are attached, so this default selection runs neither of
        // them and orderType keeps "recharge".
        orderButtonOne.setChecked(true);
        // The two groups act as one choice: a pick in either clears the other and sets its own
        // selection field while the other becomes null. orderType is mapped from the button's
        // trimmed text; text matching none of the listed labels keeps the previous orderType.
        orderGroupOne.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (selectTwoPosition != null) {
                    // clearCheck fires the second group's listener with id -1; because
                    // selectOnePosition is null whenever selectTwoPosition is set, that listener
                    // clears nothing and its lookup of -1 returns null.
                    orderGroupTwo.clearCheck();
                    selectTwoPosition = null;
                }
                // Skips the -1 id delivered by clearCheck, for which findViewById returns null.
                if (getActivity().findViewById(checkedId) != null) {
                    selectOnePosition = ((RadioButton) getActivity().findViewById(checkedId)).getText().toString().trim();
                    if ("充值".equals(selectOnePosition)) {
                        orderType = "recharge";
                    } else if ("提现".equals(selectOnePosition)) {
                        orderType = "withdraw";
                    } else if ("策略".equals(selectOnePosition)) {
                        orderType = "goldStrategy";
                    } else if ("排位赛".equals(selectOnePosition)) {
                        orderType = "rank";
                    } else if ("个人中心".equals(selectOnePosition)) {
                        orderType = "userCenter";
                    }
                }

            }
        });

        // Mirror of the first listener for the second set of categories.
        orderGroupTwo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (selectOnePosition != null) {
                    orderGroupOne.clearCheck();
                    selectOnePosition = null;
                }
                if (getActivity().findViewById(checkedId) != null) {
                    selectTwoPosition = ((RadioButton) getActivity().findViewById(checkedId)).getText().toString().trim();
                    if ("红包".equals(selectTwoPosition)) {
                        orderType = "redPacket";
                    } else if ("短信".equals(selectTwoPosition)) {
                        orderType = "sms";
                    } else if ("积分".equals(selectTwoPosition)) {
                        orderType = "score";
                    } else if ("建议".equals(selectTwoPosition)) {
                        orderType = "advice";
                    } else if ("其他".equals(selectTwoPosition)) {
                        orderType = "others";
                    }
                }

            }
        });
    }


    /**
     * Image slots close the keyboard, record the slot and show the picker popup anchored on
     * orderRl; the commit button validates and sends.
     */
    @OnClick({R.id.order_img_one, R.id.order_img_two, R.id.order_img_three, R.id.order_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_img_one:
                KeyBoardUtils.closeKeyBoard(getActivity());
                imgPosition = 1;
                mPopu.showLoca(orderRl);
                break;
            case R.id.order_img_two:
                KeyBoardUtils.closeKeyBoard(getActivity());
                imgPosition = 2;
                mPopu.showLoca(orderRl);
                break;
            case R.id.order_img_three:
                KeyBoardUtils.closeKeyBoard(getActivity());
                imgPosition = 3;
                mPopu.showLoca(orderRl);
                break;
            case R.id.order_commit:

                title = orderTitle.getText().toString().trim();
                content = orderContent.getText().toString().trim();
                // Title is checked before content, so only the first missing field is reported;
                // text that is blank after trimming counts as missing.
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.show("请输入标题");
                    return;
                } else if (TextUtils.isEmpty(content)) {
                    ToastUtils.show("请输入内容");
                    return;
                }

                // With photos, imgList is emptied and each filled slot is uploaded in slot order
                // with its slot number; the order itself is sent later from successImg. E.g. slots
                // 1 and 3 filled give two uploads, with positions 1 and 3.
                if (imgMap.size() > 0) {
                    imgList.clear();
                    for (int i = 0; i < 3; i++) {
                        if (imgMap.containsKey(i+1)) {
                            mPresenter.commitImg(imgMap.get(i+1), i+1);
                        }
                    }
                } else {
                    // Without photos the three image arguments are empty strings.
                    mPresenter.commitOrder(title, orderType, content, "", "", "");
                }

                break;

        }
    }

    @Override
    public void startCamera() {
        // On API 23 and above, camera and storage permissions are requested at runtime with code
        // 200 and the capture starts from listener; below 23 it starts directly.
        if (Build.VERSION.SDK_INT >= 23) {
            AndPermission.with(this)
                    .requestCode(200)
                    .permission(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .callback(listener)
                    .start();
        } else {
            imageUri = getImageCropUri();
            takePhoto.onPickFromCapture(imageUri);
        }
    }

    /**
     * Handles the permission request made in startCamera; both callbacks act only on request code
     * 200.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List< String > grantedPermissions) {
            if (requestCode == 200) {
                imageUri = getImageCropUri();
                takePhoto.onPickFromCapture(imageUri);
            }
        }

        @Override
        public void onFailed(int requestCode, List< String > deniedPermissions) {
            if (requestCode == 200) {
                // On denial, a dialog offers to open this app's system settings page; the negative
                // button only shows a toast.
                DialogUtils dialog = DialogUtils.getInstance(new DialogUtils.Builder()
                        .setMessage("我们需要的一些权限被您拒绝，请您到设置界面手动授权，否则功能无法正常使用")
                        .setNegtive("再想想")
                        .setPositive("去设置")
                        .setonClickButtonListener(new DialogUtils.onClickButtonListener() {
                            @Override
                            public void clickNegtive() {
                                ToastUtils.show("权限拒绝,无法使用");
                            }

                            @Override
                            public void clickPositive() {
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The "package" scheme with this app's package name makes the
                                // settings action open this app's details page.
                                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        }));
                dialog.showDialog(getChildFragmentManager());
            }
        }
    };

    @Override
    public void startSelect() {
        // Unlike startCamera, no AndPermission request is made here; the proxy built in
        // getTakePhoto routes permission checks through invoke.
        takePhoto.onPickFromGallery();
    }

    @Override
    public void takeSuccess(TResult result) {
        // The compressed path is both shown in the slot's view and stored under the slot key,
        // replacing any earlier photo in that slot; an imgPosition outside 1 to 3 stores nothing.
        if (imgPosition == 1) {
            Glide.with(this)
                    .load(result.getImage().getCompressPath())
                    .into(orderImgOne);
            imgMap.put(1, result.getImage().getCompressPath());
        } else if (imgPosition == 2) {
            Glide.with(this)
                    .load(result.getImage().getCompressPath())
                    .into(orderImgTwo);
            imgMap.put(2, result.getImage().getCompressPath());
        } else if (imgPosition == 3) {
            Glide.with(this)
                    .load(result.getImage().getCompressPath())
                    .into(orderImgThree);
            imgMap.put(3, result.getImage().getCompressPath());
        }

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Called by the TakePhoto proxy before a guarded action; on WAIT the parameters are kept
        // for the permission result.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // TakePhoto maps the result and then resumes or drops the stored invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    /**
     * Failure and cancel leave imgMap and the image views unchanged.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    public TakePhoto getTakePhoto() {
        // The compress config is rebuilt on every call, at most 1 * 1024 * 1024 = 1,048,576 bytes
        // and 800 * 2 = 1600 pixels, and applied to the single instance created on the first call;
        // wrapping it in TakePhotoInvocationHandler sends permission checks to invoke.
        compressConfig = new CompressConfig.Builder()
                .setMaxSize(1 * 1024 * 1024)
                .setMaxPixel(800 * 2)
                .create();

        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }

        takePhoto.onEnableCompress(compressConfig, false);
        return takePhoto;
    }

    /**
     * 获取图片文件路径
     */
    private Uri getImageCropUri() {
        // A millisecond timestamp name gives each capture its own file under a temp folder in
        // external storage; missing parent folders are created first.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        return Uri.fromFile(file);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Forwarded so TakePhoto keeps its pending capture state across recreation.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results arrive here and are passed to TakePhoto, which then calls
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public SelectImagePopu getPopu() {
        return mPopu;
    }

    @Override
    public void loadData() {

    }

    /**
     * Called by the presenter after the order is accepted: clears stored photo paths and names,
     * calls jumpToWait on the host, which must be a WorkOrderActivity for the cast, and resets the
     * texts and image slots; the category selection and orderType are kept.
     */
    @Override
    public void success(CommitResultBean bean) {
        imgMap.clear();     //清除所有数据
        imgList.clear();
        ToastUtils.show("感谢您的反馈");
        ((WorkOrderActivity) getActivity()).jumpToWait();
        orderTitle.setText("");
        orderContent.setText("");
        orderImgOne.setImageResource(R.mipmap.order_add_img);
        orderImgTwo.setImageResource(R.mipmap.order_add_img);
        orderImgThree.setImageResource(R.mipmap.order_add_img);

    }

    /**
     * Each upload reply appends its name to imgList, in the order the replies arrive. The order is
     * sent once imgList holds as many names as imgMap has entries; e.g. with two photos the first
     * reply leaves imgList at size 1 and waits, the second reaches 2 and commits.
     */
    @Override
    public void successImg(CommitImgBean bean, int position) {
        imgList.add(bean.getData());
        if (imgMap.size() == 1) {
            mPresenter.commitOrder(title,orderType,content,imgList.get(0),"","");
        } else if (imgMap.size() == 2) {
            if (imgList.size() == 2) {
                mPresenter.commitOrder(title,orderType,content,imgList.get(0),imgList.get(1),"");
            }
        } else {
            if (imgList.size() == 3) {
                mPresenter.commitOrder(title,orderType,content,imgList.get(0),imgList.get(1),imgList.get(2));
            }
        }
    }

    /**
     * Leaves the form, imgMap and imgList as they are.
     */
    @Override
    public void happenError() {

    }
}
