/*
 * Base for ViewPager fragments that waits to call loadData until the fragment is both bound and
 * visible. onCreateView marks it prepared and resets isLoaded. Both onCreateView and
 * setUserVisibleHint call lazyLoad, so loadData runs at most once for each created view.
 */
package com.welvovan.jycl.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * ViewPager中的懒加载Fragment基类:第一次可见且控件已绑定时调用loadData()
 */
public abstract class BaseLazyFragment extends Fragment implements BaseView {

    protected FragmentActivity mActivity;
    //控件已绑定
    private boolean isPrepared;
    //已经加载过
    private boolean isLoaded;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mActivity = getActivity();
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initPresenter();
        initData();
        isPrepared = true;
        // Because of this reset, a recreated view loads its data again the next time it becomes
        // visible.
        isLoaded = false;
        lazyLoad();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        // Example: the pager calls setUserVisibleHint(true) before the view exists, so isPrepared
        // is false and nothing loads. onCreateView then finds all three conditions true and loads
        // once, and later hint changes skip because isLoaded is set.
        if (isPrepared && !isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            loadData();
        }
    }

    public abstract int getLayoutId();

    protected abstract void initPresenter();

    protected abstract void initData();

    public abstract void loadData();

    @Override
    public BaseView getBaseView() {
        return this;
    }
}
