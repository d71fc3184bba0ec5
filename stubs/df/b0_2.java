// Stand-in for Retrofit's Response under its obfuscated name: wraps a retrofit2.Response.
package df;

import retrofit2.Response;

public class b0_2<T> {
  private final Response<T> response;

  public b0_2(Response<T> response) {
    this.response = response;
  }

  /** The body, or null for a reply that is not a success. */
  public T a() {
    return response.body();
  }
}
