// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any reachable registry):
// the data sets of a LineChart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {

    private List<ILineDataSet> mDataSets;

    public LineData(List<ILineDataSet> dataSets) {
        mDataSets = new ArrayList<>(dataSets);
    }

    /** Point values are never drawn here. */
    public void setDrawValues(boolean enabled) {
    }

    /** Removes all data sets, so the chart has no lines to draw. */
    public void clearValues() {
        mDataSets.clear();
    }

    public List<ILineDataSet> getDataSets() {
        return mDataSets;
    }
}
