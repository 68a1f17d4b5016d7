/*
 * Stock quote record that Sugar ORM persists through SugarRecord and that Android can pass between
 * components as a Parcelable. The numeric prices nowPrice and yesPrice are doubles, while
 * floatPrice and floatRatio are kept as strings. The Parcel constructor and writeToParcel must
 * handle the same eleven fields in the same order. CREATOR rebuilds instances through that
 * constructor.
 */
package com.welvovan.jycl.fragment.timeline.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.orm.SugarRecord;
import com.orm.dsl.Ignore;
import com.orm.dsl.Unique;

public class StockEntity extends SugarRecord implements Parcelable {

    @Ignore
    private int eid; // not persisted
    @Unique
    private String stockCode;
    private String stockName;
    private String stockFullCode;
    private String status;
    private double nowPrice;
    private double yesPrice;
    private String floatPrice;
    private String floatRatio;
    private long updateTime;


    /**
     * Both default to the empty string for instances made with the no-arg constructor. The Parcel
     * constructor overwrites them with whatever was written, which can be null.
     */
    private String followStrategyId = "";
    private String followStrategyType = "";

    public String getFollowStrategyId() {
        return followStrategyId;
    }

    public void setFollowStrategyId(String followStrategyId) {
        this.followStrategyId = followStrategyId;
    }

    public String getFollowStrategyType() {
        return followStrategyType;
    }

    public void setFollowStrategyType(String followStrategyType) {
        this.followStrategyType = followStrategyType;
    }

    /**
     * Sugar ORM needs this no-arg constructor to create instances for rows it reads from the
     * database.
     */
    public StockEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field on
     * only one side shifts every later read; for example, a double would then be read where a
     * string was written.
     */
    protected StockEntity(Parcel in) {
        floatPrice = in.readString();
        floatRatio = in.readString();
        nowPrice = in.readDouble();
        status = in.readString();
        stockCode = in.readString();
        stockFullCode = in.readString();
        stockName = in.readString();
        updateTime = in.readLong();
        yesPrice = in.readDouble();
        followStrategyId = in.readString();
        followStrategyType = in.readString();
    }

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public String getFloatPrice() {
        return floatPrice;
    }

    public void setFloatPrice(String floatPrice) {
        this.floatPrice = floatPrice;
    }

    public String getFloatRatio() {
        return floatRatio;
    }

    public void setFloatRatio(String floatRatio) {
        this.floatRatio = floatRatio;
    }

    public double getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(double nowPrice) {
        this.nowPrice = nowPrice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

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

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public double getYesPrice() {
        return yesPrice;
    }

    public void setYesPrice(double yesPrice) {
        this.yesPrice = yesPrice;
    }


    /**
     * flags is ignored. Every field is written unconditionally, and the strings may be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(floatPrice);
        dest.writeString(floatRatio);
        dest.writeDouble(nowPrice);
        dest.writeString(status);
        dest.writeString(stockCode);
        dest.writeString(stockFullCode);
        dest.writeString(stockName);
        dest.writeLong(updateTime);
        dest.writeDouble(yesPrice);
        dest.writeString(followStrategyId);
        dest.writeString(followStrategyType);
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static field to unparcel StockEntity. newArray only allocates an array of
     * size null entries.
     */
    public static final Creator<StockEntity> CREATOR = new Creator<StockEntity>() {
        @Override
        public StockEntity createFromParcel(Parcel in) {
            return new StockEntity(in);
        }

        @Override
        public StockEntity[] newArray(int size) {
            return new StockEntity[size];
        }
    };
}
