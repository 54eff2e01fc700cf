/*
 * Tests contest handling against the stub server with alice logged in before each test. The
 * joined-contest test joins contest 1, saves it locally as JOINED, sends a tourist event, and
 * reads the server's recorded contest events back. The pushed-contest test saves a bare PENDING
 * contest and checks that getCurrentContest fetches its full data while keeping it pending.
 */
package com.welvolin.goru.interactor.contest;

import static com.welvolin.goru.testing.TestUtil.field;
import static com.welvolin.goru.testing.TestUtil.injected;
import static com.welvolin.goru.testing.TestUtil.login;
import static com.welvolin.goru.testing.TestUtil.stubAdmin;
import static com.welvolin.goru.testing.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.welvolin.goru.common.service.SyncContentIntentService;
import com.welvolin.goru.data.model.Contest;
import com.welvolin.goru.data.model.ContestEvent;
import com.welvolin.goru.ui.welcome.WelcomeActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServers;

/** Contests: join, the joined contest kept locally, tourist events sent while it runs, a pushed contest refreshed. */
@RunWith(RobolectricTestRunner.class)
public class ContestInteractorsTest {

  /**
   * Taken from a created SyncContentIntentService, where it shares that service's injected graph.
   */
  private CurrentContestInteractor current;

  @Before public void setUp() {
    StubServers.start();
    stubAdmin("POST", "/__stub/reset");
    // Logging in before the service is built means every contest request is made as alice.
    login("alice@example.com", "alice-pass-1");
    current = field(Robolectric.buildService(SyncContentIntentService.class).create().get(),
        CurrentContestInteractor.class);
  }

  @Test public void joinedContestCollectsTouristEvents() {
    // Nothing in the app injects JoinContestInteractor: its Impl gets the graph's ContestService as Dagger would.
    JoinContestInteractorImpl join = new JoinContestInteractorImpl();
    // Sharing the graph's ContestService sends the join through the same client as the other
    // interactors.
    join.contestService = ((CurrentContestInteractorImpl) current).contestService;

    assertEquals(1, join.joinContest(1).toBlocking().single().getId());
    Contest joined = current.getJoinedContestFromServer().toBlocking().single();
    // The status is set locally before saving, so the event interactor treats contest 1 as joined
    // and running.
    joined.setContestStatus(Contest.Status.JOINED);
    current.saveCurrentContest(joined);
    field(injected(WelcomeActivity.class), ContestEventInteractor.class)
        .sendEvent(new ContestEvent.Builder("bookmark_entity").addParam("entity_id", "201").build());

    // Polled because events are sent asynchronously; exactly one is expected on the server.
    waitFor("contest event recorded", () -> contestEvents().size() == 1);
    assertEquals("bookmark_entity", contestEvents().get(0).getAsJsonObject().get("name").getAsString());
  }

  @Test public void pendingContestFromAPushIsFetchedAndStaysPending() {
    // A pushed contest carries only its id and status; the fetch below fills in the rest, such as
    // its start date.
    Contest pushed = new Contest();
    pushed.setId(2);
    pushed.setContestStatus(Contest.Status.PENDING);
    current.saveCurrentContest(pushed);

    Contest fetched = current.getCurrentContest().toBlocking().single();

    assertEquals(2, fetched.getId());
    assertEquals(Contest.Status.PENDING, fetched.getContestStatus());
    // The fetched start date lies in the future, which matches a contest that is still pending.
    assertEquals(true, fetched.getStartDate().after(new java.util.Date()));
  }

  private static JsonArray contestEvents() {
    return JsonParser.parseString(stubAdmin("GET", "/__stub/state")).getAsJsonObject().getAsJsonArray("contest_events");
  }
}
