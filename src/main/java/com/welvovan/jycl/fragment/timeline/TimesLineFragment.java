/*
 * Shows an intraday price chart and a ten-row order book for one stock. initView binds the chart
 * and the rows and reads the stock from the fragment arguments. Each resume, and each time the
 * fragment becomes visible to the user, getTimesData builds a per-exchange URL, fetches it with
 * OkGo and hands the parsed result to the chart. setMarket separately fills the ten rows from a
 * quote snapshot passed in, and clear empties the chart.
 */
package com.welvovan.jycl.fragment.timeline;

import android.view.View;
import android.widget.TextView;

import com.welvovan.jycl.R;
import com.welvovan.jycl.fragment.timeline.entity.BaseFragment;
import com.welvovan.jycl.fragment.timeline.entity.StockEntity;
import com.welvovan.jycl.fragment.timeline.entity.StockMarketEntity;
import com.welvovan.jycl.fragment.timeline.response.StringResponseCallback;
import com.welvovan.jycl.fragment.timeline.util.StockCodeUtil;
import com.welvovan.jycl.fragment.timeline.util.TextViewSetSpan;
import com.welvovan.jycl.utils.ArithUtils;
import com.welvovan.jycl.utils.LogUtils;
import com.welvovan.jycl.utils.ToastUtils;
import com.lzy.okgo.OkGo;

import java.math.BigDecimal;

import okhttp3.Call;
import okhttp3.Response;

public class TimesLineFragment extends BaseFragment<TimesLinePresenter> {

    private TimesView timesView;
    /**
     * Read from the "stock" argument in initView; getTimesData does nothing while it or its codes
     * are null.
     */
    StockEntity stockEntity;

    /**
     * Default base URL. getTimesData uses it only when the system property "jycl.quote_url" is
     * unset.
     */
    String query_stock_times = "http://img1.money.126.net/data/hs/time/today/";

