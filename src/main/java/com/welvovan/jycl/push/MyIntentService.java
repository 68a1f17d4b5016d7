/*
 * Service that, on every start command, reads the push client id from PushManager and saves it
 * through SharedPrefUtils.
 */
package com.welvovan.jycl.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.PushManager;
import com.welvovan.jycl.utils.SharedPrefUtils;

/**
 * 个推消息服务:保存推送的clientid,请求头pushclientid带上它
 */
public class MyIntentService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SharedPrefUtils.getInstance().setPushClientid(PushManager.getInstance().getClientid(this));
        // START_NOT_STICKY: the system does not recreate the service after killing it unless new
        // start intents are pending.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
