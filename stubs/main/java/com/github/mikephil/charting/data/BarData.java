/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarData (MPAndroidChart is not
 * served by any registry here): what a BarChart shows.
 */
package com.github.mikephil.charting.data;

public class BarData {

    private final BarDataSet[] dataSets;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = dataSets;
    }

    public BarDataSet getDataSetByIndex(int index) {
        // Out of range throws here, while MPAndroidChart returns null.
        return dataSets[index];
    }
}
