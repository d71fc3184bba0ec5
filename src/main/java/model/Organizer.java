package model;

/**
 * An organizer that PlanDetail holds.
 */
public class Organizer {
}
