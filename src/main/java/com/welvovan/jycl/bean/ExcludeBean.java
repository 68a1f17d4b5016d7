/*
 * Wraps a single DataBean record of nine string fields, reached through getData, which returns
 * null until setData is called. Every value is kept as text, including dates and quantities.
 * Callers that compare dates or add quantities must parse them first and allow for null when a
 * field was never set.
 */
package com.welvovan.jycl.bean;

public class ExcludeBean extends BaseResponseBean {

    /**
     * circulationDate : 发放流通股至账户
     * dateOfRecord : 股权登记日
     * detail : 网下配售可参与送转10
     * dividend : 派息（每10股）
     * excludeType : 除权
     * issueStockDate : 发行日
     * issueStockQuantity : 新发股数
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an ExcludeBean instance; its getters
     * return the stored values unchanged, with no conversion or validation.
     */
    public static class DataBean {
        private String circulationDate;
        private String dateOfRecord;
        private String detail;
        private String dividend;
        private String excludeType;
        private String issueStockDate;
        private String issueStockQuantity;
        /**
         * transferStockQuantity, like the issue quantity, is text, so a value sent as 10 is
         * returned as the string "10" and must be parsed, e.g. with Integer.parseInt, before any
         * arithmetic.
         */
        private String transferStockQuantity;
        /**
         * Starts as an empty string, unlike the other eight fields, which default to null, so
         * getTransferStockDate returns a non-null value until a null is passed to
         * setTransferStockDate.
         */
        private String transferStockDate = "";


        public String getCirculationDate() {
            return circulationDate;
        }

        public void setCirculationDate(String circulationDate) {
            this.circulationDate = circulationDate;
        }

        public String getDateOfRecord() {
            return dateOfRecord;
        }

        public void setDateOfRecord(String dateOfRecord) {
            this.dateOfRecord = dateOfRecord;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getDividend() {
            return dividend;
        }

        public void setDividend(String dividend) {
            this.dividend = dividend;
        }

        public String getExcludeType() {
            return excludeType;
        }

        public void setExcludeType(String excludeType) {
            this.excludeType = excludeType;
        }

        public String getIssueStockDate() {
            return issueStockDate;
        }

        public void setIssueStockDate(String issueStockDate) {
            this.issueStockDate = issueStockDate;
        }

        public String getIssueStockQuantity() {
            return issueStockQuantity;
        }

        public void setIssueStockQuantity(String issueStockQuantity) {
            this.issueStockQuantity = issueStockQuantity;
        }

        public String getTransferStockDate() {
            return transferStockDate;
        }

        public void setTransferStockDate(String transferStockDate) {
            this.transferStockDate = transferStockDate;
        }

        public String getTransferStockQuantity() {
            return transferStockQuantity;
        }

        public void setTransferStockQuantity(String transferStockQuantity) {
            this.transferStockQuantity = transferStockQuantity;
        }
    }
}
