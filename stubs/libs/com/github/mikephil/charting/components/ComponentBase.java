// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project.
// It has only the members the project calls.
package com.github.mikephil.charting.components;

/**
 * Base class of chart components that can be switched on or off.
 */
public abstract class ComponentBase {

    private boolean enabled = true;

    /**
     * Stored only, and nothing is drawn either way, unlike MPAndroidChart, which hides a disabled
     * component.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
