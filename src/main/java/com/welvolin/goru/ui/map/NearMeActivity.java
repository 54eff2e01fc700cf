/*
 * Shows a map that centres on the user once both the map and a first location exist. From then on,
 * debounced camera positions drive onMapCenterLocationChanged, which reloads the entities around
 * the centre. The latest list is kept in entities and drawn through the ClusterManager, filtered
 * by the checked radio button. Tapping a marker shows the one info panel that matches the entity's
 * type, and tapping that panel opens the detail screen. Bookmark events from rxBus update the
 * loaded entities in place, and params carries the request position between calls.
 */
package com.welvolin.goru.ui.map;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterManager;
import com.trello.rxlifecycle.ActivityEvent;
import com.welvolin.goru.R;
import com.welvolin.goru.common.util.EntityUtils;
import com.welvolin.goru.data.model.Entity;
import com.welvolin.goru.data.model.EntityBookmarkChanged;
import com.welvolin.goru.data.model.EntityType;
import com.welvolin.goru.interactor.mashup.NearMeEntityInteractor;
import com.welvolin.goru.ui.base.LocationBasedActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

/**
 * Map of everything near the user: entities around the map centre are loaded as the camera moves,
 * clustered, filtered by type with the radio buttons, and a tapped one is shown in its info panel,
 * which opens the detail.
 */
public class NearMeActivity extends LocationBasedActivity implements OnMapReadyCallback, GoogleMap.OnMyLocationChangeListener {

  private static final String TAG = NearMeActivity.class.getSimpleName();

  /**
   * This zoom level is used both when the map first centres on the user and when the
   * current-location button is pressed.
   */
  private static final float DEFAULT_ZOOM = 14f;

  @Inject
  NearMeEntityInteractor nearMeEntityInteractor;

  @Bind(R.id.radio_group_filter)
  RadioGroup filterRadioGroup;

  @Bind(R.id.view_stay_info)
  HotelInfoView stayInfoView;

  @Bind(R.id.view_dine_info)
  DineInfoView dineInfoView;

  @Bind(R.id.view_event_info)
  EventInfoView eventInfoView;

  @Bind(R.id.view_offer_info)
  OfferInfoView offerInfoView;

  @Bind(R.id.view_tour_info)
  TourInfoView tourInfoView;

  GoogleMap mMap;

  ClusterManager<EntityClusterItem> clusterManager;

  /**
   * Kept across pages and requests: the interactor writes into it.
   */
  private final Map<String, Object> params = new HashMap<>();

  /**
   * Holds the latest unfiltered result. showEntities filters it for drawing, and bookmark events
   * change its items in place.
   */
  private List<Entity> entities = new ArrayList<>();

  /**
   * null means no filter, so every entity is drawn; only onFilterChanged sets it.
   */
  private EntityType typeFilter;

  /**
   * The last fix received. onMapReady uses it to centre the map when a fix arrived before the map
   * was ready, and the current-location button uses it too.
   */
  private Location currentLocation;

  /**
   * Becomes non-null once the camera stream starts, which makes onMyLocationChange centre the map
   * only once.
   */
  private Subscription cameraSubscription;

  /**
   * The running entity request. It is unsubscribed before a new one starts, so a slower earlier
   * response cannot replace a newer list.
   */
  private Subscription entitiesSubscription;

