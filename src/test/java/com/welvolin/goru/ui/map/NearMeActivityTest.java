/*
 * Tests the near-me map. With a last known GPS fix, the screen loads the nearest entities into the
 * cluster manager, filters them by type and opens a detail from a marker's info card. With the GPS
 * and network providers off, it asks to open the location settings. Location permissions are
 * granted and the servers reset before each test, and the screen is built only after the shadow
 * location manager is set up.
 */
package com.welvolin.goru.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import com.google.android.gms.maps.model.Marker;
import com.welvolin.goru.R;
import com.welvolin.goru.testing.TestUtil;
import com.welvolin.goru.ui.content.restaurant.RestaurantDetailActivity;
import java.util.HashSet;
import java.util.Set;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class NearMeActivityTest {

  @Rule public final TestRule testTime = TestUtil.rxOnTestTime();

  @BeforeClass
  public static void startServer() {
    stubserver.StubServers.start();
  }

  @Before
  public void reset() {
    TestUtil.stubAdmin("POST", "/__stub/reset");
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
  }

  /**
   * Returns the Robolectric shadow of the app's LocationManager so tests can enable providers and
   * set fixes.
   */
  private static ShadowLocationManager locationManager() {
    return shadowOf((LocationManager) RuntimeEnvironment.getApplication()
        .getSystemService(android.content.Context.LOCATION_SERVICE));
  }

  /**
   * Collects the entity ids of all items in the cluster manager into a set, so item order doesn't
   * matter.
   */
  private static Set<Integer> shownIds(NearMeActivity screen) {
    Set<Integer> ids = new HashSet<>();
    for (EntityClusterItem item : screen.clusterManager.getItems()) {
      ids.add(item.getEntity().getEntityId());
    }
    return ids;
  }

  @Test
  public void nearEntitiesAreMarkedFilteredByTypeAndOpenTheirDetail() {
    ShadowLocationManager manager = locationManager();
    manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(1.28582);
    here.setLongitude(103.824062);
    here.setTime(System.currentTimeMillis());
    // The fix carries the current time and becomes the map centre, as the camera check below
    // shows.
    manager.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

    NearMeActivity screen = Robolectric.buildActivity(NearMeActivity.class).setup().get();
    // The condition tolerates a null clusterManager while the screen is still setting up.
    TestUtil.waitFor("near entities", () -> screen.clusterManager != null && !screen.clusterManager.getItems().isEmpty());
    assertEquals(1.28582, screen.mMap.getCameraPosition().target.latitude, 1e-6);
    // The ten nearest of the seed (first page), from the tip at the centre to the night festival.
    assertEquals(10, screen.clusterManager.getItems().size());
    assertTrue(shownIds(screen).containsAll(java.util.Arrays.asList(502, 102, 202, 203, 301, 601, 302)));
    assertTrue(!screen.mMap.getMarkers().isEmpty());

    com.welvolin.goru.testing.TestUtil.click(screen.findViewById(R.id.radio_dine));
    // The dine filter keeps only the two restaurants, leaving exactly two markers.
    assertEquals(new HashSet<>(java.util.Arrays.asList(202, 203)), shownIds(screen));
    assertEquals(2, screen.mMap.getMarkers().size());

    // Marker order isn't fixed, so the detail check below accepts either restaurant id.
    Marker marker = screen.mMap.getMarkers().get(0);
    screen.mMap.clickMarker(marker);
    // A dine marker shows the dine info card and keeps the stay card hidden; clicking the card
    // starts the restaurant detail.
    assertEquals(View.VISIBLE, screen.dineInfoView.getVisibility());
    assertEquals(View.GONE, screen.stayInfoView.getVisibility());
    com.welvolin.goru.testing.TestUtil.click(screen.dineInfoView);
    Intent detail = shadowOf(screen).getNextStartedActivity();
    assertEquals(RestaurantDetailActivity.class.getName(), detail.getComponent().getClassName());
    assertTrue(java.util.Arrays.asList(202, 203).contains(detail.getIntExtra("id", 0)));

    // Clicking the map away from the card hides it again.
    screen.mMap.clickMap(marker.getPosition());
    assertEquals(View.GONE, screen.dineInfoView.getVisibility());
  }

  @Test
  public void locationOffAsksToOpenTheLocationSettings() {
    ShadowLocationManager manager = locationManager();
    manager.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);

    NearMeActivity screen = Robolectric.buildActivity(NearMeActivity.class).setup().get();
    // With both providers off, the screen shows a dialog, and its positive button must open the
    // system location settings.
    TestUtil.waitFor("location dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    com.welvolin.goru.testing.TestUtil.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    // With no location, no entities were loaded.
    assertTrue(screen.clusterManager.getItems().isEmpty());
  }
}
