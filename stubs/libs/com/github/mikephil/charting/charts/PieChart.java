// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project.
// It has only the members the project calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.List;

/**
 * A simple pie (or donut) chart: one slice per entry, an optional hole with centre text,
 * and optional labels in the middle of each slice. Hole radii are in percent of the pie's
 * radius, angles in degrees, offsets and text sizes in dp. There is no animation.
 */
public class PieChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private PieData data;
    private CharSequence centerText;
    private boolean usePercentValues;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private boolean drawHole = true;
    private boolean drawCenterText = true;
    private boolean drawEntryLabels = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float maxAngle = 360f;
    private float rotationAngle = 270f;
    private float[] extraOffsets = new float[4];

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(Color.DKGRAY);
        labelPaint.setTextSize(dp(13f));
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setColor(Color.DKGRAY);
        centerTextPaint.setTextSize(dp(14f));
    }

    /**
     * The flag is stored only. onDraw never reads it and this stub draws no slice values at all,
     * whereas MPAndroidChart shows the values as percentages.
     */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /**
     * The description and legend are kept but never drawn by onDraw, unlike MPAndroidChart, which
     * draws both when they are enabled.
     */
    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
        invalidate();
    }

    public void setHoleColor(int color) {
        holeColor = color;
        invalidate();
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
        invalidate();
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
        invalidate();
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
        invalidate();
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
        invalidate();
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
        invalidate();
    }

    /**
     * Rotation and tap highlighting are stored only, because this view handles no touches.
     * MPAndroidChart lets the user spin the pie and highlights a tapped slice.
     */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setMaxAngle(float degrees) {
        maxAngle = degrees;
        invalidate();
    }

    public void setRotationAngle(float degrees) {
        rotationAngle = degrees;
        invalidate();
    }

    /**
     * The duration and easing are ignored and the chart is simply redrawn, whereas MPAndroidChart
     * animates the slices in over the given time.
     */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets = new float[] {dp(left), dp(top), dp(right), dp(bottom)};
        invalidate();
    }

    public void setEntryLabelColor(int color) {
        labelPaint.setColor(color);
        invalidate();
    }

    public void setEntryLabelTextSize(float size) {
        labelPaint.setTextSize(dp(size));
        invalidate();
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
        invalidate();
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        PieDataSet set = data == null ? null : data.getDataSet();
        float total = 0f;
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getValue();
        }
        float left = getPaddingLeft() + extraOffsets[0];
        float top = getPaddingTop() + extraOffsets[1];
        float width = getWidth() - getPaddingRight() - extraOffsets[2] - left;
        float height = getHeight() - getPaddingBottom() - extraOffsets[3] - top;
        float radius = Math.min(width, height) / 2f;
        if (total == 0f || radius <= 0f) {
            return;
        }
        float cx = left + width / 2f;
        float cy = top + height / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        // Slices, remembering the middle angle of each one for its label.
        List<Integer> colors = set.getColors();
        float[] middles = new float[set.getEntryCount()];
        float angle = rotationAngle;
        for (int i = 0; i < middles.length; i++) {
            float sweep = set.getEntryForIndex(i).getValue() / total * maxAngle;
            fillPaint.setColor(colors.isEmpty() ? Color.GRAY : colors.get(i % colors.size()));
            canvas.drawArc(oval, angle, sweep, true, fillPaint);
            middles[i] = angle + sweep / 2f;
            angle += sweep;
        }

        float holePx = drawHole ? radius * holeRadius / 100f : 0f;
        if (drawHole) {
            fillPaint.setColor(transparentCircleColor);
            fillPaint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, fillPaint);
            fillPaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, holePx, fillPaint);
        }

        if (drawCenterText && centerText != null && centerText.length() > 0) {
            String[] lines = centerText.toString().split("\n");
            float lineHeight = centerTextPaint.getFontSpacing();
            // Baseline of the first line, so that the block of lines is centred vertically.
            float y = cy - lineHeight * (lines.length - 1) / 2f
                    - (centerTextPaint.ascent() + centerTextPaint.descent()) / 2f;
            for (String line : lines) {
                canvas.drawText(line, cx, y, centerTextPaint);
                y += lineHeight;
            }
        }

        if (drawEntryLabels) {
            // Labels sit halfway across the visible ring of their slice.
            float labelRadius = drawHole ? (holePx + radius) / 2f : radius * 0.6f;
            float shift = (labelPaint.ascent() + labelPaint.descent()) / 2f;
            for (int i = 0; i < middles.length; i++) {
                String label = set.getEntryForIndex(i).getLabel();
                double rad = Math.toRadians(middles[i]);
                if (label != null) {
                    canvas.drawText(label, cx + (float) (labelRadius * Math.cos(rad)),
                            cy + (float) (labelRadius * Math.sin(rad)) - shift, labelPaint);
                }
            }
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
