/*
 * Declares the chart screen's view, which can switch tabs, and an empty action interface.
 */
package core.view;

public interface ChartContract {
    interface ChartView extends View {
        void showTab(int tab);
    }

    interface ViewAction {
    }
}
