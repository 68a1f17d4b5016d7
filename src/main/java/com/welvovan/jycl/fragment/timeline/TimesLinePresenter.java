/*
 * Presenter for TimesLineFragment; it adds no behaviour beyond BasePresenter.
 */
package com.welvovan.jycl.fragment.timeline;

import com.welvovan.jycl.fragment.timeline.entity.BasePresenter;

public class TimesLinePresenter extends BasePresenter<TimesLineFragment> {

}
