/*
 * Real-time quote holder with five bid and five ask levels, each level a quantity and a price kept
 * as strings, plus the day's open, previous close, current, high and low as doubles. The header
 * fields have setters only in this class, while the ten levels have both getters and setters. No
 * method validates or converts, so values are stored exactly as passed.
 */
package com.welvovan.jycl.fragment.timeline.entity;

/**
 * 实时行情：五档买卖盘与当日价格。
 */
public class StockMarketEntity {
    // 代码，如 sh600000
    private String stockFullCode;
    // 名称
    private String stockName;
    // 今开
    private double todayStartPrice;
    // 昨收
    private double yesEndPrice;
    // 现价
    private double nowPrice;
    // 最高
    private double todayMaxPrice;
    // 最低
    private double todayMinPrice;
    // 竞买价（买一）
    private String jm1Price;
    // 竞卖价（卖一）
    private String jm4Price;
    // 成交量（股）
    private String amount;
    // 成交额（元）
    private String turnover;
    // 买1量（股）
    private String buy1;
    // 买1价
    private String buy1Price;
    // 买2量（股）
    private String buy2;
    // 买2价
    private String buy2Price;
    // 买3量（股）
    private String buy3;
    // 买3价
    private String buy3Price;
    // 买4量（股）
    private String buy4;
    // 买4价
    private String buy4Price;
    // 买5量（股）
    private String buy5;
    // 买5价
    private String buy5Price;
    // 卖1量（股）
    private String sell1;
    // 卖1价
    private String sell1Price;
    // 卖2量（股）
    private String sell2;
    // 卖2价
    private String sell2Price;
    // 卖3量（股）
    private String sell3;
    // 卖3价
    private String sell3Price;
    // 卖4量（股）
    private String sell4;
    // 卖4价
    private String sell4Price;
    // 卖5量（股）
    private String sell5;
    // 卖5价
    private String sell5Price;
    // 日期
    private String date;
    // 时间
    private String time;

    /**
     * Setters store their argument unchanged; a null code or name is kept as null.
     */
    public void setStockFullCode(String stockFullCode) {
        this.stockFullCode = stockFullCode;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    /**
     * The five price fields are doubles and default to 0.0, so an unset price reads the same as a
     * zero price; the string fields default to null instead.
     */
    public void setTodayStartPrice(double todayStartPrice) {
        this.todayStartPrice = todayStartPrice;
    }

    public void setYesEndPrice(double yesEndPrice) {
        this.yesEndPrice = yesEndPrice;
    }

    public void setNowPrice(double nowPrice) {
        this.nowPrice = nowPrice;
    }

    public void setTodayMaxPrice(double todayMaxPrice) {
        this.todayMaxPrice = todayMaxPrice;
    }

    public void setTodayMinPrice(double todayMinPrice) {
        this.todayMinPrice = todayMinPrice;
    }

    /**
     * jm1Price and buy1Price are separate fields, as are jm4Price and sell1Price; setting one of a
     * pair leaves the other unchanged.
     */
    public void setJm1Price(String jm1Price) {
        this.jm1Price = jm1Price;
    }

    public void setJm4Price(String jm4Price) {
        this.jm4Price = jm4Price;
    }

    /**
     * Volume and turnover are kept as strings, so no numeric rounding or overflow happens here
     * whatever the size of the values.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setTurnover(String turnover) {
        this.turnover = turnover;
    }

    /**
     * Bid levels run buy1 to buy5, each with a quantity pair of accessors (buyN) and a price pair
     * (buyNPrice) that are independent, so setting a level's price does not touch its quantity.
     */
    public String getBuy1() {
        return buy1;
    }

    public void setBuy1(String buy1) {
        this.buy1 = buy1;
    }

    public String getBuy1Price() {
        return buy1Price;
    }

    public void setBuy1Price(String buy1Price) {
        this.buy1Price = buy1Price;
    }

    public String getBuy2() {
        return buy2;
    }

    public void setBuy2(String buy2) {
        this.buy2 = buy2;
    }

    public String getBuy2Price() {
        return buy2Price;
    }

    public void setBuy2Price(String buy2Price) {
        this.buy2Price = buy2Price;
    }

    public String getBuy3() {
        return buy3;
    }

    public void setBuy3(String buy3) {
        this.buy3 = buy3;
    }

    public String getBuy3Price() {
        return buy3Price;
    }

    public void setBuy3Price(String buy3Price) {
        this.buy3Price = buy3Price;
    }

    public String getBuy4() {
        return buy4;
    }

    public void setBuy4(String buy4) {
        this.buy4 = buy4;
    }

    public String getBuy4Price() {
        return buy4Price;
    }

    public void setBuy4Price(String buy4Price) {
        this.buy4Price = buy4Price;
    }

    public String getBuy5() {
        return buy5;
    }

    public void setBuy5(String buy5) {
        this.buy5 = buy5;
    }

    public String getBuy5Price() {
        return buy5Price;
    }

    public void setBuy5Price(String buy5Price) {
        this.buy5Price = buy5Price;
    }

    /**
     * Ask levels sell1 to sell5 follow the same pattern as the bid levels, with sellN for the
     * quantity and sellNPrice for the price.
     */
    public String getSell1() {
        return sell1;
    }

    public void setSell1(String sell1) {
        this.sell1 = sell1;
    }

    public String getSell1Price() {
        return sell1Price;
    }

    public void setSell1Price(String sell1Price) {
        this.sell1Price = sell1Price;
    }

    public String getSell2() {
        return sell2;
    }

    public void setSell2(String sell2) {
        this.sell2 = sell2;
    }

    public String getSell2Price() {
        return sell2Price;
    }

    public void setSell2Price(String sell2Price) {
        this.sell2Price = sell2Price;
    }

    public String getSell3() {
        return sell3;
    }

    public void setSell3(String sell3) {
        this.sell3 = sell3;
    }

    public String getSell3Price() {
        return sell3Price;
    }

    public void setSell3Price(String sell3Price) {
        this.sell3Price = sell3Price;
    }

    public String getSell4() {
        return sell4;
    }

    public void setSell4(String sell4) {
        this.sell4 = sell4;
    }

    public String getSell4Price() {
        return sell4Price;
    }

    public void setSell4Price(String sell4Price) {
        this.sell4Price = sell4Price;
    }

    public String getSell5() {
        return sell5;
    }

    public void setSell5(String sell5) {
        this.sell5 = sell5;
    }

    public String getSell5Price() {
        return sell5Price;
    }

    public void setSell5Price(String sell5Price) {
        this.sell5Price = sell5Price;
    }

    /**
     * Date and time are two separate strings with no parsing or combining here, so their format is
     * whatever the caller passes.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
