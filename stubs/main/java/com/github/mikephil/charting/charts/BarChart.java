/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarChart (MPAndroidChart, a
 * renderer, is not served by any registry here): a plain view that holds the bars it is given and
 * draws the first series as solid bars, scaled to the highest one, with the series' label on top.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;

public class BarChart extends View {

    private final Paint barPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.rgb(0x25, 0x63, 0xEB));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(32);
    }

    public void setData(BarData data) {
        this.data = data;
    }

    public BarData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        // Only the first set is drawn, while MPAndroidChart draws all of them.
        BarDataSet set = data.getDataSetByIndex(0);
        canvas.drawText(set.getLabel(), 8, 40, textPaint);
        float max = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            max = Math.max(max, set.getEntryForIndex(i).getY());
        }
        if (max <= 0) {
            return;
        }
        float slot = (float) getWidth() / set.getEntryCount();
        float top = 56;
        for (int i = 0; i < set.getEntryCount(); i++) {
            // Bars are placed by index, not by X as in MPAndroidChart.
            float height = (getHeight() - top) * set.getEntryForIndex(i).getY() / max;
            canvas.drawRect(slot * i + slot / 4, getHeight() - height, slot * i + slot * 3 / 4, getHeight(), barPaint);
        }
    }
}
