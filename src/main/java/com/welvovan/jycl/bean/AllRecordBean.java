/*
 * Paged list of account flow records. data holds the total page count and one page of entries,
 * each with a description, a creation time and a changed amount.
 */
package com.welvovan.jycl.bean;

import java.util.List;

public class AllRecordBean extends BaseResponseBean {

    /**
     * data : {"pages":1,"list":[{"flowDesc":"充值","createTime":1539336007862,"alterAmount":"100.0000"}]}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int pages;
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String flowDesc;
            /**
             * A long, since the sample value 1539336007862 is beyond int range.
             */
            private long createTime;
            /**
             * Kept as text, so the four decimal places of "100.0000" are not rounded by a
             * floating-point type.
             */
            private String alterAmount;

            public String getFlowDesc() {
                return flowDesc;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getAlterAmount() {
                return alterAmount;
            }
        }
    }
}
