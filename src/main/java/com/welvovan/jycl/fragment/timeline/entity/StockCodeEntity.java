/*
 * Plain holder of three independent strings for one search hit; each is null until its setter
 * runs, and setters store values without checks.
 */
package com.welvovan.jycl.fragment.timeline.entity;

/**
 * 股票代码搜索结果的一条。
 */
public class StockCodeEntity {
    private String stockCode;
    /**
     * Stored separately from stockCode; nothing here derives one from the other.
     */
    private String stockFullCode;
    private String stockName;

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getStockFullCode() {
        return stockFullCode;
    }

    public void setStockFullCode(String stockFullCode) {
        this.stockFullCode = stockFullCode;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }
}
