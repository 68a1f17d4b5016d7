/*
 * ButterKnife binding for GameFragment: the constructor finds fifteen views in the inflated
 * layout, checks their types, and assigns them to the fragment's fields. The strategy view also
 * gets a click listener that calls onViewClicked. unbind sets the fields to null and removes that
 * listener.
 */
package com.welvovan.jycl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GameFragment_ViewBinding implements Unbinder {
  private GameFragment target;

  /**
   * Kept here so unbind can still remove the click listener after the fragment's fields are set to
   * null.
   */
  private View gameCelueView;

  @UiThread
  public GameFragment_ViewBinding(final GameFragment target, View source) {
    this.target = target;

    View view;
    target.gameTopLl = Utils.findRequiredViewAsType(source, R.id.game_top_ll, "field 'gameTopLl'", RelativeLayout.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
    target.gamePai = Utils.findRequiredViewAsType(source, R.id.game_pai, "field 'gamePai'", TextView.class);
    target.gameNum = Utils.findRequiredViewAsType(source, R.id.game_num, "field 'gameNum'", TextView.class);
    target.gameRate = Utils.findRequiredViewAsType(source, R.id.game_rate, "field 'gameRate'", TextView.class);
    target.gameUseMoney = Utils.findRequiredViewAsType(source, R.id.game_use_money, "field 'gameUseMoney'", TextView.class);
    target.gameChi = Utils.findRequiredViewAsType(source, R.id.game_chi, "field 'gameChi'", TextView.class);
    target.gameJian = Utils.findRequiredViewAsType(source, R.id.game_jian, "field 'gameJian'", ImageView.class);
    target.gameLl = Utils.findRequiredViewAsType(source, R.id.game_ll, "field 'gameLl'", LinearLayout.class);
    target.gameTab = Utils.findRequiredViewAsType(source, R.id.game_tab, "field 'gameTab'", TabLayout.class);
    target.gameBar = Utils.findRequiredViewAsType(source, R.id.game_bar, "field 'gameBar'", AppBarLayout.class);
    target.gameVp = Utils.findRequiredViewAsType(source, R.id.game_vp, "field 'gameVp'", ViewPager.class);
    target.gameCoor = Utils.findRequiredViewAsType(source, R.id.game_coor, "field 'gameCoor'", CoordinatorLayout.class);
    target.gameRefreshLayout = Utils.findRequiredViewAsType(source, R.id.game_refreshLayout, "field 'gameRefreshLayout'", SmartRefreshLayout.class);
    // Found as a plain View first, then cast; the description names both the field and the click
    // method in the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.game_celue, "field 'gameCelue' and method 'onViewClicked'");
    target.gameCelue = Utils.castView(view, R.id.game_celue, "field 'gameCelue'", TextView.class);
    gameCelueView = view;
    // A debouncing listener treats quick repeated clicks as a single click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls back into the fragment this binding was made with, until unbind removes the
        // listener.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameFragment target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameTopLl = null;
    target.gameName = null;
    target.gamePai = null;
    target.gameNum = null;
    target.gameRate = null;
    target.gameUseMoney = null;
    target.gameChi = null;
    target.gameJian = null;
    target.gameLl = null;
    target.gameTab = null;
    target.gameBar = null;
    target.gameVp = null;
    target.gameCoor = null;
    target.gameRefreshLayout = null;
    target.gameCelue = null;

    // Removes the listener so the view no longer calls into the fragment.
    gameCelueView.setOnClickListener(null);
    gameCelueView = null;
  }
}
