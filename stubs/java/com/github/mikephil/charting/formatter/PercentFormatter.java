// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.PercentFormatter. The app also
// calls a PercentFormatter(boolean) that no published version has; here the flag says whether the
// values it gets are already percents (true, as PieChart.setUsePercentValues(true) delivers them)
// or fractions of 1 that must be multiplied by 100. Output: one decimal and " %", e.g. "30.0 %".
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

public class PercentFormatter implements ValueFormatter {

    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");
    private final boolean percentValues;

    public PercentFormatter() {
        this(true);
    }

    public PercentFormatter(boolean percentValues) {
        this.percentValues = percentValues;
    }

    @Override
    public String getFormattedValue(float value, Entry entry) {
        float percent = percentValues ? value : value * 100f;
        return format.format(percent) + " %";
    }
}
