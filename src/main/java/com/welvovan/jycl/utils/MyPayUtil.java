/*
 * Routes a recharge or withdraw request by first fetching the user's Alipay ID from the server,
 * then either opening the matching screen or asking the user to bind an account. recharge and
 * withDraw only pick a type code (1 or 2) and hand it to getAliId. getAliId makes the network call
 * off the main thread and passes the ID, or null, to getAliPaySucceed on the main thread.
 * getAliPaySucceed chooses between starting the activity and showing a dialog that leads to
 * AddBankActivity.
 */
package com.welvovan.jycl.utils;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.welvovan.jycl.activity.AddBankActivity;
import com.welvovan.jycl.activity.RechargeActivity;
import com.welvovan.jycl.activity.WithDrawActivity;
import com.welvovan.jycl.base.BaseView;
import com.welvovan.jycl.bean.AliAayBean;
import com.welvovan.jycl.dialog.PaymentDialog;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyPayUtil {

/**
 * Built once, when the class is first loaded, from the shared NetClient, and reused by every
 * request in this class.
 */
private static ApiService mApiService = NetClient.getInstance().net().create(ApiService.class);
    /**
     * 充值
     */
    public static void recharge(FragmentActivity context, BaseView view){
        // Type code 1 makes getAliPaySucceed start RechargeActivity once an Alipay ID is known.
        getAliId(1,context,view);
    }

    /**
     * 提现
     */
    public static void withDraw(FragmentActivity context, BaseView view){
        // Type code 2 makes getAliPaySucceed start WithDrawActivity once an Alipay ID is known.
        getAliId(2,context,view);
    }
    /**********************网络访问********************/
    /**
     * 获取支付宝ID
     */
    private static void getAliId(final int type,final FragmentActivity context,BaseView view){
        // The request runs on an io thread and the result is delivered on the main thread, because
        // the callbacks start activities and show dialogs.
        mApiService.getAliID().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<AliAayBean>(context,null) {
                    @Override
                    public void success(AliAayBean bean) {
                        // A missing data object and a missing ID are treated the same way: both
                        // pass null, which leads to the bind-account dialog.
                        if (bean.getData()!=null&&bean.getData().getAlipayId()!=null){
                            getAliPaySucceed(type,bean.getData().getAlipayId(),context);
                        }else {
                            getAliPaySucceed(type,null,context);
                        }
                    }
                    @Override
                    public void error(String msg) {
                        // Error messages that contain "升级" are not shown as a toast. Every other
                        // message is.
                        if (!msg.contains("升级")){
                            ToastUtils.show(msg);
                        }
                    }
                });
    }

    /**
     * 充值/提现
     * @param type 1,充值;2,提现
     */
    private static void getAliPaySucceed(int type, String aliPayId, FragmentActivity context){
        // TextUtils.isEmpty catches both null and an empty ID, so either case shows the dialog.
        // With an ID present, a type other than 1 or 2 falls through the switch and does nothing.
        if (!TextUtils.isEmpty(aliPayId)){
            switch (type){
                case 1:
                    context.startActivity(new Intent(context, RechargeActivity.class));
                    break;
                case 2:
                    context.startActivity(new Intent(context, WithDrawActivity.class));
                    break;
            }
        }else{
            // The dialog is built with setIsCancel(false) and shown through the activity's support
            // FragmentManager. Its confirm button opens AddBankActivity, and its cancel callback
            // is empty.
            PaymentDialog.getInstance(new PaymentDialog.Builder().setContent("")
                    .setButtonString("取消","前往").setType(2).setIsCancel(false)
                    .setonClickButtonListener(new PaymentDialog.OnClickButtonListener() {
                        @Override
                        public void onClickButtonListener() {
                            Intent intent = new Intent(context, AddBankActivity.class);
                            context.startActivity(intent);
                        }

                        @Override
                        public void onClickButtonCancel() {

                        }
                    })).showDialog(context.getSupportFragmentManager());
        }

    }

}
