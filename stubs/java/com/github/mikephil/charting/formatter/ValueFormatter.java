// Stand-in for MPAndroidChart's value formatter interface (com.github.mikephil.charting.formatter).
// The app never names it; it is the common type of PercentFormatter and DefaultValueFormatter that
// PieData.setValueFormatter and PieDataSet.setValueFormatter take.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

public interface ValueFormatter {

    /**
     * @param value the number drawn for the entry: its share in percent when the chart uses
     *              percent values, else the entry's own value
     */
    String getFormattedValue(float value, Entry entry);
}
