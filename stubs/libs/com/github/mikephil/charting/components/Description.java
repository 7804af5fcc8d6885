// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project.
// It has only the members the project calls.
package com.github.mikephil.charting.components;

/**
 * The chart's description text component (stored only, not drawn).
 */
public class Description extends ComponentBase {
}
