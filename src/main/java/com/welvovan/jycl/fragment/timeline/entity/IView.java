package com.welvovan.jycl.fragment.timeline.entity;

/**
 * MVP View.
 */

public interface IView {
}
