package model;

/**
 * A division that MarketLevelFilter and PlanRecord (as recurrence) hold.
 */
public class Division {
}
