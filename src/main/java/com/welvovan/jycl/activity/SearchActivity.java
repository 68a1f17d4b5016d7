/*
 * Lets the user search stocks by text, shows the results page by page in a list, and opens a code
 * scanner once camera and storage permissions are granted. A new query comes from a text edit, the
 * keyboard search action or the search button. Each one resets pageNum to 1, clears the adapter
 * and calls the presenter's search. The presenter answers through searchSuccess, which appends
 * rows and records pageAll, or through happenError, which empties the list. Pulling up asks for
 * the next page until pageNum passes pageAll. Tapping a row stores the stock in shared preferences
 * and opens strategy creation if the user is logged in, or the login screen if not.
 */
package com.welvovan.jycl.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvovan.jycl.MyApp;
import com.welvovan.jycl.R;
import com.welvovan.jycl.activity.strategy.CreateStrategyActivity;
import com.welvovan.jycl.adapter.SearchViewHolder;
import com.welvovan.jycl.base.BaseActivity;
import com.welvovan.jycl.bean.SearchStockBean;
import com.welvovan.jycl.contract.SearchContract;
import com.welvovan.jycl.presenter.SearchPresenter;
import com.welvovan.jycl.utils.DialogUtils;
import com.welvovan.jycl.utils.KeyBoardUtils;
import com.welvovan.jycl.utils.SharedPrefUtils;
import com.welvovan.jycl.utils.StatusBar;
import com.welvovan.jycl.utils.ToastUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

