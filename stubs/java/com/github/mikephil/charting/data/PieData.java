// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieData in the 2.x shape the app
// calls: PieData(List<String> xVals, PieDataSet set). The value settings apply to its data set.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class PieData {

    private final List<String> xVals;
    private final PieDataSet dataSet;

    public PieData(List<String> xVals, PieDataSet dataSet) {
        this.xVals = xVals != null ? xVals : new ArrayList<String>();
        this.dataSet = dataSet;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    /** Value text size in dp. */
    public void setValueTextSize(float size) {
        if (dataSet != null) {
            dataSet.setValueTextSize(size);
        }
    }

    public void setValueTextColor(int color) {
        if (dataSet != null) {
            dataSet.setValueTextColor(color);
        }
    }

    public void setValueFormatter(ValueFormatter formatter) {
        if (dataSet != null) {
            dataSet.setValueFormatter(formatter);
        }
    }

    public void setDrawValues(boolean enabled) {
        if (dataSet != null) {
            dataSet.setDrawValues(enabled);
        }
    }
}
