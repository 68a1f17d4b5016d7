// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any reachable registry):
// the element type of LineData's set list.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
