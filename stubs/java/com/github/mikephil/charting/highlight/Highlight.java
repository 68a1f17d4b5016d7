// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any reachable registry):
// only the parameter type of LineChart.highlightValues.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
