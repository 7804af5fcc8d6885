// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project.
// It has only the members the project calls.
package com.github.mikephil.charting.animation;

/**
 * Easing options for chart animations.
 */
public class Easing {

    /**
     * The available easing curves.
     */
    public enum EasingOption {
        /**
         * Only Linear here; MPAndroidChart's EasingOption offers many more curves.
         */
        Linear
    }
}
