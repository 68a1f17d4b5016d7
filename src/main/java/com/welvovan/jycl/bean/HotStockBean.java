/*
 * Reply listing hot stocks as bare full codes with a market prefix, such as "sh600036".
 */
package com.welvovan.jycl.bean;

import java.util.List;

public class HotStockBean extends BaseResponseBean {

    /**
     * data : ["sh600036","sz000001"]
     */

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
