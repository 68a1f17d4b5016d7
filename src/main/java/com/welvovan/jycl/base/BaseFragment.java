/*
 * Base for tab fragments. onCreateView inflates getLayoutId without attaching it to the container,
 * binds views, then runs initPresenter and initData in that order. onDestroyView releases the
 * bindings.
 */
package com.welvovan.jycl.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 主界面标签页Fragment基类
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    /**
     * Set in onCreateView, so it stays null until the first view is created.
     */
    protected FragmentActivity mActivity;
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mActivity = getActivity();
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initPresenter();
        initData();
        return view;
    }

    public abstract int getLayoutId();

    protected abstract void initPresenter();

    protected abstract void initData();

    //顶部栏
    protected abstract LinearLayout getLinearLayout();

    @Override
    public BaseView getBaseView() {
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the unbinder from the last onCreateView to clear the view fields, so a later view
        // is bound afresh instead of pointing at the old one.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
