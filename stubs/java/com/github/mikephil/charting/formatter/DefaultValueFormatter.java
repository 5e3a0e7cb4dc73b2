// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.DefaultValueFormatter:
// formats a value with a fixed number of decimals, e.g. DefaultValueFormatter(1) gives "12.5".
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

public class DefaultValueFormatter implements ValueFormatter {

    private final DecimalFormat format;

    public DefaultValueFormatter(int digits) {
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        if (digits > 0) {
            pattern.append('.');
            for (int i = 0; i < digits; i++) {
                pattern.append('0');
            }
        }
        format = new DecimalFormat(pattern.toString());
    }

    @Override
    public String getFormattedValue(float value, Entry entry) {
        return format.format(value);
    }
}
