/*
 * Base for the DAO tests. It takes the application's Room database under Robolectric and offers
 * reflection helpers: one set builds entities from name-value pairs or fills every setter with
 * seed-based values, another flattens entities into getter maps for comparison. A LiveData query
 * only runs while observed and delivers through the main looper. So watch attaches an observer,
 * and now and rows idle that looper before reading.
 */
package app.dao;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Collectors;

/** The app's own database, and small helpers to build rows and observe LiveData. */
@RunWith(RobolectricTestRunner.class)
public abstract class DaoTestBase {
  protected AppDatabase db;

  @Before
  public void openDatabase() {
    db = ((DalveNoApplication) RuntimeEnvironment.getApplication()).getDatabase();
  }

  /** Observes as a screen would, runs the posted work and returns the LiveData. */
  protected static <T> LiveData<T> watch(LiveData<T> live) {
    // The empty observer keeps the LiveData active so the query runs. It is never removed.
    live.observeForever(value -> { });
    idle();
    return live;
  }

  /** The value after the posted work has run. */
  protected static <T> T now(LiveData<T> live) {
    idle();
    return live.getValue();
  }

  protected static <T> List<String> rows(LiveData<List<T>> live, Function<T, Object> columns) {
    // Each row becomes the String.valueOf of its columns result, so a null column reads as "null".
    return now(live).stream().map(columns).map(String::valueOf).collect(Collectors.toList());
  }

  protected static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** An entity with the given properties set through its setters: name, value, name, value... */
  protected static <T> T row(Class<T> type, Object... properties) {
    try {
      // The type needs a no-argument constructor. Reflection failures become AssertionErrors, so
      // tests fail without having to declare checked exceptions.
      return with(type.getDeclaredConstructor().newInstance(), properties);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** The entity with the given properties set through its setters: name, value, name, value... */
  protected static <T> T with(T entity, Object... properties) {
    final Class<?> type = entity.getClass();
    try {
      for (int i = 0; i < properties.length; i += 2) {
        final String name = (String) properties[i];
        // Example: "forChemist" becomes setForChemist. The arguments must alternate name and
        // value. A name with no matching public method is skipped without error.
        final String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method method : type.getMethods()) {
          if (method.getName().equals(setter)) {
            method.invoke(entity, properties[i + 1]);
          }
        }
      }
      return entity;
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** An entity with every property set to a value of its own, different for each seed. */
  protected static <T> T filled(Class<T> type, int seed) {
    try {
      final T entity = type.getDeclaredConstructor().newInstance();
      final Method[] methods = type.getMethods();
      // getMethods returns methods in no fixed order, so sorting by name makes the numbering
      // repeatable between runs.
      Arrays.sort(methods, Comparator.comparing(Method::getName));
      // Example: seed 2 starts at 200, so the first setter in name order gets 201. A Long setter
      // then receives 201L, a Double 201.5, a Float 201.25, a Boolean false (201 is odd), a Date
      // 201 seconds after the epoch, and anything else the string "text 201".
      int n = seed * 100;
      for (Method method : methods) {
        if (method.getName().startsWith("set") && method.getParameterCount() == 1) {
          final Class<?> p = method.getParameterTypes()[0];
          n++;
          method.invoke(entity, p == Long.class || p == long.class ? (Object) (long) n
              : p == Integer.class ? (Object) n : p == Double.class ? (Object) (n + 0.5)
              : p == Float.class ? (Object) (n + 0.25f) : p == Boolean.class ? (Object) (n % 2 == 0)
              : p == Date.class ? new Date(n * 1000L) : "text " + n);
        }
      }
      return entity;
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** Every property of an entity, by getter name. */
  protected static Map<String, Object> props(Object entity) {
    final Map<String, Object> values = new TreeMap<>();
    try {
      for (Method method : entity.getClass().getMethods()) {
        if (method.getName().startsWith("get") && method.getParameterCount() == 0
            && method.getDeclaringClass() != Object.class) {
          values.put(method.getName(), method.invoke(entity));
        }
      }
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
    return values;
  }

  protected static List<Map<String, Object>> allProps(List<?> entities) {
    // Keeps list order, so comparing two results also checks row order.
    return entities.stream().map(DaoTestBase::props).collect(Collectors.toList());
  }
}
