/*
 * Shows the user's work orders as tabbed pages. initData styles the status bar, sets the header
 * title, and connects a ViewPager backed by WorkOrderFragmentAdapter to the TabLayout so that each
 * tab mirrors one page. On the first page, a back press first closes a popup owned by that page's
 * fragment before normal handling applies. jumpToWait sets a flag on MyApp and switches to the
 * second page.
 */
package com.welvovan.jycl.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvovan.jycl.MyApp;
import com.welvovan.jycl.R;
import com.welvovan.jycl.adapter.WorkOrderFragmentAdapter;
import com.welvovan.jycl.base.BaseActivity;
import com.welvovan.jycl.fragment.workorder.WorkOrderNewFragment;
import com.welvovan.jycl.utils.status.QMUIStatusBarHelper;

public class WorkOrderActivity extends BaseActivity{

    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.work_tab)
    TabLayout workTab;
    @BindView(R.id.work_vp)
    ViewPager workVp;
    private WorkOrderFragmentAdapter mAdapter;

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {
        QMUIStatusBarHelper.translucent(WorkOrderActivity.this);
        QMUIStatusBarHelper.setStatusBarLightMode(WorkOrderActivity.this);

        tvHeadTitle.setText("我的工单");
        tvHeadTitle.setVisibility(View.VISIBLE);

        mAdapter = new WorkOrderFragmentAdapter(getSupportFragmentManager());
        workVp.setAdapter(mAdapter);
        // Keeps up to six pages on each side of the current one alive, so the fragments keep their
        // state while the user switches tabs.
        workVp.setOffscreenPageLimit(6);
        workTab.setupWithViewPager(workVp);
    }

    @Override
    public void happenError() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_order;
    }

    @OnClick(R.id.go_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (workVp.getCurrentItem() == 0){
                // This relies on the first fragment registered with the support fragment manager
                // being a WorkOrderNewFragment; a fragment of another type would make the cast
                // throw ClassCastException.
                WorkOrderNewFragment fragment = (WorkOrderNewFragment) getSupportFragmentManager().getFragments().get(0);
                if (fragment != null) {
                    if (fragment.getPopu() != null && fragment.getPopu().isShowing()) {
                        fragment.getPopu().dismiss();
                        // Returning true consumes the back key, so only the popup closes and the
                        // activity stays open.
                        return true;
                    }
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    public void jumpToWait() {
        // The flag is set before the page switch and is left set here; index 1 is the second tab.
        MyApp.isAddOrderSuccess = true;
        workVp.setCurrentItem(1);
    }
}
