/*
 * Robolectric tests that run ApprovePlanService from a real HomeActivity against StubServer. They
 * check what the listener receives, whether the progress dialog closes and which alert appears.
 * The approve helper sleeps and idles the main looper in turns, because the reply is only
 * delivered once the posted callback runs. Tests that start a server stop it in tearDown, and the
 * server-down test never starts one.
 */
package app.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;

import com.dalveno.generic.dto.ApprovePlanDTO;
import com.dalveno.generic.retrofitServiceImpl.ErrorResponse;
import com.dalveno.generic.retrofitServiceImpl.ServiceResponse;
import com.dalveno.generic.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ApprovePlanServiceTest {
  private HomeActivity activity;
  private StubServer server;
  /**
   * The progress dialog of the latest approve call, kept so alertMessage can tell it apart from a
   * real alert.
   */
  private Dialog progress;

  @Before
  public void setUp() {
    // setup() takes the activity through create, start and resume, so the service can show dialogs
    // on it.
    activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
  }

  @After
  public void tearDown() {
    if (server != null) {
      server.stop();
    }
  }

  /** Sends an approval and idles the main looper until the listener has its one reply. */
  private ServiceResponse approve(Long planId) throws InterruptedException {
    ApprovePlanDTO dto = new ApprovePlanDTO();
    dto.setPlanId(planId);
    List<ServiceResponse> replies = new ArrayList<>();
    new ApprovePlanService(activity, replies::add).approvePlan(dto);
    progress = ShadowDialog.getLatestDialog();
    assertTrue(progress.isShowing());
    // Up to 1000 rounds of 10 ms, about ten seconds, before the size check fails.
    for (int i = 0; i < 1000 && replies.isEmpty(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(1, replies.size());
    assertFalse(progress.isShowing());
    // Every reply, whether success or error, must carry the service's listenerId as its status.
    assertEquals(ApprovePlanService.listenerId, replies.get(0).getStatus());
    return replies.get(0);
  }

  /** The latest alert's message; the progress dialog is an AlertDialog too. */
  private String alertMessage() {
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    // Null when no alert other than the progress dialog has been shown.
    return alert == progress ? null : shadowOf(alert).getMessage().toString();
  }

  @Test
  public void approvalReachesServerAndListenerGetsSuccess() throws Exception {
    server = StubServer.start(activity);

    assertEquals(Boolean.TRUE, approve(42L).getData());
    // The server recorded the plan id, which shows the request reached it.
    assertEquals(Set.of(42L), server.planApprovals.planIds());
    assertNull(alertMessage());
  }

  @Test
  public void replyWithoutDataOrWithSuccessFalseGivesAlertAndError() throws Exception {
    server = StubServer.start(activity);

    // A null plan id gets a reply without data, which the service turns into an ErrorResponse plus
    // an alert.
    assertTrue(approve(null).getData() instanceof ErrorResponse);
    assertEquals("Invalid Data in the reply of /plan/approve", alertMessage());

    // The first approval of plan 7 only sets up the case; the repeated approval is the one whose
    // reply the service reports as invalid details.
    approve(7L);
    assertTrue(approve(7L).getBody() instanceof ErrorResponse);
    assertEquals("Invalid Details in the reply of /plan/approve", alertMessage());
    // Plan 7 appears once in the set despite two approvals.
    assertEquals(Set.of(7L), server.planApprovals.planIds());
  }

  @Test
  public void serverDownGivesErrorWithoutAlert() throws Exception {
    // No server was started, so the request fails to connect and the service reports an error
    // without showing an alert.
    assertTrue(approve(42L).getData() instanceof ErrorResponse);
    assertNull(alertMessage());
  }
}
