/*
 * Connects OtherPaiGameFragment to its layout. The constructor looks up each required view in the
 * given root, stores the typed ones in the fragment's fields and gives every button a debouncing
 * listener that forwards the click to onViewClicked. unbind undoes this in the same order: it
 * clears the fragment's view fields, then detaches and drops each listener. It can run only once
 * per binding.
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

public class OtherPaiGameFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; null after unbind, which is how a second unbind is detected.
   */
  private OtherPaiGameFragment target;

  /**
   * Each of the eight view fields keeps one clickable view solely so unbind can remove its
   * listener.
   */
  private View view2131231355;

  private View view2131231358;

  private View view2131231356;

  private View view2131231352;

  private View view2131231359;

  private View view2131231357;

  private View view2131231353;

  private View view2131231354;

  @UiThread
  public OtherPaiGameFragment_ViewBinding(final OtherPaiGameFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.other_rank_chart_day, "field 'otherRankChartDay' and method 'onViewClicked'");
    target.otherRankChartDay = Utils.castView(view, R.id.other_rank_chart_day, "field 'otherRankChartDay'", TextView.class);
    view2131231355 = view;
    // The debouncing listener drops clicks that follow too quickly on an earlier one, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_rank_chart_week, "field 'otherRankChartWeek' and method 'onViewClicked'");
    target.otherRankChartWeek = Utils.castView(view, R.id.other_rank_chart_week, "field 'otherRankChartWeek'", TextView.class);
    view2131231358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_rank_chart_month, "field 'otherRankChartMonth' and method 'onViewClicked'");
    target.otherRankChartMonth = Utils.castView(view, R.id.other_rank_chart_month, "field 'otherRankChartMonth'", TextView.class);
    view2131231356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_rank_chart_all, "field 'otherRankChartAll' and method 'onViewClicked'");
    target.otherRankChartAll = Utils.castView(view, R.id.other_rank_chart_all, "field 'otherRankChartAll'", TextView.class);
    view2131231352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The chart is only looked up and typed as a LineChart; it gets no click listener.
    target.otherRankLineChart = Utils.findRequiredViewAsType(source, R.id.other_rank_lineChart, "field 'otherRankLineChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.other_rank_chart_ying, "field 'otherRankChartYing' and method 'onViewClicked'");
    target.otherRankChartYing = Utils.castView(view, R.id.other_rank_chart_ying, "field 'otherRankChartYing'", TextView.class);
    view2131231359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_rank_chart_sheng, "field 'otherRankChartSheng' and method 'onViewClicked'");
    target.otherRankChartSheng = Utils.castView(view, R.id.other_rank_chart_sheng, "field 'otherRankChartSheng'", TextView.class);
    view2131231357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two arrow buttons have no field in the fragment; this binding holds the only reference
    // to them.
    view = Utils.findRequiredView(source, R.id.other_rank_chart_back_left, "method 'onViewClicked'");
    view2131231353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_rank_chart_back_right, "method 'onViewClicked'");
    view2131231354 = view;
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
    OtherPaiGameFragment target = this.target;
    // A second unbind, or one after the target was cleared, fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so fragment code that touches them after
    // unbind will fail.
    target.otherRankChartDay = null;
    target.otherRankChartWeek = null;
    target.otherRankChartMonth = null;
    target.otherRankChartAll = null;
    target.otherRankLineChart = null;
    target.otherRankChartYing = null;
    target.otherRankChartSheng = null;

    // Detaching each listener breaks the view's link back to the fragment through the forwarding
    // listener.
    view2131231355.setOnClickListener(null);
    view2131231355 = null;
    view2131231358.setOnClickListener(null);
    view2131231358 = null;
    view2131231356.setOnClickListener(null);
    view2131231356 = null;
    view2131231352.setOnClickListener(null);
    view2131231352 = null;
    view2131231359.setOnClickListener(null);
    view2131231359 = null;
    view2131231357.setOnClickListener(null);
    view2131231357 = null;
    view2131231353.setOnClickListener(null);
    view2131231353 = null;
    view2131231354.setOnClickListener(null);
    view2131231354 = null;
  }
}
