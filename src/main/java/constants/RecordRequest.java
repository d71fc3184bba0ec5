package constants;

/**
 * A record the dashboard saves to the offline store.
 */
public class RecordRequest {
}
