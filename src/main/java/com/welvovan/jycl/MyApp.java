/*
 * Application object that sets itself as the singleton in onCreate and initialises SugarContext.
 * It also holds the list of open activities, which BaseActivity adds to in onCreate and removes
 * from in onDestroy, and static flags that screens share.
 */
package com.welvovan.jycl;

import android.app.Activity;
import android.app.Application;

import com.orm.SugarContext;

import java.util.ArrayList;

/**
 * 应用入口,保存打开的界面和一次性的界面跳转标志
 */
public class MyApp extends Application {

    private static MyApp sInstance;
    //打开的界面,按打开顺序
    public ArrayList<Activity> activityList = new ArrayList<>();
    //退出登录成功
    public static boolean isLoginOutSuccess;
    //搜索页点击股票
    public static boolean isSearchClick;
    //显示新策略
    public static boolean isShowNewStrategy;
    //显示模拟
    public static boolean isShowSimulate;
    //提交工单成功
    public static boolean isAddOrderSuccess;

    /**
     * Returns null until onCreate has assigned sInstance.
     */
    public static MyApp getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        SugarContext.init(this);
    }

    /**
     * 关闭所有界面
     */
    public void removeAll() {
        // Iterating a copy means changes to activityList while activities finish cannot break the
        // loop. The clear then empties the list at once, so the later removals in onDestroy find
        // nothing.
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        activityList.clear();
    }
}
