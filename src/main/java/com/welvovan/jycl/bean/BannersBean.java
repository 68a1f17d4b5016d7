/*
 * Reply whose data is a list of banner entries; in the sample, each entry's configVal holds an
 * image address.
 */
package com.welvovan.jycl.bean;

import java.util.List;

public class BannersBean extends BaseResponseBean {

    /**
     * data : [{"configVal":"http://.../banner.png"}]
     */

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String configVal;

        public String getConfigVal() {
            return configVal;
        }
    }
}
