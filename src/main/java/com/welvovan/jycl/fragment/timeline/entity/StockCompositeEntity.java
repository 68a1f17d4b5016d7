/*
 * Holds one market index quote, but its setter names differ from the fields they write. A value
 * stored with setComposite, setPrice or setRatio is read back with getIndex, getUpOrDown or
 * getRate respectively.
 */
package com.welvovan.jycl.fragment.timeline.entity;

/**
 * 大盘指数：服务器 JSON 为 {stockName, index, upOrDown, rate}；
 * 文本行情解析时 setComposite/setPrice/setRatio 分别写入指数点位、涨跌点数、涨跌幅。
 */
public class StockCompositeEntity {
    private String stockName;
    // 指数点位
    private double index;
    // 涨跌点数
    private double upOrDown;
    // 涨跌幅（%）
    private double rate;

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public double getIndex() {
        return index;
    }

    public double getUpOrDown() {
        return upOrDown;
    }

    public double getRate() {
        return rate;
    }

    public void setComposite(double composite) {
        this.index = composite;
    }

    public void setPrice(double price) {
        // Example: setPrice(-12.5) makes getUpOrDown() return -12.5 and leaves the index level
        // untouched.
        this.upOrDown = price;
    }

    public void setRatio(double ratio) {
        this.rate = ratio;
    }
}
