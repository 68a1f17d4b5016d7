/*
 * Creates a work order once its text fields pass checks, and uploads the images for it one file at
 * a time. Both flows share one LoadingUtils dialog made in the constructor: commitImg shows it,
 * and isFirst blocks a further show until an upload succeeds or getError runs. getError dismisses
 * the dialog and resets isFirst, and both the field checks and the failure paths go through it,
 * while a successful commit dismisses the dialog directly.
 */
package com.welvovan.jycl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.welvovan.jycl.bean.CommitImgBean;
import com.welvovan.jycl.bean.CommitResultBean;
import com.welvovan.jycl.contract.WorkOrderNewContract;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;
import com.welvovan.jycl.utils.LoadingUtils;
import com.welvovan.jycl.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WorkOrderNewPresenter implements WorkOrderNewContract.Presenter {

    private Context mContext;
    private ApiService mApiService;
    private WorkOrderNewContract.View mView;

    private LoadingUtils mUtils;
    /**
     * Starts true and is set false when commitImg shows the dialog. It returns to true after a
     * successful upload, or through getError when the dialog was showing.
     */
    private boolean isFirst = true;

    public WorkOrderNewPresenter(Context mContext, WorkOrderNewContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        mApiService = NetClient.getInstance().net().create(ApiService.class);

        mUtils = new LoadingUtils(mContext);
    }

    @Override
    public void commitOrder(String title, String category, String content, String image1, String image2, String image3) {

        // Fields are checked in the order title, category, content. The first empty one is toasted
        // and nothing is sent. image1, image2 and image3 may be empty.
        if(TextUtils.isEmpty(title)) {
            ToastUtils.show("请输入标题");
            // commitOrder never shows the dialog itself, so getError here only dismisses one left
            // open by earlier uploads.
            getError();
            return;
        }

        if(TextUtils.isEmpty(category)) {
            ToastUtils.show("请选择分类");
            getError();
            return;
        }

        if(TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入内容");
            getError();
            return;
        }

        mApiService.commitOrder(title,category,content,image1,image2,image3).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<CommitResultBean>(mContext, mView,false) {

                    @Override
                    public void success(CommitResultBean bean) {

                        // The view is told of the new order before the shared dialog is dismissed.
                        mView.success(bean);
                        mUtils.dismiss();

                    }

                    @Override
                    public void error(String mes) {

                        if(!mes.contains("升级")) {
                            ToastUtils.show(mes);
                        }
                        getError();

                    }
                });

    }
    @Override
    public void commitImg(String path,final int position) {


        if(isFirst) {
            mUtils.show("正在请求...");
            isFirst = false;
        }

        File file = new File(path);

        // The whole file is sent as one body with the multipart/form-data media type, and no form
        // parts or file name are attached here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        mApiService.uploadImg(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<CommitImgBean>(mContext, mView,false) {
                    @Override
                    public void success(CommitImgBean bean) {

                        // position is passed back so the view can match the uploaded image to the
                        // slot it came from.
                        mView.successImg(bean,position);
                        // The dialog stays up after a success; only isFirst is reset, so the next
                        // upload may call show again.
                        isFirst = true;

                    }

                    @Override
                    public void error(String mes) {

                        if(!mes.contains("升级")) {
                            ToastUtils.show(mes);
                        }
                        getError();

                    }
                });

    }

    /**
     * Has an effect only while the dialog is showing; otherwise isFirst is left as it is.
     */
    public void getError() {

        if(mUtils != null && mUtils.isShowing()) {
            mUtils.dismiss();
            isFirst = true;
        }

    }

}
