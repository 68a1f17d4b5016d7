/*
 * Holds a context, a view and an ApiService proxy built from the NetClient singleton, but declares
 * no methods beyond its constructor, so it starts no requests of its own.
 */
package com.welvovan.jycl.presenter;

import android.content.Context;

import com.welvovan.jycl.contract.OtherLhjDearContract;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;

public class OtherLhjDearPresenter implements OtherLhjDearContract.Presenter {
    private Context mContext;
    private OtherLhjDearContract.View mView;
    private ApiService mApiService;

    public OtherLhjDearPresenter(Context context, OtherLhjDearContract.View view) {
        mContext = context;
        mView = view;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }
}
