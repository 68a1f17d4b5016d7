/*
 * Holds a paged message response. Data carries a page count and a list of messages, each with an
 * id, content, creation time and send status as strings. Each message also has a user name and
 * head image, which the sample shows as null. The nested classes follow the sample JSON's nesting.
 */
package com.welvovan.jycl.bean;

import java.util.List;

public class MessageBean extends BaseResponseBean {

    /**
     * data : {"pages":1,"list":[{"messageId":"xxx","content":"xxx","createTime":"2018-10-12 10:00","sendStatus":"success","userName":null,"headImage":null}]}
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
            private String messageId;
            private String content;
            /**
             * createTime stays a string exactly as sent, in the sample's date-and-minute form, and
             * nothing here parses it.
             */
            private String createTime;
            private String sendStatus;
            private String userName;
            private String headImage;

            public String getMessageId() {
                return messageId;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getSendStatus() {
                return sendStatus;
            }

            public String getUserName() {
                return userName;
            }

            public String getHeadImage() {
                return headImage;
            }
        }
    }
}
