/*
 * Connects the fragment to its layout: the constructor looks up each view by id in source, stores
 * the six labels and the line chart in the fragment's fields, and gives seven clickable views a
 * DebouncingOnClickListener that forwards to onViewClicked. The clicked views are also kept here
 * so that unbind can later detach their listeners and drop every reference. The constructor must
 * run first, and unbind may run only once.
 */
package com.welvovan.jycl.fragment.goldchild;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.welvovan.jycl.R;

public class RecordChartFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private RecordChartFragment target;

  /**
   * Each of these fields holds one clicked view, only so that unbind can remove its listener.
   */
  private View view2131231428;

  private View view2131231431;

  private View view2131231429;

  private View view2131231427;

  private View view2131231432;

  private View view2131231430;

  private View view2131231057;

  private View view2131231058;

  @UiThread
  public RecordChartFragment_ViewBinding(final RecordChartFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the message names the field and method
    // being bound.
    view = Utils.findRequiredView(source, R.id.record_chart_day, "field 'recordChartDay' and method 'onViewClicked'");
    target.recordChartDay = Utils.castView(view, R.id.record_chart_day, "field 'recordChartDay'", TextView.class);
    view2131231428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_chart_week, "field 'recordChartWeek' and method 'onViewClicked'");
    target.recordChartWeek = Utils.castView(view, R.id.record_chart_week, "field 'recordChartWeek'", TextView.class);
    view2131231431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_chart_month, "field 'recordChartMonth' and method 'onViewClicked'");
    target.recordChartMonth = Utils.castView(view, R.id.record_chart_month, "field 'recordChartMonth'", TextView.class);
    view2131231429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_chart_all, "field 'recordChartAll' and method 'onViewClicked'");
    target.recordChartAll = Utils.castView(view, R.id.record_chart_all, "field 'recordChartAll'", TextView.class);
    view2131231427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The chart is bound only as a field and gets no click listener.
    target.recordLineChart = Utils.findRequiredViewAsType(source, R.id.record_lineChart, "field 'recordLineChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.record_chart_ying, "field 'recordChartYing' and method 'onViewClicked'");
    target.recordChartYing = Utils.castView(view, R.id.record_chart_ying, "field 'recordChartYing'", TextView.class);
    view2131231432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_chart_sheng, "field 'recordChartSheng' and method 'onViewClicked'");
    target.recordChartSheng = Utils.castView(view, R.id.record_chart_sheng, "field 'recordChartSheng'", TextView.class);
    view2131231430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The two back-arrow views get a listener but no fragment field, so only this class keeps a
    // reference to them.
    view = Utils.findRequiredView(source, R.id.gold_chart_back_left, "method 'onViewClicked'");
    view2131231057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_chart_back_right, "method 'onViewClicked'");
    view2131231058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordChartFragment target = this.target;
    // A second call to unbind throws here instead of clearing the fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so this object no longer points to the fragment even though the
    // fields below are still being nulled.
    this.target = null;

    target.recordChartDay = null;
    target.recordChartWeek = null;
    target.recordChartMonth = null;
    target.recordChartAll = null;
    target.recordLineChart = null;
    target.recordChartYing = null;
    target.recordChartSheng = null;

    // Removes each listener before dropping the view, so no view keeps calling into the fragment
    // after unbind.
    view2131231428.setOnClickListener(null);
    view2131231428 = null;
    view2131231431.setOnClickListener(null);
    view2131231431 = null;
    view2131231429.setOnClickListener(null);
    view2131231429 = null;
    view2131231427.setOnClickListener(null);
    view2131231427 = null;
    view2131231432.setOnClickListener(null);
    view2131231432 = null;
    view2131231430.setOnClickListener(null);
    view2131231430 = null;
    view2131231057.setOnClickListener(null);
    view2131231057 = null;
    view2131231058.setOnClickListener(null);
    view2131231058 = null;
  }
}
