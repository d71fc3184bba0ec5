// Stand-in for Retrofit's Callback under an obfuscated name: what b_2.f calls back.
package df;

public interface d_2<T> {
  void onResponse(b_2<T> call, b0_2<T> response);

  void onFailure(b_2<T> call, Throwable t);
}
