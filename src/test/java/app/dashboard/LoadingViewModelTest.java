/*
 * Checks that setLoading called from a worker thread posts its value: the activity's observer sees
 * nothing until the main looper runs, then exactly one true.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.dalveno.generic.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class LoadingViewModelTest {

  @Test
  public void postedFlagReachesTheObserverOnTheMainLooper() throws Exception {
    HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    LoadingViewModel model = new ViewModelProvider(activity).get(LoadingViewModel.class);
    List<Boolean> seen = new ArrayList<>();
    // It is observed from the started activity, so the observer is active.
    model.getLoading().observe(activity, seen::add);

    Thread worker = new Thread(() -> model.setLoading(true));
    worker.start();
    // Joining means the value has been set before the check, so an empty list shows delivery waits
    // on the looper.
    worker.join();
    assertTrue(seen.isEmpty());
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    assertEquals(List.of(true), seen);
  }
}
