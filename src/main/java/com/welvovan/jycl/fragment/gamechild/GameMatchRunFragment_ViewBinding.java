/*
 * Connects GameMatchRunFragment's two view fields to views found by id in its inflated layout, and
 * clears them again on unbind. findRequiredViewAsType is given each field name so that its error
 * message can say which view was missing.
 */
package com.welvovan.jycl.fragment.gamechild;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovan.jycl.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GameMatchRunFragment_ViewBinding implements Unbinder {
    private GameMatchRunFragment target;

    @UiThread
    public GameMatchRunFragment_ViewBinding(GameMatchRunFragment target, View source) {
        this.target = target;

        target.recyclerGameRun = Utils.findRequiredViewAsType(source, R.id.recycler_game_run, "field 'recyclerGameRun'", EasyRecyclerView.class);
        target.matchRunRefresh = Utils.findRequiredViewAsType(source, R.id.match_run_refresh, "field 'matchRunRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameMatchRunFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerGameRun = null;
        target.matchRunRefresh = null;
    }
}
