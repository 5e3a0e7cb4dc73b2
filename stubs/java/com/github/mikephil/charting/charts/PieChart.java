// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.PieChart, taking the calls as the
// app makes them (they match no single published version: setDescription(String), PieData built
// from x labels, 3.x value lines). A plain View that draws its data with Canvas: the slices in the
// data set's colours (clockwise from the top), the hole and the centre text, each slice's value
// (as a percentage of the total when setUsePercentValues(true)) inside the slice or on a value
// line outside it, slice labels when setDrawSliceText(true), the legend below the chart and the
// description at the bottom right. There is no touch rotation or highlighting; those settings
// are stored only.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PieChart extends View {

    private static final int DEFAULT_SLICE_COLOR = 0xffbfbfbf;

    private PieData data;
    private final Legend legend = new Legend();
    private String description = "";
    private CharSequence centerText = "";
    private boolean usePercentValues;
    private boolean drawSliceText = true;
    private float extraLeft, extraTop, extraRight, extraBottom;
    private boolean rotationEnabled = true;
    private int holeColor = 0xffffffff;
    private float holeRadiusPercent = 50f;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final DecimalFormat plainFormat = new DecimalFormat("###,###,##0.0");

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(String description) {
        this.description = description != null ? description : "";
        invalidate();
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text != null ? text : "";
        invalidate();
    }

    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public void setDrawSliceText(boolean enabled) {
        this.drawSliceText = enabled;
    }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    /** Hole radius in percent of the pie's radius (0 = no hole). */
    public void setHoleRadius(float percent) {
        this.holeRadiusPercent = percent;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) dp(200);
        setMeasuredDimension(Math.max(getSuggestedMinimumWidth(), resolveSize(size, widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(size, heightMeasureSpec)));
    }

    /**
     * When data is null, or all values are zero, this stub still draws the hole, the centre text
     * and the description, and shows no message. MPAndroidChart instead draws its no-data text
     * when no data has been set, in place of the chart.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + dp(extraLeft);
        float top = getPaddingTop() + dp(extraTop);
        float right = getWidth() - getPaddingRight() - dp(extraRight);
        float bottom = getHeight() - getPaddingBottom() - dp(extraBottom);

        PieDataSet set = data != null ? data.getDataSet() : null;
        List<Entry> entries = set != null ? set.getEntries() : new ArrayList<Entry>();

        List<Integer> legendItems = new ArrayList<>();
        if (legend.isEnabled() && set != null) {
            for (int j = 0; j < entries.size(); j++) {
                if (!TextUtils.isEmpty(labelAt(j))) {
                    legendItems.add(j);
                }
            }
        }
        float legendHeight = 0;
        List<List<Integer>> legendRows = new ArrayList<>();
        if (!legendItems.isEmpty()) {
            legendRows = layoutLegend(legendItems, right - left);
            legendHeight = legendRows.size() * legendRowHeight() + dp(4);
            bottom -= legendHeight;
        }

        if (right > left && bottom > top) {
            drawPie(canvas, set, entries, left, top, right, bottom);
        }
        if (!legendRows.isEmpty()) {
            drawLegend(canvas, set, legendRows, left, right, bottom + dp(4));
        }
        if (!TextUtils.isEmpty(description)) {
            textPaint.setTextSize(dp(9));
            textPaint.setColor(0xff000000);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - getPaddingRight() - dp(10),
                    getHeight() - getPaddingBottom() - dp(10), textPaint);
        }
    }

    private void drawPie(Canvas canvas, PieDataSet set, List<Entry> entries,
                         float left, float top, float right, float bottom) {
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        float radius = Math.min(right - left, bottom - top) / 2f;

        float total = 0;
        for (Entry e : entries) {
            total += Math.abs(e.getVal());
        }
        boolean drawValues = set != null && set.isDrawValuesEnabled() && total > 0;
        boolean valuesOutside = drawValues && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        boolean labelsOutside = drawValues && drawSliceText
                && set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        if (valuesOutside || labelsOutside) {
            // room for the value lines and their texts
            radius *= 0.65f;
        }
        float holeRadius = radius * Math.max(0f, Math.min(100f, holeRadiusPercent)) / 100f;

        // slices
        float[] startAngles = new float[entries.size()];
        float[] sweeps = new float[entries.size()];
        if (total > 0) {
            int drawn = 0;
            for (Entry e : entries) {
                if (Math.abs(e.getVal()) > 0) {
                    drawn++;
                }
            }
            float gap = drawn > 1 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0f;
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            slicePaint.setStyle(Paint.Style.FILL);
            float angle = 270f;
            for (int j = 0; j < entries.size(); j++) {
                float sweep = Math.abs(entries.get(j).getVal()) / total * 360f;
                startAngles[j] = angle;
                sweeps[j] = sweep;
                if (sweep > 0) {
                    slicePaint.setColor(colorAt(set, j));
                    if (sweep > gap) {
                        canvas.drawArc(oval, angle + gap / 2f, sweep - gap, true, slicePaint);
                    }
                }
                angle += sweep;
            }
        }

        // hole
        if (holeRadius > 0) {
            slicePaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, holeRadius, slicePaint);
        }

        // centre text
        if (centerText.length() > 0) {
            textPaint.setTextSize(dp(12));
            textPaint.setColor(0xff000000);
            textPaint.setTextAlign(Paint.Align.LEFT);
            int width = (int) (holeRadius > 0 ? holeRadius * 2f * 0.9f : radius * 1.6f);
            if (width < dp(40)) {
                width = (int) dp(40);
            }
            StaticLayout layout = new StaticLayout(centerText, textPaint, width,
                    Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }

        // values, labels and value lines
        if (!drawValues) {
            return;
        }
        ValueFormatter formatter = set.getValueFormatter();
        textPaint.setTextSize(dp(set.getValueTextSize()));
        textPaint.setColor(set.getValueTextColor());
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(1));
        linePaint.setColor(set.getValueLineColor());
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int j = 0; j < entries.size(); j++) {
            Entry e = entries.get(j);
            if (sweeps[j] <= 0) {
                continue;
            }
            float shown = usePercentValues ? Math.abs(e.getVal()) / total * 100f : e.getVal();
            String value = formatter != null ? formatter.getFormattedValue(shown, e) : plainFormat.format(shown);
            String label = drawSliceText ? labelAt(j) : null;
            double mid = Math.toRadians(startAngles[j] + sweeps[j] / 2f);
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);

            String outsideValue = valuesOutside ? value : null;
            String outsideLabel = labelsOutside && !TextUtils.isEmpty(label) ? label : null;
            if (outsideValue != null || outsideLabel != null) {
                float r1 = Math.max(radius * set.getValueLinePart1OffsetPercentage() / 100f, holeRadius);
                float r2 = radius * (1f + set.getValueLinePart1Length());
                float x1 = cx + r1 * cos, y1 = cy + r1 * sin;
                float x2 = cx + r2 * cos, y2 = cy + r2 * sin;
                boolean onRight = cos >= 0;
                float x3 = x2 + (onRight ? 1 : -1) * radius * set.getValueLinePart2Length();
                canvas.drawLine(x1, y1, x2, y2, linePaint);
                canvas.drawLine(x2, y2, x3, y2, linePaint);
                textPaint.setTextAlign(onRight ? Paint.Align.LEFT : Paint.Align.RIGHT);
                float tx = x3 + (onRight ? 1 : -1) * dp(2);
                if (outsideValue != null && outsideLabel != null) {
                    canvas.drawText(outsideLabel, tx, y2 - fm.descent, textPaint);
                    canvas.drawText(outsideValue, tx, y2 - fm.ascent, textPaint);
                } else {
                    String text = outsideValue != null ? outsideValue : outsideLabel;
                    canvas.drawText(text, tx, y2 - (fm.ascent + fm.descent) / 2f, textPaint);
                }
            }

            String insideValue = valuesOutside ? null : value;
            String insideLabel = labelsOutside || TextUtils.isEmpty(label) ? null : label;
            if (insideValue != null || insideLabel != null) {
                float r = holeRadius > 0 ? (holeRadius + radius) / 2f : radius * 0.7f;
                float x = cx + r * cos, y = cy + r * sin;
                textPaint.setTextAlign(Paint.Align.CENTER);
                if (insideValue != null && insideLabel != null) {
                    canvas.drawText(insideValue, x, y - fm.descent, textPaint);
                    canvas.drawText(insideLabel, x, y - fm.ascent, textPaint);
                } else {
                    String text = insideValue != null ? insideValue : insideLabel;
                    canvas.drawText(text, x, y - (fm.ascent + fm.descent) / 2f, textPaint);
                }
            }
        }
    }

    private String labelAt(int index) {
        if (data == null || index < 0 || index >= data.getXVals().size()) {
            return null;
        }
        return data.getXVals().get(index);
    }

    private int colorAt(PieDataSet set, int index) {
        List<Integer> colors = set.getColors();
        if (colors == null || colors.isEmpty()) {
            return DEFAULT_SLICE_COLOR;
        }
        return colors.get(index % colors.size());
    }

    private float legendRowHeight() {
        textPaint.setTextSize(dp(legend.getTextSize()));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return Math.max(fm.descent - fm.ascent, dp(legend.getFormSize())) + dp(4);
    }

    private float legendItemWidth(int index) {
        textPaint.setTextSize(dp(legend.getTextSize()));
        float form = legend.getFormSize() > 0 ? dp(legend.getFormSize()) + dp(4) : 0;
        return form + textPaint.measureText(labelAt(index)) + dp(10);
    }

    private List<List<Integer>> layoutLegend(List<Integer> items, float width) {
        List<List<Integer>> rows = new ArrayList<>();
        List<Integer> row = new ArrayList<>();
        float used = 0;
        for (Integer index : items) {
            float w = legendItemWidth(index);
            if (!row.isEmpty() && used + w > width) {
                rows.add(row);
                row = new ArrayList<>();
                used = 0;
            }
            row.add(index);
            used += w;
        }
        if (!row.isEmpty()) {
            rows.add(row);
        }
        return rows;
    }

    private void drawLegend(Canvas canvas, PieDataSet set, List<List<Integer>> rows,
                            float left, float right, float top) {
        float rowHeight = legendRowHeight();
        float formSize = dp(legend.getFormSize());
        textPaint.setTextSize(dp(legend.getTextSize()));
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float y = top;
        for (List<Integer> row : rows) {
            float rowWidth = 0;
            for (Integer index : row) {
                rowWidth += legendItemWidth(index);
            }
            float x = left + (right - left - rowWidth) / 2f + dp(5);
            float centerY = y + rowHeight / 2f;
            for (Integer index : row) {
                if (formSize > 0) {
                    slicePaint.setColor(colorAt(set, index));
                    canvas.drawRect(x, centerY - formSize / 2f, x + formSize, centerY + formSize / 2f, slicePaint);
                    x += formSize + dp(4);
                }
                String label = labelAt(index);
                canvas.drawText(label, x, centerY - (fm.ascent + fm.descent) / 2f, textPaint);
                x += textPaint.measureText(label) + dp(10);
            }
            y += rowHeight;
        }
    }
}
