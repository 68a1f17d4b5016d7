/*
 * Connects the list and refresh-layout fields of GameMatchFragment to views in the inflated layout
 * by id, and sets them back to null on unbind.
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

public class GameMatchFragment_ViewBinding implements Unbinder {
    private GameMatchFragment target;

    @UiThread
    public GameMatchFragment_ViewBinding(GameMatchFragment target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws with the quoted field name if the id is
        // absent or the view has a different type.
        target.recyclerGameMatch = Utils.findRequiredViewAsType(source, R.id.recycler_game_match, "field 'recyclerGameMatch'", EasyRecyclerView.class);
        target.matchRefresh = Utils.findRequiredViewAsType(source, R.id.match_refresh, "field 'matchRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameMatchFragment target = this.target;
        // Unbinding twice throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerGameMatch = null;
        target.matchRefresh = null;
    }
}
