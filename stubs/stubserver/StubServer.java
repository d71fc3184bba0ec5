// Stand-in for the app's server: an HTTP server on 127.0.0.1, at the port of the base_url
// setting, serving the endpoints the app calls from what it holds. Endpoints are registered in
// the constructor, one line each: add(path, endpoint).
package stubserver;

import android.content.Context;

import com.dalveno.seliconPlus.labaid.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

public final class StubServer {

  /** One endpoint: answers a request (query string, JSON body or null) with an object for JSON. */
  public interface Endpoint {
    Object answer(String query, JsonObject body);
  }

  public final PlanApprovals planApprovals = new PlanApprovals();
  public final SalesReturns salesReturns = new SalesReturns();
  private final ProductStock productStock = new ProductStock();
  private final HttpServer server;
  private final Gson gson = new Gson();

  private StubServer(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    add("/plan/approve", planApprovals);
    add("/dms/return/add", salesReturns);
    add("/product/sample-stock", productStock.sampleStock());
    add("/stock", productStock.stock());
    server.start();
  }

  /** Starts the server at the port of the context's base_url setting. */
  public static StubServer start(Context context) throws IOException {
    URI baseUrl = URI.create(context.getString(R.string.base_url));
    StubServer stub = new StubServer(baseUrl.getPort());
    System.out.println("Stub server at " + baseUrl);
    return stub;
  }

  public void stop() {
    server.stop(0);
  }

  private void add(String path, Endpoint endpoint) {
    server.createContext(path, exchange -> {
      String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      JsonObject body = text.isBlank() ? null : JsonParser.parseString(text).getAsJsonObject();
      byte[] reply = gson.toJson(endpoint.answer(exchange.getRequestURI().getRawQuery(), body))
          .getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "application/json");
      exchange.sendResponseHeaders(200, reply.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(reply);
      }
    });
  }
}
