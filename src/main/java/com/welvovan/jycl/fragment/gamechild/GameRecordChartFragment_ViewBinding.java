/*
 * Binds GameRecordChartFragment's annotated view fields to views found under a given root and
 * routes clicks on eight views to its onViewClicked; unbind undoes both. The constructor looks up
 * each view, casts it into the target's field, keeps a reference to every clickable view and
 * attaches a debouncing listener. unbind clears the target's fields and detaches those listeners,
 * and it can succeed only once per binding.
 */
package com.welvovan.jycl.fragment.gamechild;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.welvovan.jycl.R;

public class GameRecordChartFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, and a second unbind detects that.
   */
  private GameRecordChartFragment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners; two of them, the back
   * arrows, have no field on the fragment.
   */
  private View view2131230925;

  private View view2131230928;

  private View view2131230926;

  private View view2131230922;

  private View view2131230929;

  private View view2131230927;

  private View view2131230923;

  private View view2131230924;

  /**
   * Must run on the UI thread; if a view is missing the lookup fails, and the description string
   * names the field or method that needed it.
   */
  @UiThread
  public GameRecordChartFragment_ViewBinding(final GameRecordChartFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.game_chart_day, "field 'gameChartDay' and method 'onViewClicked'");
    target.gameChartDay = Utils.castView(view, R.id.game_chart_day, "field 'gameChartDay'", TextView.class);
    view2131230925 = view;
    // DebouncingOnClickListener drops rapid repeat taps; each listener only passes the clicked
    // view on, and onViewClicked chooses its action by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_chart_week, "field 'gameChartWeek' and method 'onViewClicked'");
    target.gameChartWeek = Utils.castView(view, R.id.game_chart_week, "field 'gameChartWeek'", TextView.class);
    view2131230928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_chart_month, "field 'gameChartMonth' and method 'onViewClicked'");
    target.gameChartMonth = Utils.castView(view, R.id.game_chart_month, "field 'gameChartMonth'", TextView.class);
    view2131230926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_chart_all, "field 'gameChartAll' and method 'onViewClicked'");
    target.gameChartAll = Utils.castView(view, R.id.game_chart_all, "field 'gameChartAll'", TextView.class);
    view2131230922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The chart is found and cast in one step and gets no click listener, so no reference is kept
    // for unbind.
    target.gameLineChart = Utils.findRequiredViewAsType(source, R.id.game_lineChart, "field 'gameLineChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.game_chart_ying, "field 'gameChartYing' and method 'onViewClicked'");
    target.gameChartYing = Utils.castView(view, R.id.game_chart_ying, "field 'gameChartYing'", TextView.class);
    view2131230929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_chart_sheng, "field 'gameChartSheng' and method 'onViewClicked'");
    target.gameChartSheng = Utils.castView(view, R.id.game_chart_sheng, "field 'gameChartSheng'", TextView.class);
    view2131230927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The arrow views are bound only for the click handler; the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.game_chart_back_left, "method 'onViewClicked'");
    view2131230923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_chart_back_right, "method 'onViewClicked'");
    view2131230924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Subclasses that override this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    GameRecordChartFragment target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding no longer holds the fragment.
    this.target = null;

    target.gameChartDay = null;
    target.gameChartWeek = null;
    target.gameChartMonth = null;
    target.gameChartAll = null;
    target.gameLineChart = null;
    target.gameChartYing = null;
    target.gameChartSheng = null;

    // Detaching each listener drops its reference to the fragment, and then the view reference is
    // released.
    view2131230925.setOnClickListener(null);
    view2131230925 = null;
    view2131230928.setOnClickListener(null);
    view2131230928 = null;
    view2131230926.setOnClickListener(null);
    view2131230926 = null;
    view2131230922.setOnClickListener(null);
    view2131230922 = null;
    view2131230929.setOnClickListener(null);
    view2131230929 = null;
    view2131230927.setOnClickListener(null);
    view2131230927 = null;
    view2131230923.setOnClickListener(null);
    view2131230923 = null;
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
  }
}
