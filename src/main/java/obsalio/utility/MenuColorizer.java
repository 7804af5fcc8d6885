package obsalio.utility;

import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;

/**
 * Menu helpers.
 */
public class MenuColorizer {

    /**
     * Shows the icons of the menu's items in the overflow list too.
     */
    public static void showIcons(Menu menu) {
        // Only MenuBuilder can show icons in the overflow. Any other menu is left as it is.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
    }
}