public class SearchActivity extends BaseActivity implements SearchContract.View, RecyclerArrayAdapter.OnItemClickListener,
        OnLoadMoreListener {

    @BindView(R.id.top_ll)
    LinearLayout topLl;
    @BindView(R.id.search_input)
    EditText searchInput;
    @BindView(R.id.recycler_search)
    EasyRecyclerView recyclerSearch;
    @BindView(R.id.search_refreshLayout)
    SmartRefreshLayout searchRefreshLayout;
    /**
     * Holds the rows of every page loaded for the current query; a new query clears it first, so
     * pages of different queries never mix.
     */
    private RecyclerArrayAdapter<SearchStockBean.DataBean.ListBean> adapter;

    /**
     * 1-based page of the current query. Every new search sets it back to 1, and onLoadMore raises
     * it by one per pull.
     */
    private int pageNum = 1;
    /**
     * Set only in searchSuccess. It stays 0 until the first answer, so a pull before any result
     * makes pageNum 2 > 0 and only stops the loading animation.
     */
    private int pageAll;    //一共多少页
    private SearchContract.Presenter mPresenter;

    @BindView(R.id.go_back)
    LinearLayout go_back;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SearchPresenter(this, this);
    }

    @Override
    protected void initData() {
        StatusBar.setBarColor(this, topLl, Color.parseColor("#E93030"));

        // 关闭刷新
        searchRefreshLayout.setEnableRefresh(false);
        // 开启上拉加载
        searchRefreshLayout.setOnLoadMoreListener(this);

        // The adapter must exist before the listeners below are attached, because each of them
        // calls adapter.clear().
        initRecycler();

        //键盘“搜索”事件
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action. Any other action returns false and
                // keeps the keyboard's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtils.closeKeyBoard(SearchActivity.this);
                    // The page is reset and the old rows dropped before querying, so results of
                    // the new query start on an empty list.
                    pageNum = 1;
                    adapter.clear();
                    // The text is trimmed, so input of only spaces shows the prompt toast and
                    // sends no request.
                    if (!TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                        mPresenter.search(pageNum, searchInput.getText().toString().trim());
                    } else {
                        ToastUtils.show("请输入内容");
                    }
                    return true;
                }
                return false;
            }
        });

        //内容改变监听
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit. It sends the untrimmed text, and when the field becomes
                // empty it only leaves the list cleared, with no toast.
                pageNum = 1;
                adapter.clear();
                if (!TextUtils.isEmpty(s.toString())) {
                    mPresenter.search(pageNum, s.toString());
                }
            }
        });
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerSearch.setLayoutManager(linearLayoutManager);

        // Each view holder gets its own click callback, which carries the stock's full code, name
        // and code instead of a list position.
        adapter = new RecyclerArrayAdapter<SearchStockBean.DataBean.ListBean>(SearchActivity.this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SearchViewHolder(parent, new SearchViewHolder.OnSearchItemClickListener() {
                    @Override
                    public void click(String fullCode, String stockName, String stockCode) {
                        KeyBoardUtils.closeKeyBoard(SearchActivity.this);

                        if (SharedPrefUtils.getInstance().isLogin()) {
                            // The chosen stock is handed on through shared preferences rather than
                            // intent extras.
                            SharedPrefUtils.getInstance().setFullCode(fullCode);
                            SharedPrefUtils.getInstance().setStockName(stockName);
                            SharedPrefUtils.getInstance().setStockCode(stockCode);

                            MyApp.isSearchClick = true;
                            startActivity(new Intent(SearchActivity.this, CreateStrategyActivity.class));
                            // Finishing removes the search screen from the back stack, so leaving
                            // strategy creation does not return here.
                            finish();
                        } else {
                            // The search screen stays open here, so the user comes back to the
                            // same results after the login screen closes.
                            startActivity(new Intent(SearchActivity.this, LoginActivity.class));
                        }
                    }
                });
            }
        };
        recyclerSearch.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(int position) {

    }

    @OnClick({R.id.search_scan, R.id.search_start, R.id.go_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_scan:
                // 6.0以上需要动态申请权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Request code 200 must match the check in both listener callbacks, otherwise
                    // neither reacts.
                    AndPermission.with(this)
                            .requestCode(200)
                            .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .callback(listener)
                            .start();
                } else {    //6.0以下直接跳转到下一步
                    // Below Android 6 these permissions are granted at install time, so the
                    // scanner opens directly.
                    startActivity(new Intent(SearchActivity.this, ScanerCodeActivity.class));
                }

                break;
            case R.id.search_start:
                KeyBoardUtils.closeKeyBoard(SearchActivity.this);
                pageNum = 1;
                adapter.clear();
                // Same path as the keyboard search action: reset to page 1, clear, then search the
                // trimmed text or show the prompt.
                if (!TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                    mPresenter.search(pageNum, searchInput.getText().toString().trim());
                } else {
                    ToastUtils.show("请输入内容");
                }
                break;
            case R.id.go_back:
                finish();
                break;
        }
    }

    @Override
    public void happenError() {
        // The load-more animation is stopped only when one is running. A failed first page just
        // leaves the list empty.
        if (searchRefreshLayout.isLoading()) {
            searchRefreshLayout.finishLoadMore();
        }

        adapter.clear();
    }

    @Override
    public void searchSuccess(SearchStockBean bean) {
        // With no data, pageAll is forced to 1, so the next pull gives pageNum 2 > 1 and only ends
        // the animation.
        if (bean.getData() != null) {
            // Example: pages = 3. Pulls ask for pages 2 and 3, and the third pull makes pageNum 4
            // > 3 and stops.
            pageAll = bean.getData().getPages();

            if (searchRefreshLayout.isLoading()) {
                searchRefreshLayout.finishLoadMore();
            }

            adapter.addAll(bean.getData().getList());
        } else {
            pageAll = 1;
            if (searchRefreshLayout.isLoading()) {
                searchRefreshLayout.finishLoadMore();
            }
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        // pageNum keeps rising on each pull past the last page. Only a new search brings it back
        // to 1.
        if (pageNum > pageAll) {
            //没有更多数据了
            searchRefreshLayout.finishLoadMore();
        } else {
            // The query is read again from the input field, trimmed. Editing the field in between
            // has already restarted at page 1 through afterTextChanged.
            mPresenter.search(pageNum, searchInput.getText().toString().trim());
        }
    }

    //动态权限
    private PermissionListener listener = new PermissionListener() {
        // Called once all the requested permissions are granted; the scanner opens only for
        // request code 200.
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。
            // 这里的 requestCode 就是申请时设置的 requestCode。
            if (requestCode == 200) {
                Intent intent = new Intent(SearchActivity.this, ScanerCodeActivity.class);
                startActivity(intent);
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (requestCode == 200) {
                // The dialog can be cancelled. Its positive button leads to system settings and
                // its negative button only shows a toast.
                DialogUtils.getInstance(new DialogUtils.Builder()
                        .setTitle("权限申请失败")
                        .setMessage("我们需要的一些权限被您拒绝，请您到设置界面手动授权，否则功能无法正常使用")
                        .setIsCancel(true)
                        .setPositive("去开启")
                        .setNegtive("再想想")
                        .setonClickButtonListener(new DialogUtils.onClickButtonListener() {
                            @Override
                            public void clickNegtive() {
                                ToastUtils.show("权限拒绝,无法使用");
                            }

                            @Override
                            public void clickPositive() {
                                //这里是跳转到本应用的详情设置页面
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // A "package" URI with this app's package name makes the settings
                                // screen open this app's own details page.
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        })).showDialog(getSupportFragmentManager());
            }
        }

    };

}
