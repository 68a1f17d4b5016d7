/*
 * Holds an invitation summary: data gives the invited count, a total profit string and a paged
 * list of invited users. Each invited user has a header image, nick name, total commission and
 * creation date. The three nesting levels, DataBean, PageInfoBean and ListBean, follow the sample
 * JSON and expose getters only.
 */
package com.welvovan.jycl.bean;

import java.util.List;

public class MyInviteBean extends BaseResponseBean {

    /**
     * data : {"invitedCount":1,"totalProfit":"0.00","pageInfo":{"pages":1,"list":[{"headerImg":"http://...","nickName":"xxx","totalPayCommission":"0.00","createTime":"2018-10-12"}]}}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int invitedCount;
        /**
         * totalProfit is a string such as "0.00", so the amount keeps the server's decimal places
         * and never passes through floating point here.
         */
        private String totalProfit;
        private PageInfoBean pageInfo;

        public int getInvitedCount() {
            return invitedCount;
        }

        public String getTotalProfit() {
            return totalProfit;
        }

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        public static class PageInfoBean {
            /**
             * pages is the page count reported with the list; nothing here compares it with the
             * list's size.
             */
            private int pages;
            private List<ListBean> list;

            public int getPages() {
                return pages;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String headerImg;
                private String nickName;
                private String totalPayCommission;
                private String createTime;

                public String getHeaderImg() {
                    return headerImg;
                }

                public String getNickName() {
                    return nickName;
                }

                public String getTotalPayCommission() {
                    return totalPayCommission;
                }

                public String getCreateTime() {
                    return createTime;
                }
            }
        }
    }
}
