// Stand-in for the server's plan approvals: keeps the plans approved; each plan is approved once.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class PlanApprovals implements StubServer.Endpoint {
  private final Set<Long> planIds = Collections.synchronizedSet(new LinkedHashSet<>());

  /** The ids of the plans approved, in the order received. */
  public Set<Long> planIds() {
    return planIds;
  }

  /**
   * No data for an approval without a plan; success false for a plan approved before.
   */
  @Override
  public Object answer(String query, JsonObject body) {
    JsonElement planId = body == null ? null : body.get("planId");
    if (planId == null || planId.isJsonNull()) {
      return Map.of();
    }
    return Map.of("data", Map.of("success", planIds.add(planId.getAsLong())));
  }
}
