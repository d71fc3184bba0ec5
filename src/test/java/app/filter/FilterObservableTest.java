/*
 * Checks by reflection the data-binding filter classes named in IDS: each setter stores its value
 * and notifies its listed id, and guards hold back equal values. It also checks that static copy
 * methods copy fields by reference without notifying, and that the Serializable filters survive a
 * Bundle written to bytes. Values come from value, which makes a fresh one per call through
 * counter, and from twin, which makes an equal value in another instance. The names in IDS drive
 * every test, so a new filter or setter needs a row there.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import androidx.databinding.Observable;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilterObservableTest {
  /** Every filter class with its properties and the ids their setters notify. */
  private static final String[] IDS = {
      "BranchDateFilter fromDate:70 region:125 toDate:235",
      "ComplexFilter keyword:7 recordNumber:31 owner:83 active:101 region:125 items:239 visible:250",
      "DateRange endDate:70 ids:126 dates:166 startDate:235",
      "EventDetail title:7 endDate:70 venue:125 startDate:235 host:268 status:276",
      "EventSchedule title:7 dueDate:26 venue:125 host:268",
      "EventSlot title:7 endDate:70 venue:125 startDate:235",
      "ExpenseFilter keyword:7 endDate:70 region:125 startDate:235",
      "FlagItem venue:125 enabled:262",
      "KeywordDateFilter keyword:7 endDate:70 region:125 startDate:235",
      "KeywordRegionFilter keyword:7 endDate:70 region:125 startDate:235",
      "LinkedItem venue:125 host:268",
      "MarketLevelFilter searchText:7 fromDate:70 region:125 marketLevel:127 division:149 toDate:235",
      "MarketReportFilter toDate:235 region:125 marketLevel:127 fromDate:70 territory:268",
      "PlanDateFilter fromDate:70 region:125 toDate:235",
      "PlanDetail title:7 organizer:33 endDate:70 venue:125 startDate:235",
      "PlanRecord title:7 endDate:70 venue:125 recurrence:149 startDate:235 host:268",
      "RegionDateFilter searchText:7 fromDate:70 region:125 toDate:235 territory:268",
      "ReportDetail title:7 endDate:70 host:98 venue:125 startDate:235",
      "ReportFilter keyword:7 fromDate:70 region:125 code:160 toDate:235",
      "ReportSchedule title:7 startDate:235 endDate:70 host:268",
      "ResourceEvent title:7 endDate:70 venue:125 startDate:235",
      "ResourceRef venue:125",
      "ResourceSlot title:7 dueDate:26 venue:125",
      "RouteFilter keyword:7 category:35 region:125 items:239",
      "ScheduleRegionFilter schedule:26 region:125 division:263 territory:268",
      "SearchFilter keyword:153",
      "SerialEvent title:7 endDate:70 startDate:235 location:243",
      "SerialPlan title:7 endDate:70 startDate:235",
      "SerialTask title:7 endDate:70 startDate:235",
      "StatusFilter keyword:7 region:125 type:231 level:232",
      "TaskSchedule title:7 dueDate:26 venue:125 host:268",
      "TaskSlot title:7 dueDate:26 venue:125",
      "TripDateFilter fromDate:70 region:125 toDate:235",
      "VisitDateFilter fromDate:70 region:125 toDate:235",
      "VisitFilter keyword:7 endDate:70 classification:98 region:125 startDate:235 code:236"};
  /**
   * Only these are cast to Serializable and written to a Bundle.
   */
  private static final List<String> SERIALIZABLE = List.of(
      "ComplexFilter", "MarketReportFilter", "SerialEvent", "SerialPlan", "SerialTask");

  /**
   * It is incremented on every value call, nested ones included, and starts afresh with each
   * test's new instance, so values made within a test differ.
   */
  private int counter;

  /** Records the ids notified, as a data-binding observer would receive them. */
  private static final class Recorder extends Observable.OnPropertyChangedCallback {
    final List<Integer> ids = new ArrayList<>();
    /**
     * This is the last observable that notified, to show that the filter sends itself.
     */
    Observable sender;

    @Override
    public void onPropertyChanged(Observable observable, int id) {
      sender = observable;
      ids.add(id);
    }
  }

  @Test
  public void everySetterStoresItsValueAndNotifiesItsId() throws Exception {
    int setters = 0;
    for (String row : IDS) {
      final String[] parts = row.split(" ");
      final Object filter = Class.forName("app.filter." + parts[0]).getConstructor().newInstance();
      final Recorder recorder = observe(filter);
      for (int i = 1; i < parts.length; i++) {
        final String[] property = parts[i].split(":");
        final Method set = setter(filter, property[0]);
        // The generic type is used so that a List parameter gets a list of its element type.
        final Object value = value(set.getGenericParameterTypes()[0]);
        set.invoke(filter, value);
        assertEquals(parts[0] + "." + set.getName(), List.of(Integer.valueOf(property[1])),
            recorder.ids);
        assertSame(filter, recorder.sender);
        // The getter's name is the setter's with its s turned into g, so setFromDate gives
        // getFromDate.
        final Object got = filter.getClass().getMethod("g" + set.getName().substring(1))
            .invoke(filter);
        // Objects must come back as the same instance; primitives come back boxed, so they are
        // compared by equals.
        assertTrue(got == value || set.getParameterTypes()[0].isPrimitive() && got.equals(value));
        recorder.ids.clear();
      }
      // Only methods declared on the class itself count, so a setter with no pair in its row fails
      // here.
      final long declared = Arrays.stream(filter.getClass().getDeclaredMethods())
          .filter(m -> m.getName().startsWith("set")).count();
      assertEquals(row, parts.length - 1, declared);
      setters += declared;
    }
    assertEquals(138, setters);
  }

  @Test
  public void guardsHoldBackEqualValuesExceptTheUnguardedSetters() throws Exception {
    for (String row : IDS) {
      final String[] parts = row.split(" ");
      for (int i = 1; i < parts.length; i++) {
        // A new filter is made for each property, so earlier sets leave nothing behind.
        final Object filter = Class.forName("app.filter." + parts[0]).getConstructor().newInstance();
        final Recorder recorder = observe(filter);
        final Method set = setter(filter, parts[i].split(":")[0]);
        final String label = parts[0] + "." + set.getName();
        // These notify on every call, whatever the value.
        final boolean unguarded = parts[0].equals("MarketReportFilter")
            || set.getName().equals("setEnabled");
        if (!set.getParameterTypes()[0].isPrimitive()) {
          // On a fresh filter the guard holds null back, so guarded properties start out null.
          set.invoke(filter, (Object) null);
          assertEquals(label + "(null)", unguarded ? 1 : 0, recorder.ids.size());
        }
        final Object value = value(set.getGenericParameterTypes()[0]);
        set.invoke(filter, value);
        recorder.ids.clear();
        set.invoke(filter, value);
        assertEquals(label + " same", unguarded ? 1 : 0, recorder.ids.size());
        final Object twin = twin(value);
        // twin gives null for types made by their constructor, which have no equal twin here.
        if (twin == null) {
          continue;
        }
        recorder.ids.clear();
        set.invoke(filter, twin);
        // Strings and Longs are compared by value (ObjectUtils); the rest by reference.
        final boolean byValue = value instanceof String || value instanceof Long;
        // For example, a cloned Calendar is equal to the value but is another instance, so it
        // notifies, while a new String with the same text does not.
        assertEquals(label + " equal", unguarded || !byValue ? 1 : 0, recorder.ids.size());
      }
    }
  }

  @Test
  public void copyIsShallowSilentAndNullGivesNull() throws Exception {
    int copies = 0;
    for (String row : IDS) {
      final Class<?> type = Class.forName("app.filter." + row.split(" ")[0]);
      final Method copy;
      try {
        // Classes without a static copy of their own type are skipped; 32 of the 35 rows have one.
        copy = type.getMethod("copy", type);
      } catch (NoSuchMethodException e) {
        continue;
      }
      // copy is static, called with a null receiver, and turns null into null.
      assertNull(copy.invoke(null, (Object) null));
      final Object source = type.getConstructor().newInstance();
      final Recorder recorder = observe(source);
      for (Field field : fields(type)) {
        // Fields are set directly, bypassing the setters, so the recorder sees no setup
        // notifications and any id it gets comes from copy.
        field.set(source, value(field.getGenericType()));
      }
      final Object copied = copy.invoke(null, source);
      assertNotSame(source, copied);
      assertSame(type, copied.getClass());
      for (Field field : fields(type)) {
        // Each field holds the same instance as the source's, so the copy is shallow.
        assertSame(row + " " + field.getName(), field.get(source), field.get(copied));
      }
      assertTrue(recorder.ids.isEmpty());
      copies++;
    }
    assertEquals(32, copies);
  }

  @Test
  public void serializableFiltersComeBackFromABundle() throws Exception {
    for (String row : IDS) {
      final String[] parts = row.split(" ");
      if (!SERIALIZABLE.contains(parts[0])) {
        continue;
      }
      final Object filter = Class.forName("app.filter." + parts[0]).getConstructor().newInstance();
      // The registered Recorder is not Serializable, so writing the filter must not take its
      // callbacks along.
      observe(filter);
      for (int i = 1; i < parts.length; i++) {
        final Method set = setter(filter, parts[i].split(":")[0]);
        set.invoke(filter, value(set.getGenericParameterTypes()[0]));
      }
      final Bundle in = new Bundle();
      in.putSerializable("filter", (Serializable) filter);
      final Parcel out = Parcel.obtain();
      // Marshalling to bytes and reading them into a new Parcel forces the filter to be serialized
      // and rebuilt rather than handed back as the same object.
      out.writeBundle(in);
      final byte[] bytes = out.marshall();
      out.recycle();
      final Parcel back = Parcel.obtain();
      back.unmarshall(bytes, 0, bytes.length);
      back.setDataPosition(0);
      final Object restored = back.readBundle(getClass().getClassLoader()).getSerializable("filter");
      back.recycle();
      assertNotSame(filter, restored);
      for (Field field : fields(filter.getClass())) {
        // Values are compared with alike, since values made by a constructor may have no equals.
        assertTrue(row + " " + field.getName(), alike(field.get(filter), field.get(restored)));
      }
    }
  }

  private static Recorder observe(Object filter) {
    final Recorder recorder = new Recorder();
    ((Observable) filter).addOnPropertyChangedCallback(recorder);
    return recorder;
  }

  private static Method setter(Object filter, String property) {
    // For example, "fromDate" gives "setFromDate"; only the name is matched, so the first declared
    // method with it is returned.
    final String name = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
    for (Method method : filter.getClass().getDeclaredMethods()) {
      if (method.getName().equals(name)) {
        return method;
      }
    }
    // The failure names the setter that was looked for, so a misspelt or removed property shows in
    // it.
    throw new AssertionError(filter.getClass().getSimpleName() + "." + name);
  }

  private static List<Field> fields(Class<?> type) {
    final List<Field> fields = new ArrayList<>();
    // Only the class's own fields are taken, not inherited ones; static ones are left out and the
    // rest are made accessible.
    for (Field field : type.getDeclaredFields()) {
      if (!Modifier.isStatic(field.getModifiers())) {
        field.setAccessible(true);
        fields.add(field);
      }
    }
    return fields;
  }

  /** A fresh value of the type, distinct from the previous ones. */
  private Object value(Type type) throws Exception {
    // For example, with counter at 4, a List<String> type raises it to 5, then the element call
    // raises it to 6, giving ["value 6"]; a Long made next would be 1007. Booleans are always
    // TRUE, and Calendars are now plus counter days.
    counter++;
    if (type instanceof ParameterizedType) {
      return new ArrayList<>(List.of(value(((ParameterizedType) type).getActualTypeArguments()[0])));
    }
    final Class<?> c = (Class<?>) type;
    if (c == String.class) {
      return "value " + counter;
    } else if (c == Long.class) {
      return Long.valueOf(1000L + counter);
    } else if (c == Boolean.class || c == boolean.class) {
      return Boolean.TRUE;
    } else if (c == Calendar.class) {
      final Calendar calendar = Calendar.getInstance();
      calendar.add(Calendar.DAY_OF_MONTH, counter);
      return calendar;
    }
    // Any other class must have a public no-argument constructor.
    return c.getConstructor().newInstance();
  }

  /** An equal value in another instance, or null for a type compared by identity. */
  @SuppressWarnings("removal")
  private static Object twin(Object value) {
    if (value instanceof String) {
      return new String((String) value);
    } else if (value instanceof Long) {
      return new Long((Long) value);
    } else if (value instanceof Boolean) {
      return new Boolean((Boolean) value);
    } else if (value instanceof Calendar) {
      return ((Calendar) value).clone();
    } else if (value instanceof List) {
      return new ArrayList<>((List<?>) value);
    }
    return null;
  }

  /** Equal values, or for types without equals (and list items) the same class. */
  private static boolean alike(Object a, Object b) throws Exception {
    // Lists from value hold one item, so both must have one and the items must be alike.
    if (a instanceof List) {
      return b instanceof List && ((List<?>) b).size() == 1
          && alike(((List<?>) a).get(0), ((List<?>) b).get(0));
    }
    // equals is used only when the class overrides it, as String, Long and Calendar do.
    if (a.getClass().getMethod("equals", Object.class).getDeclaringClass() != Object.class) {
      return a.equals(b);
    }
    // Otherwise the restored value only needs to be of the same class.
    return b != null && a.getClass() == b.getClass();
  }
}
