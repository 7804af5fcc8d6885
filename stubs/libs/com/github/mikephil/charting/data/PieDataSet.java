// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project.
// It has only the members the project calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The entries of a pie chart together with the colours of their slices.
 */
public class PieDataSet {

    private final List<PieEntry> entries;
    private List<Integer> colors = new ArrayList<>(Collections.singletonList(Color.GRAY));

    /**
     * @param entries the slices, in drawing order
     * @param label   the data set's name (only shown in a legend, which this stand-in never draws)
     */
    public PieDataSet(List<PieEntry> entries, String label) {
        // The label is dropped here; MPAndroidChart keeps it as the set's label for the legend.
        this.entries = entries != null ? entries : new ArrayList<>();
    }

    /**
     * Sets the slice colours, used in turn and cycled when there are more entries.
     *
     * @param colors resolved ARGB colour ints
     */
    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return entries.get(index);
    }
}
