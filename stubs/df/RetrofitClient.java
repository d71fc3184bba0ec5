// Stand-in for the obfuscated Retrofit object: a retrofit2.Retrofit with the Gson converter whose
// API methods return b_2; b(Class) is create.
package df;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
  private final Retrofit retrofit;

  public RetrofitClient(String baseUrl) {
    retrofit = new Retrofit.Builder()
        .baseUrl(baseUrl)
        .addCallAdapterFactory(new CallFactory())
        .addConverterFactory(GsonConverterFactory.create())
        .build();
  }

  public <T> T b(Class<T> service) {
    return retrofit.create(service);
  }

  /** Serves API methods declared to return b_2&lt;T&gt; by wrapping Retrofit's Call&lt;T&gt;. */
  private static final class CallFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
      if (getRawType(returnType) != b_2.class) {
        return null;
      }
      Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
      return new CallAdapter<Object, b_2<Object>>() {
        @Override
        public Type responseType() {
          return responseType;
        }

        @Override
        public b_2<Object> adapt(Call<Object> call) {
          return new b_2<>(call);
        }
      };
    }
  }
}
