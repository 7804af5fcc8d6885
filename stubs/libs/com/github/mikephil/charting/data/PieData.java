// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project.
// It has only the members the project calls.
package com.github.mikephil.charting.data;

/**
 * The data shown by a pie chart: a single data set.
 */
public class PieData {

    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }
}
