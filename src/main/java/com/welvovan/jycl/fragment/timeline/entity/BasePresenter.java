/*
 * Holds the view passed to attachView until detachView clears it; getView returns null before
 * attach and after detach, so calls on the view need a null check.
 */
package com.welvovan.jycl.fragment.timeline.entity;

/**
 * MVP Presenter 基类：持有 attachView 传入的 view，detachView 后为 null。
 */
public class BasePresenter<V extends IView> implements IPresenter<V> {

    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public IView getView() {
        return mView;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
