/*
 * Base fragment that ties a presenter to the fragment lifecycle. onCreate takes the presenter from
 * loadPresenter and attaches this fragment as its view. onCreateView inflates getLayoutId() and
 * hands the root to initView. onDestroy detaches the presenter, and a null presenter skips both
 * attach and detach.
 */
package com.welvovan.jycl.fragment.timeline.entity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 分时图模块的 MVP Fragment 基类：onCreate 时创建并绑定 presenter，onCreateView 填充布局后交给 initView。
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment implements IView {

    protected P mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attached before onCreateView runs, so the presenter already holds its view when initView
        // is called.
        mPresenter = loadPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; container only supplies layout parameters.
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Detached in onDestroy rather than onDestroyView, so the presenter keeps its view
            // while only the view hierarchy is torn down.
            mPresenter.detachView();
        }
    }

    protected abstract int getLayoutId();

    protected abstract P loadPresenter();

    protected abstract void initView(View v);
}
