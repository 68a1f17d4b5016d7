/*
 * Immutable one-minute point for the intraday chart: all five values are set once in the
 * constructor and only getters follow, so a changed minute needs a new instance.
 */
package com.welvovan.jycl.fragment.timeline.entity;

/**
 * 分时图的一分钟数据。
 */
public class TimesEntity {
    // 时间，如 "0930"
    private String time;
    // 均价
    private double avePrice;
    // 现价
    private double nowPrice;
    // 成交量（手）
    private int volume;
    // 昨收
    private double lastPrice;

    /**
     * Arguments go to fields in parameter order; volume is an int, so a per-minute volume above
     * Integer.MAX_VALUE cannot be held.
     */
    public TimesEntity(String time, double avePrice, double nowPrice, int volume, double lastPrice) {
        this.time = time;
        this.avePrice = avePrice;
        this.nowPrice = nowPrice;
        this.volume = volume;
        this.lastPrice = lastPrice;
    }

    public String getTime() {
        return time;
    }

    public double getAvePrice() {
        return avePrice;
    }

    public double getNowPrice() {
        return nowPrice;
    }

    public int getVolume() {
        return volume;
    }

    public double getLastPrice() {
        return lastPrice;
    }
}
