package com.welvovan.jycl.bean;

import com.welvovan.jycl.fragment.timeline.entity.StockCompositeEntity;

import java.util.List;

/**
 * Unlike the other response beans, this one does not extend BaseResponseBean. Its data field is
 * package-private.
 */
public class StockCompositeBean {

    List<StockCompositeEntity> data;

    public List<StockCompositeEntity> getData() {
        return data;
    }

    public void setData(List<StockCompositeEntity> data) {
        this.data = data;
    }
}
