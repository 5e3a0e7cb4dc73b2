// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.Entry, in the 2.x shape the app
// calls: Entry(float value, int xIndex). Only what the app and the PieChart stand-in use.
package com.github.mikephil.charting.data;

public class Entry {

    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
