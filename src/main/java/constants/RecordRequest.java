package constants;

import java.io.Serializable;

/**
 * A record the dashboard saves to the offline store.
 */
public class RecordRequest implements Serializable {
}
