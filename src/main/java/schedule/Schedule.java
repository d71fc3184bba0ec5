package schedule;

/**
 * A schedule that ScheduleRegionFilter holds.
 */
public class Schedule {
}
