/*
 * Exposes the view itself through getBaseView and receives error notifications through
 * happenError.
 */
package com.welvovan.jycl.base;

/**
 * <p>Description:MVP匡架中的view</p>
 */
public interface BaseView {
    //    获取baseView对象，主要用于Activity
    BaseView getBaseView();


    void happenError();
}
