// Stand-in for the server's stock lists: the products' sample stock and the customers' stock,
// from stubs/stubserver/stock.json, sent in pages of PAGE_SIZE.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ProductStock {
  static final int PAGE_SIZE = 2;

  private final JsonObject data;

  ProductStock() throws IOException {
    try (Reader reader = Files.newBufferedReader(Paths.get("stubs/stubserver/stock.json"))) {
      data = JsonParser.parseReader(reader).getAsJsonObject();
    }
  }

  /** The sample stock of every product. */
  StubServer.Endpoint sampleStock() {
    return (query, body) -> page(data.getAsJsonArray("sampleStock"), params(query));
  }

  /** The stock of the customer given as customerId, or of all customers without one. */
  StubServer.Endpoint stock() {
    return (query, body) -> {
      Map<String, String> params = params(query);
      String customerId = params.get("customerId");
      JsonArray entries = new JsonArray();
      for (JsonElement entry : data.getAsJsonArray("stock")) {
        if (customerId == null
            || customerId.equals(entry.getAsJsonObject().get("customerId").getAsString())) {
          entries.add(entry);
        }
      }
      return page(entries, params);
    };
  }

  /** Page "page" (from 0) of the entries, and whether it is the last. */
  private static Map<String, Object> page(JsonArray entries, Map<String, String> params) {
    int from = Integer.parseInt(params.getOrDefault("page", "0")) * PAGE_SIZE;
    List<JsonElement> list = new ArrayList<>();
    for (int i = from; i < Math.min(from + PAGE_SIZE, entries.size()); i++) {
      list.add(entries.get(i));
    }
    return Map.of("list", list, "allDataFetched", from + PAGE_SIZE >= entries.size());
  }

  private static Map<String, String> params(String query) {
    Map<String, String> params = new HashMap<>();
    if (query != null) {
      for (String pair : query.split("&")) {
        String[] parts = pair.split("=", 2);
        params.put(parts[0],
            parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
      }
    }
    return params;
  }
}
