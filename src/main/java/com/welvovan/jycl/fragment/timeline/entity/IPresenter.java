/*
 * Presenter contract: attach a view bounded by IView, read it, detach it.
 */
package com.welvovan.jycl.fragment.timeline.entity;

public interface IPresenter<V extends IView> {
    void attachView(V view);

    IView getView();

    void detachView();

}
