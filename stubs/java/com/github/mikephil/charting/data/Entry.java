// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any reachable registry):
// one point with an attached object (the app keeps the X label text in it).
package com.github.mikephil.charting.data;

public class Entry {

    private float x;
    private float y;
    private Object data;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }
}
