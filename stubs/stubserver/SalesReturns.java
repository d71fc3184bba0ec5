// Stand-in for the server's sales returns: keeps each return it takes, in the order received.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SalesReturns implements StubServer.Endpoint {
  private final List<JsonObject> returns = new CopyOnWriteArrayList<>();

  /** The returns taken, as received. */
  public List<JsonObject> returns() {
    return returns;
  }

  /**
   * Takes a return of a chemist with at least one product; no data for any other, which is not
   * kept.
   */
  @Override
  public Object answer(String query, JsonObject body) {
    JsonElement chemistId = body == null ? null : body.get("chemistId");
    JsonElement products = body == null ? null : body.get("products");
    if (chemistId == null || chemistId.isJsonNull() || !(products instanceof JsonArray)
        || ((JsonArray) products).isEmpty()) {
      return Map.of();
    }
    returns.add(body);
    return Map.of("data", Map.of("success", true));
  }
}
