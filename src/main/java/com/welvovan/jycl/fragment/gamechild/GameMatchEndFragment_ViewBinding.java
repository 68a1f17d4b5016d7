/*
 * Connects the two view fields of GameMatchEndFragment to views in the inflated layout by id, and
 * sets them back to null on unbind.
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

public class GameMatchEndFragment_ViewBinding implements Unbinder {
    private GameMatchEndFragment target;

    @UiThread
    public GameMatchEndFragment_ViewBinding(GameMatchEndFragment target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws, naming the field, if the id is missing or
        // the view has another type.
        target.recyclerGameMatchEnd = Utils.findRequiredViewAsType(source, R.id.recycler_game_end, "field 'recyclerGameMatchEnd'", EasyRecyclerView.class);
        target.matchEndRefresh = Utils.findRequiredViewAsType(source, R.id.match_end_refresh, "field 'matchEndRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameMatchEndFragment target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerGameMatchEnd = null;
        // With the fields null, the null checks in happenError and getGoldEndSuccess skip
        // matchEndRefresh after unbind.
        target.matchEndRefresh = null;
    }
}
