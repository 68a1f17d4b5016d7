/*
 * Sends a paged stock search to the API service on an IO thread and hands the reply to the view on
 * the main thread. The service is built once in the constructor from the NetClient singleton. The
 * only state kept between calls is mSearch, the Disposable of the search in flight, which search()
 * disposes before it subscribes the next request.
 */
package com.welvovan.jycl.presenter;

import android.content.Context;

import com.welvovan.jycl.bean.SearchStockBean;
import com.welvovan.jycl.contract.SearchContract;
import com.welvovan.jycl.net.ApiService;
import com.welvovan.jycl.net.NetClient;
import com.welvovan.jycl.net.SimpleSubscriber;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for stock search. Both results and failures go straight to the view. A new search
 * drops the reply of the one before, so only the latest text fills the list.
 */
public class SearchPresenter implements SearchContract.Presenter {

    private Context mContext;
    private ApiService mApiService;
    private SearchContract.View mView;
    /**
     * Set only from getDisposable in the most recent subscriber, and null until that callback has
     * run for the first search.
     */
    private Disposable mSearch;

    public SearchPresenter(Context context, SearchContract.View view) {
        this.mContext = context;
        this.mView = view;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void search(int page,String keys) {
        // page is sent as decimal text, so page 2 goes out as "2"; keys is forwarded unchanged.
        Observable<SearchStockBean> observable = mApiService.searchStock(page + "", keys);
        if (mSearch != null) {
            mSearch.dispose();
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<SearchStockBean>(mContext, mView, false) {
                    @Override
                    public void getDisposable(Disposable d) {
                        mSearch = d;
                    }

                    @Override
                    public void success(SearchStockBean bean) {

                        mView.searchSuccess(bean);

                    }

                    @Override
                    public void error(String mes) {

                        // The error message is dropped: no toast is shown and the view is only
                        // told that an error happened.
                        mView.happenError();

                    }
                });
    }
}
