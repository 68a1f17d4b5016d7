/*
 * Holds one DataBean of profile and invite figures: counts and earnings as int, text fields as
 * String, and an untyped tag list.
 */
package com.welvovan.jycl.bean;

import java.util.List;

public class MyShowBean extends BaseResponseBean {

    /**
     * data : {"inviteCount":20,"totalEarn":80,"totalInviteEarn":40}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * inviteCount : 20
         * totalEarn : 80
         * totalInviteEarn : 40
         */

        private String headImage;
        /**
         * inviteCount, totalEarn and totalInviteEarn are ints that read 0 when never set, so a
         * missing value cannot be told apart from a real zero.
         */
        private int inviteCount;
        private String inviteQrCode;
        private String nickName;
        /**
         * Being int, totalEarn holds whole numbers only; nothing here relates it to
         * totalInviteEarn, e.g. the sample 80 and 40 are stored independently.
         */
        private int totalEarn;
        private int totalInviteEarn;

        /**
         * Declared List<?>, so callers see elements only as Object and must cast; null when never
         * set.
         */
        private List<?> myTags;

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public int getInviteCount() {
            return inviteCount;
        }

        public void setInviteCount(int inviteCount) {
            this.inviteCount = inviteCount;
        }

        /**
         * inviteQrCode and headImage are plain strings; nothing here loads or checks them.
         */
        public String getInviteQrCode() {
            return inviteQrCode;
        }

        public void setInviteQrCode(String inviteQrCode) {
            this.inviteQrCode = inviteQrCode;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getTotalEarn() {
            return totalEarn;
        }

        public void setTotalEarn(int totalEarn) {
            this.totalEarn = totalEarn;
        }

        public int getTotalInviteEarn() {
            return totalInviteEarn;
        }

        public void setTotalInviteEarn(int totalInviteEarn) {
            this.totalInviteEarn = totalInviteEarn;
        }

        public List<?> getMyTags() {
            return myTags;
        }

        public void setMyTags(List<?> myTags) {
            this.myTags = myTags;
        }
    }
}