  private AlertDialog locationDialog;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_near_me);

    // A filter change only redraws the list already loaded; it makes no new request.
    filterRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onFilterChanged(checkedId));

    // Built once here and shown from onResume whenever the location stream reports an error. Its
    // positive button opens the system location settings.
    locationDialog = new AlertDialog.Builder(this)
        .setMessage(R.string.location_off_message)
        .setPositiveButton(R.string.location_settings, NearMeActivityLambda2.lambdaFactory$(this))
        .setNegativeButton(android.R.string.cancel, null)
        .create();

    // Only EntityBookmarkChanged events get through, until DESTROY. The handler only sets the
    // bookmark flag on matching loaded entities and does not redraw the map.
    rxBus.toObserverable()
        .filter(NearMeActivityLambda3.lambdaFactory$())
        .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(NearMeActivityLambda4.lambdaFactory$(this));

    ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // A new subscription is made on every resume and ends at PAUSE, so fixes reach
    // onMyLocationChange only while the screen is in the foreground. An error in the stream shows
    // the location dialog.
    locationPublishSubject
        .compose(this.<Location>bindUntilEvent(ActivityEvent.PAUSE))
        .subscribe(this::onMyLocationChange, throwable -> locationDialog.show());
  }

  @Override
  protected boolean locationRequired() {
    return true;
  }

  @Override
  protected String getScreenName() {
    return "Everything Near Me Map";
  }

  @Override
  public List<Object> getModules() {
    return Arrays.<Object>asList(new NearMeModule());
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    mMap = googleMap;
    // The cluster manager must exist before it is registered as the camera and marker listener,
    // because it groups the markers and routes marker taps to the cluster item click handler.
    clusterManager = new ClusterManager<>(this, mMap);
    clusterManager.setOnClusterItemClickListener(NearMeActivityLambda5.lambdaFactory$(this));
    mMap.setOnCameraChangeListener(clusterManager);
    mMap.setOnMarkerClickListener(clusterManager);
    // Tapping empty map closes whichever info panel is open.
    mMap.setOnMapClickListener(latLng -> hideInfoViews());
    mMap.setMyLocationEnabled(true);
    mMap.setOnMyLocationChangeListener(this);
    // onMyLocationChange returns early when a fix comes before the map is ready, so the saved fix
    // is replayed here.
    if (currentLocation != null) {
      onMyLocationChange(currentLocation);
    }
  }

  /**
   * The first location centres the map; from then on every camera move (coalesced) reloads the
   * entities around the new centre.
   */
  @Override
  public void onMyLocationChange(Location location) {
    currentLocation = location;
    // Before the map exists, the fix is only stored. After the camera stream has started, later
    // fixes only update currentLocation, so the camera is not pulled back to the user on every
    // update.
    if (mMap == null || cameraSubscription != null) {
      return;
    }
    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), DEFAULT_ZOOM));
    // Camera positions are debounced for one second on the UI scheduler, so a drag produces one
    // reload after the camera rests. Errors are only logged, and the stream lives until DESTROY.
    cameraSubscription = Observable.create(new NearMeActivityClosure2(this, location))
        .debounce(1, TimeUnit.SECONDS, uiScheduler)
        .compose(this.<CameraPosition>bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(NearMeActivityLambda6.lambdaFactory$(this), NearMeActivityLambda7.lambdaFactory$());
  }

  void onMapCenterLocationChanged(double lat, double lng) {
    // No request is made when the centre is exactly the stored one. The stored boxed Doubles are
    // compared by value, so 37.5 equals 37.5, but any small camera drift counts as a move.
    if (params.containsKey("latitude") && params.get("latitude").equals(lat) && params.get("longitude").equals(lng)) {
      return;
    }
    // The new centre is written into the shared params before the request, so the interactor reads
    // it.
    params.put("latitude", lat);
    params.put("longitude", lng);
    getEntities();
  }

  private void getEntities() {
    if (entitiesSubscription != null) {
      entitiesSubscription.unsubscribe();
    }
    // Only page 1 is ever requested here.
    Observable<Integer> firstPage = Observable.just(1);
    // The interactor call runs on the worker scheduler and null lists are dropped. The result
    // arrives on the UI thread, where it replaces entities and redraws the clusters. Errors go to
    // errorHandleAction.
    entitiesSubscription = firstPage
        .concatMap(NearMeActivityLambda9.lambdaFactory$(this))
        .filter(NearMeActivityLambda11.lambdaFactory$())
        .subscribeOn(workerScheduler)
        .observeOn(uiScheduler)
        .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(NearMeActivityLambda12.lambdaFactory$(this), NearMeActivityLambda13.lambdaFactory$(this));
  }

  private void onFilterChanged(int checkedId) {
    // Any other id, including -1 when no button is checked, clears the filter.
    switch (checkedId) {
      case R.id.radio_stay:
        typeFilter = EntityType.HOTEL;
        break;
      case R.id.radio_dine:
        typeFilter = EntityType.RESTAURANT;
        break;
      case R.id.radio_event:
        typeFilter = EntityType.EVENT;
        break;
      case R.id.radio_offer:
        typeFilter = EntityType.DEAL;
        break;
      case R.id.radio_tour:
        typeFilter = EntityType.TOUR;
        break;
      default:
        typeFilter = null;
        break;
    }
    // The open panel is hidden because its entity may be filtered off the map.
    hideInfoViews();
    showEntities();
  }

  private void showEntities() {
    // Nothing is drawn before onMapReady; a later load or filter change calls this again.
    if (clusterManager == null) {
      return;
    }
    // The markers are rebuilt from scratch each time, and cluster() is what makes the added items
    // appear.
    clusterManager.clearItems();
    for (Entity entity : entities) {
      if (typeFilter == null || entity.getEntityType() == typeFilter) {
        clusterManager.addItem(new EntityClusterItem(entity));
      }
    }
    clusterManager.cluster();
  }

  private void hideInfoViews() {
    stayInfoView.setVisibility(View.GONE);
    dineInfoView.setVisibility(View.GONE);
    eventInfoView.setVisibility(View.GONE);
    offerInfoView.setVisibility(View.GONE);
    tourInfoView.setVisibility(View.GONE);
  }

  void updateInfoView(Entity entity) {
    // At most one panel is visible: all panels are hidden first, then the one for this type is
    // bound and shown.
    hideInfoViews();
    View infoView;
    switch (entity.getEntityType()) {
      case HOTEL:
        stayInfoView.bind(entity);
        infoView = stayInfoView;
        break;
      case RESTAURANT:
        dineInfoView.bind(entity);
        infoView = dineInfoView;
        break;
      case EVENT:
        eventInfoView.bind(entity);
        infoView = eventInfoView;
        break;
      case DEAL:
        offerInfoView.bind(entity);
        infoView = offerInfoView;
        break;
      case TOUR:
        tourInfoView.bind(entity);
        infoView = tourInfoView;
        break;
      default:
        // An entity of any other type shows no panel, so all panels stay hidden.
        return;
    }
    infoView.setVisibility(View.VISIBLE);
    // The listener is set again on every tap, so it opens the detail for the entity shown now.
    infoView.setOnClickListener(NearMeActivityLambda8.lambdaFactory$(this, entity));
  }

  @OnClick(R.id.button_current_location)
  void onCurrentLocationButtonClicked() {
    // This does nothing until both the map and a location fix exist.
    if (mMap != null && currentLocation != null) {
      mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
          new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), DEFAULT_ZOOM));
    }
  }

  @OnClick(R.id.button_zoom_in)
  void onZoomInButtonClicked() {
    if (mMap != null) {
      mMap.animateCamera(CameraUpdateFactory.zoomIn());
    }
  }

  @OnClick(R.id.button_zoom_out)
  void onZoomOutButtonClicked() {
    if (mMap != null) {
      mMap.animateCamera(CameraUpdateFactory.zoomOut());
    }
  }

  @OnClick(R.id.button_refresh)
  void onRefreshButtonClicked() {
    // Refresh works only after a first centre has been stored. It repeats the request for the same
    // position and skips the equality check in onMapCenterLocationChanged.
    if (params.containsKey("latitude")) {
      getEntities();
    }
  }

  // Bodies of the listeners in the NearMeActivityLambdaN files.

  void _lambda$onCreate$1(DialogInterface dialog, int which) {
    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
  }

  static Object _lambda$onCreate$2(Object event) {
    return event instanceof EntityBookmarkChanged;
  }

  void _lambda$onCreate$3(EntityBookmarkChanged event) {
    for (Entity entity : entities) {
      // An entity is updated only when both its id and its type match the event's entity.
      if (entity.getEntityId() == event.getEntity().getEntityId()
          && entity.getEntityType() == event.getEntity().getEntityType()) {
        entity.setIsBookmarked(event.isBookmarked());
      }
    }
  }

  boolean _lambda$onMapReady$4(EntityClusterItem item) {
    updateInfoView(item.getEntity());
    // Returning true marks the tap as handled, so the map skips its default marker behaviour.
    return true;
  }

  void _lambda$onMyLocationChange$5(CameraPosition position) {
    onMapCenterLocationChanged(position.target.latitude, position.target.longitude);
  }

  static void _lambda$onMyLocationChange$6(Throwable throwable) {
    Log.e(TAG, String.valueOf(throwable.getMessage()));
  }

  void _lambda$updateInfoView$7(Entity entity, View view) {
    startActivity(EntityUtils.getDetailIntent(this, entity));
  }

  Object _lambda$getEntities$8(Integer page) {
    return nearMeEntityInteractor.getEntities(page, params);
  }

  static Object _lambda$getEntities$10(List entities) {
    // A null result is dropped, which leaves the current list and markers as they are.
    return entities != null;
  }

  @SuppressWarnings("unchecked")
  void _lambda$getEntities$11(List entities) {
    // The new list replaces the old one entirely, then the map is redrawn with the current filter.
    this.entities = entities;
    showEntities();
  }

  void _lambda$getEntities$12(Throwable throwable) {
    errorHandleAction.call(throwable);
  }
}
