/*
 * Connects the fragment to its inflated layout. The constructor finds each view by id, stores
 * seven of them in the fragment's fields and routes clicks from eight views to onViewClicked. Each
 * clickable view is also kept here so unbind can detach its listener. unbind may run only once,
 * and afterwards the fragment's view fields are null.
 */
package com.welvovan.jycl.fragment.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.welvovan.jycl.R;

public class OtherLhjDearFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second call is detected.
   */
  private OtherLhjDearFragment target;

  /**
   * Clickable views, held only so unbind can remove their listeners.
   */
  private View view7f080266;

  private View view7f080269;

  private View view7f080267;

  private View view7f080263;

  private View view7f08026a;

  private View view7f080268;

  private View view7f080264;

  private View view7f080265;

  @UiThread
  public OtherLhjDearFragment_ViewBinding(final OtherLhjDearFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, when the layout lacks
    // the id. A missing view therefore fails at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.other_chart_day, "field 'otherChartDay' and method 'onViewClicked'");
    target.otherChartDay = Utils.castView(view, R.id.other_chart_day, "field 'otherChartDay'", TextView.class);
    view7f080266 = view;
    // The debouncing listener drops a click that follows another almost at once, so a double tap
    // sends one request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_chart_week, "field 'otherChartWeek' and method 'onViewClicked'");
    target.otherChartWeek = Utils.castView(view, R.id.other_chart_week, "field 'otherChartWeek'", TextView.class);
    view7f080269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_chart_month, "field 'otherChartMonth' and method 'onViewClicked'");
    target.otherChartMonth = Utils.castView(view, R.id.other_chart_month, "field 'otherChartMonth'", TextView.class);
    view7f080267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_chart_all, "field 'otherChartAll' and method 'onViewClicked'");
    target.otherChartAll = Utils.castView(view, R.id.other_chart_all, "field 'otherChartAll'", TextView.class);
    view7f080263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The chart is only assigned to its field; it gets no click listener.
    target.otherLineChart = Utils.findRequiredViewAsType(source, R.id.other_lineChart, "field 'otherLineChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.other_chart_ying, "field 'otherChartYing' and method 'onViewClicked'");
    target.otherChartYing = Utils.castView(view, R.id.other_chart_ying, "field 'otherChartYing'", TextView.class);
    view7f08026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_chart_sheng, "field 'otherChartSheng' and method 'onViewClicked'");
    target.otherChartSheng = Utils.castView(view, R.id.other_chart_sheng, "field 'otherChartSheng'", TextView.class);
    view7f080268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The paging arrows get no field, only a click listener feeding onViewClicked.
    view = Utils.findRequiredView(source, R.id.other_chart_back_left, "method 'onViewClicked'");
    view7f080264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_chart_back_right, "method 'onViewClicked'");
    view7f080265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherLhjDearFragment target = this.target;
    // A second unbind fails here instead of dereferencing views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the fragment, so fragment code that runs after
    // unbinding sees null.
    target.otherChartDay = null;
    target.otherChartWeek = null;
    target.otherChartMonth = null;
    target.otherChartAll = null;
    target.otherLineChart = null;
    target.otherChartYing = null;
    target.otherChartSheng = null;

    // Removing each listener drops the view's reference to the fragment captured in the listener.
    view7f080266.setOnClickListener(null);
    view7f080266 = null;
    view7f080269.setOnClickListener(null);
    view7f080269 = null;
    view7f080267.setOnClickListener(null);
    view7f080267 = null;
    view7f080263.setOnClickListener(null);
    view7f080263 = null;
    view7f08026a.setOnClickListener(null);
    view7f08026a = null;
    view7f080268.setOnClickListener(null);
    view7f080268 = null;
    view7f080264.setOnClickListener(null);
    view7f080264 = null;
    view7f080265.setOnClickListener(null);
    view7f080265 = null;
  }
}
