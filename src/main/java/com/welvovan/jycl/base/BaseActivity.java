/*
 * Base for the app's screens. onCreate registers the activity in MyApp's list, sets the layout
 * from getLayoutId and binds views with ButterKnife. It then calls initPresenter before initData,
 * so a subclass can use both its views and its presenter inside initData.
 */
package com.welvovan.jycl.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.welvovan.jycl.MyApp;

import butterknife.ButterKnife;

/**
 * Activity基类:设置布局,绑定控件,创建presenter,再加载数据
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInstance().activityList.add(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initPresenter();
        initData();
    }

    public abstract int getLayoutId();

    protected abstract void initPresenter();

    protected abstract void initData();

    @Override
    public BaseView getBaseView() {
        return this;
    }

    @Override
    public void happenError() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the add in onCreate; if MyApp.removeAll has already cleared the list, this
        // finds nothing and changes nothing.
        MyApp.getInstance().activityList.remove(this);
    }
}
