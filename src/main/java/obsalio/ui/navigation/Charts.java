package obsalio.ui.navigation;

/**
 * The charts, in the order of their tabs.
 */
public enum Charts {
    /**
     * Order matters: the ordinal is the tab position, with STATUS at 0 and OPERATOR at 1.
     */
    STATUS, OPERATOR
}
