// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend: the settings the
// app makes on a pie chart's legend. PieChart draws the legend (one coloured square and label per
// slice, centred below the chart) from these values.
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendPosition {
        BELOW_CHART_CENTER
    }

    private boolean enabled = true;
    private LegendPosition position = LegendPosition.BELOW_CHART_CENTER;
    private float textSize = 10f;
    private int textColor = 0xff000000;
    private float formSize = 8f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public LegendPosition getPosition() {
        return position;
    }

    /** Text size in dp. */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }

    /** Size of the coloured square in dp; 0 draws no square. */
    public void setFormSize(float formSize) {
        this.formSize = formSize;
    }

    public float getFormSize() {
        return formSize;
    }
}