    /**
     * Rows top to bottom: mTv1..mTv5 show sell levels 5 down to 1, and mTv6..mTv10 show buy levels
     * 1 up to 5.
     */
    private TextView mTv1,mTv2, mTv3, mTv4, mTv5, mTv6, mTv7, mTv8, mTv9, mTv10;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_time_line;
    }

    @Override
    protected TimesLinePresenter loadPresenter() {
        return new TimesLinePresenter();
    }


    @Override
    protected void initView(View v) {
        timesView = v.findViewById(R.id.times_line);
        mTv1 = v.findViewById(R.id.five_1);
        mTv2 = v.findViewById(R.id.five_2);
        mTv3 = v.findViewById(R.id.five_3);
        mTv4 = v.findViewById(R.id.five_4);
        mTv5 = v.findViewById(R.id.five_5);
        mTv6 = v.findViewById(R.id.five_6);
        mTv7 = v.findViewById(R.id.five_7);
        mTv8 = v.findViewById(R.id.five_8);
        mTv9 = v.findViewById(R.id.five_9);
        mTv10 = v.findViewById(R.id.five_10);

        // The fragment must be created with an arguments bundle. Without one, getArguments()
        // returns null and this line throws.
        stockEntity = getArguments().getParcelable("stock");
    }

    @Override
    public void onResume() {
        super.onResume();
        getTimesData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visibility change can arrive before the fragment is attached. The activity check skips
        // the fetch in that case, and getTimesData also returns early until initView has set
        // timesView.
        if (getActivity() != null) {
            if (isVisibleToUser) {
                getTimesData();
            }
        }
    }

    public void getTimesData() {
        // Every guard returns quietly, so the caller gets no error and the chart keeps whatever it
        // showed before.
        if (timesView == null || stockEntity == null || stockEntity.getStockCode() == null
                || stockEntity.getStockFullCode() == null) return;

        final StringBuffer url = new StringBuffer();

        // The base URL ends with '/', so the exchange digit, the code and ".json" are appended
        // directly to it.
        url.append(System.getProperty("jycl.quote_url", query_stock_times));

        // 前缀: 0 上证 1 深证
        if (stockEntity.getStockFullCode().contains("sh")) {
            url.append("0");
            url.append(stockEntity.getStockCode()).append(".json");
        } else if (stockEntity.getStockFullCode().contains("sz")) {
            url.append("1");
            url.append(stockEntity.getStockCode()).append(".json");
        } else {
            return;
        }

        LogUtils.d(url.toString());

        // The tag lets all requests from this fragment be found and cancelled together through
        // OkGo.
        OkGo.get(url.toString()).tag("query_stock_times").execute(new StringResponseCallback() {
            @Override
            public void onSuccess(String s, String msg) {
                // Replaces the chart's data with the list parsed from the raw response body.
                timesView.setTimesList(StockCodeUtil.analyzeToTimesList(s));
            }

            @Override
            public void onError(String errMsg, int errCode) {
                ToastUtils.show(errMsg);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });

    }

    /**
     * Safe to call before initView; it does nothing until the chart view is bound.
     */
    public void clear() {
        if (timesView != null) {
            timesView.clear();
        }
    }


    /**
     * Each row is the label, the price, two spaces and the volume divided by 100 at scale 0 with
     * half-up rounding. For example, a volume of "12350" gives 123.5, which rounds to 124. The
     * span from 0 to 3 greys out exactly the label, since every label is two characters plus a
     * space.
     */
    public void setMarket(StockMarketEntity stockMarketEntity) {
        try {
            StringBuffer sb1 = new StringBuffer().append("卖5 ").append(stockMarketEntity.getSell5Price()).append("  ").append((int) ArithUtils.div(stockMarketEntity.getSell5(), "100", 0, BigDecimal.ROUND_HALF_UP));
            new TextViewSetSpan(mTv1, sb1.toString()).setForegroundColorSpan(0, 3, 0xff6b6b6b).show();
            StringBuffer sb2 = new StringBuffer().append("卖4 ").append(stockMarketEntity.getSell4Price()).append("  ").append((int) ArithUtils.div(stockMarketEntity.getSell4(), "100", 0, BigDecimal.ROUND_HALF_UP));
            new TextViewSetSpan(mTv2, sb2.toString()).setForegroundColorSpan(0, 3, 0xff6b6b6b).show();
            StringBuffer sb3 = new StringBuffer().append("卖3 ").append(stockMarketEntity.getSell3Price()).append("  ").append((int) ArithUtils.div(stockMarketEntity.getSell3(), "100", 0, BigDecimal.ROUND_HALF_UP));
            new TextViewSetSpan(mTv3, sb3.toString()).setForegroundColorSpan(0, 3, 0xff6b6b6b).show();
            StringBuffer sb4 = new StringBuffer().append("卖2 ").append(stockMarketEntity.getSell2Price()).append("  ").append((int) ArithUtils.div(stockMarketEntity.getSell2(), "100", 0, BigDecimal.ROUND_HALF_UP));
            new TextViewSetSpan(mTv4, sb4.toString()).setForegroundColorSpan(0, 3, 0xff6b6b6b).show();
            StringBuffer sb5 = new StringBuffer().append("卖1 ").append(stockMarketEntity.getSell1Price()).append("  ").append((int) ArithUtils.div(stockMarketEntity.getSell1(), "100", 0, BigDecimal.ROUND_HALF_UP));
            new TextViewSetSpan(mTv5, sb5.toString()).setForegroundColorSpan(0, 3, 0xff6b6b6b).show();
            StringBuffer sb6 = new StringBuffer().append("买1 ").append(stockMarketEntity.getBuy1Price()).append("  ").append((int) ArithUtils.div(stockMarketEntity.getBuy1(), "100", 0, BigDecimal.ROUND_HALF_UP));
            new TextViewSetSpan(mTv6, sb6.toString()).setForegroundColorSpan(0, 3, 0xff6b6b6b).show();
            StringBuffer sb7 = new StringBuffer().append("买2 ").append(stockMarketEntity.getBuy2Price()).append("  ").append((int) ArithUtils.div(stockMarketEntity.getBuy2(), "100", 0, BigDecimal.ROUND_HALF_UP));
            new TextViewSetSpan(mTv7, sb7.toString()).setForegroundColorSpan(0, 3, 0xff6b6b6b).show();
            StringBuffer sb8 = new StringBuffer().append("买3 ").append(stockMarketEntity.getBuy3Price()).append("  ").append((int) ArithUtils.div(stockMarketEntity.getBuy3(), "100", 0, BigDecimal.ROUND_HALF_UP));
            new TextViewSetSpan(mTv8, sb8.toString()).setForegroundColorSpan(0, 3, 0xff6b6b6b).show();
            StringBuffer sb9 = new StringBuffer().append("买4 ").append(stockMarketEntity.getBuy4Price()).append("  ").append((int) ArithUtils.div(stockMarketEntity.getBuy4(), "100", 0, BigDecimal.ROUND_HALF_UP));
            new TextViewSetSpan(mTv9, sb9.toString()).setForegroundColorSpan(0, 3, 0xff6b6b6b).show();
            StringBuffer sb10 = new StringBuffer().append("买5 ").append(stockMarketEntity.getBuy5Price()).append("  ").append((int) ArithUtils.div(stockMarketEntity.getBuy5(), "100", 0, BigDecimal.ROUND_HALF_UP));
            new TextViewSetSpan(mTv10, sb10.toString()).setForegroundColorSpan(0, 3, 0xff6b6b6b).show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
