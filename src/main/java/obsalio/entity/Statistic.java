package obsalio.entity;

/**
 * One row of the statistics: a label (status or operator code), its description and its count.
 */
public class Statistic {
    public String label;
    public String description;
    /**
     * The Total row that Formatter adds holds the sum of these.
     */
    public long quantity;
}
