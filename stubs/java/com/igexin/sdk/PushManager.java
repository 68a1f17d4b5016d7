// Stand-in for the Getui push SDK's PushManager (com.getui, not served by any reachable registry): push is not rebuilt.
// The client id is made once per process (a random UUID) and is never null; the registered intent service is started
// once, so that the app can take the client id, as the SDK hands it to that service.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class PushManager {

    private static PushManager sInstance;
    private static final String CLIENT_ID = UUID.randomUUID().toString().replace("-", "");

    public static synchronized PushManager getInstance() {
        if (sInstance == null) {
            sInstance = new PushManager();
        }
        return sInstance;
    }

    public void initialize(Context context, Class<?> pushService) {
    }

    public void registerPushIntentService(Context context, Class<?> intentService) {
        context.startService(new Intent(context, intentService));
    }

    public String getClientid(Context context) {
        return CLIENT_ID;
    }
}
