// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any reachable registry):
// the legend, never drawn here.
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendForm {
        NONE
    }

    public void setDrawInside(boolean drawInside) {
    }

    public void setForm(LegendForm form) {
    }
}
