/*
 * Wraps a list of DataBean records on top of BaseResponseBean. Each record is a plain holder:
 * every field is stored and returned unchanged through its accessor pair, with no checks or
 * derived values. One flag, isSelect, sits beside the other fields, and no other member reads or
 * sets it.
 */
package com.welvovan.jycl.bean;

import java.util.List;

public class RedPackageBean extends BaseResponseBean{

    /**
     * Null until setData runs. Callers must handle both a null list and an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A field that was never set keeps its Java default: 0 for the numbers and null for the
     * Strings. A real amount of 0 therefore cannot be told apart from a missing one.
     */
    public static class DataBean {
        private int available;
        /**
         * createTime, modifyTime and useTime are long, while expiredTime is a String. Comparing
         * expiry with the other times needs a conversion this class does not do.
         */
        private long createTime;
        private String defineId;
        private String envelopeDesc;
        private String envelopeName;
        private String expiredTime;
        private String merchantId;
        private long modifyTime;
        /**
         * realAmount and realLimitAmount are independent ints, and nothing here keeps one within
         * the other.
         */
        private int realAmount;
        private int realLimitAmount;
        private String recordId;
        private long useTime;
        private String userId;

        /**
         * The field name starts with "is", but its accessors are isSelect/setSelect, so by
         * JavaBeans naming the property is "select". It starts false.
         */
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getAvailable() {
            return available;
        }

        public void setAvailable(int available) {
            this.available = available;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getDefineId() {
            return defineId;
        }

        public void setDefineId(String defineId) {
            this.defineId = defineId;
        }

        public String getEnvelopeDesc() {
            return envelopeDesc;
        }

        public void setEnvelopeDesc(String envelopeDesc) {
            this.envelopeDesc = envelopeDesc;
        }

        public String getEnvelopeName() {
            return envelopeName;
        }

        public void setEnvelopeName(String envelopeName) {
            this.envelopeName = envelopeName;
        }

        public String getExpiredTime() {
            return expiredTime;
        }

        public void setExpiredTime(String expiredTime) {
            this.expiredTime = expiredTime;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public int getRealAmount() {
            return realAmount;
        }

        public void setRealAmount(int realAmount) {
            this.realAmount = realAmount;
        }

        public int getRealLimitAmount() {
            return realLimitAmount;
        }

        public void setRealLimitAmount(int realLimitAmount) {
            this.realLimitAmount = realLimitAmount;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public long getUseTime() {
            return useTime;
        }

        public void setUseTime(long useTime) {
            this.useTime = useTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
