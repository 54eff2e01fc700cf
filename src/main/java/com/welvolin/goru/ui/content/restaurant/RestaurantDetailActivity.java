/*
 * Shows one restaurant's detail screen. onCreate starts an asynchronous map request and loads the
 * detail for id through the injected interactor on the worker scheduler, delivering on the UI
 * scheduler until the activity is destroyed. Each delivered detail first starts a location
 * subscription that fills currentLocation and the distance section. showDetail then stores it in
 * restaurantDetail and binds text, images, cuisines, facilities, reviews, bookmark, tutorial and
 * the ride button. The overridden entity getters read restaurantDetail, so they assume showDetail
 * has run. The booking button records analytics, then opens the availability screen if the user is
 * logged in, or else the login screen, whose successful result repeats the same check.
 */
package com.welvolin.goru.ui.content.restaurant;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.welvolin.goru.R;
import com.welvolin.goru.common.util.ImageLoader;
import com.welvolin.goru.common.util.StringUtils;
import com.welvolin.goru.data.model.Address;
import com.welvolin.goru.data.model.ContestEvent;
import com.welvolin.goru.data.model.Cuisine;
import com.welvolin.goru.data.model.EntityType;
import com.welvolin.goru.data.model.Facility;
import com.welvolin.goru.data.model.GoodFor;
import com.welvolin.goru.data.model.Image;
import com.welvolin.goru.data.model.PopupInfo;
import com.welvolin.goru.data.model.RestaurantDetail;
import com.welvolin.goru.interactor.entity.restaurant.RestaurantDetailInteractor;
import com.welvolin.goru.interactor.user.UserInteractor;
import com.welvolin.goru.ui.authentication.EmailConnectActivity;
import com.welvolin.goru.ui.base.BaseDetailActivity;
import com.welvolin.goru.ui.content.VideoActivity;
import com.welvolin.goru.ui.content.restaurant.booking.RestaurantCheckAvailabilityActivity;
import com.welvolin.goru.ui.custom.BackdropSliderView;
import com.welvolin.goru.ui.custom.DescriptionView;
import com.welvolin.goru.ui.custom.FacilitiesView;
import com.welvolin.goru.ui.custom.HorizontalThumbnailView;
import com.welvolin.goru.ui.misc.AddressMapActivity;
import com.welvolin.goru.ui.misc.InfoPopupActivity;
import com.trello.rxlifecycle.ActivityEvent;
import com.uber.sdk.android.rides.RideParameters;
import com.uber.sdk.android.rides.RideRequestButton;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.Observable;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class RestaurantDetailActivity extends BaseDetailActivity implements OnMapReadyCallback {
  /**
   * Request code for the login screen; onActivityResult matches on it to resume a booking after
   * sign-in.
   */
  private static final int LOGIN_REQUEST_CODE = 0;

  @Bind(R.id.text_address) TextView restaurantAddressTextView;
  @Bind(R.id.text_price) TextView priceTextView;
  @Bind(R.id.text_dollar_signs) TextView dollarSignsTextView;
  @Bind(R.id.thumbnail_view) HorizontalThumbnailView thumbnailView;
  @Bind(R.id.text_name) TextView restaurantNameTextView;
  @Bind(R.id.text_top_description) TextView topDescriptionTextView;
  @Bind(R.id.rating_bar) RatingBar ratingBar;
  @Bind(R.id.slider_backdrop) BackdropSliderView backdropSlider;
  @Bind(R.id.description_about) DescriptionView aboutDescriptionView;
  @Bind(R.id.description_hours) DescriptionView hoursDescriptionView;
  @Bind(R.id.description_cuisine) DescriptionView cuisineDescriptionView;
  @Bind(R.id.photo_group_view) View photoGroupView;
  @Bind(R.id.view_reviews) DineDetailReviewView dineDetailReviewView;
  @Bind(R.id.text_map_address) TextView mapAddressTextView;
  @Bind(R.id.btn_uber) RideRequestButton rideRequestButton;
  @Bind(R.id.grid_facilities) FacilitiesView facilitiesView;
  @Bind(R.id.view_video) View videoView;
  @Bind(R.id.video_thumbnail) ImageView videoThumbnailView;
  @Bind(R.id.text_distance) TextView distanceTextView;
  @Bind(R.id.section_distance) View distanceView;

  @Inject RestaurantDetailInteractor restaurantDetailInteractor;
  @Inject Observable<Location> locationObservable;
  @Inject UserInteractor userInteractor;

  /**
   * Null until showDetail assigns it; read by the entity getters, click handlers, initUberBtn and
   * onMapReady.
   */
  RestaurantDetail restaurantDetail;
  /**
   * Latest value from locationObservable, which may be null; initUberBtn uses it as the pickup
   * point.
   */
  Location currentLocation;
  /**
   * Null until onMapReady; addMarker draws nothing while it is null.
   */
  private GoogleMap map;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_restaurant_detail);
    // The map is requested asynchronously. If the detail arrives before onMapReady, addMarker
    // finds map null and onMapReady draws the marker.
    setUpMapIfNeeded();
    setTitle("");
    startAlphaAnimation(toolbarTitleTextView, 0L, View.INVISIBLE);
    // id is inherited from the base activity; the try-again button repeats this same call.
    getEntityDetail(id);
  }

  @Override
  protected String getScreenName() {
    return "Dine Detail";
  }

  @Override
  protected void getEntityDetail(Integer id) {
    // On success the subscriber hides this screen; on error askUserToTryAgain takes over instead.
    showLoadingScreen();
    restaurantDetailInteractor.getDetail(id)
        .subscribeOn(workerScheduler)
        .observeOn(uiScheduler)
        .compose(this.<RestaurantDetail>bindUntilEvent(ActivityEvent.DESTROY))
        .doOnNext(this::updateUIWithLocation)
        .subscribe(hotelDetail -> {
          hideLoadingScreen();
          showDetail(hotelDetail);
        }, throwable -> {
          showMessage(throwable.getMessage());
          askUserToTryAgain();
        });
  }

  private void updateUIWithLocation(RestaurantDetail restaurantDetail) {
    // Every delivered detail adds its own subscription, each tied to DESTROY, so a retry that
    // succeeds subscribes again.
    locationObservable.compose(this.<Location>bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(location -> {
          // Stored before the null check, so currentLocation also takes null values.
          currentLocation = location;
          if (location != null && restaurantDetail.getAddress() != null) {
            distanceView.setVisibility(View.VISIBLE);
            // A Location is built only to hold the restaurant's coordinates for distanceTo.
            Location targetLocation = new Location("");
            targetLocation.setLatitude(restaurantDetail.getAddress().getLatitude());
            targetLocation.setLongitude(restaurantDetail.getAddress().getLongitude());
            // distanceTo returns metres; dividing by 1000 and casting truncates to whole
            // kilometres, so 2,750 m shows 2 and 900 m shows 0.
            int distance = (int) (currentLocation.distanceTo(targetLocation) / 1000);
            distanceTextView.setText(String.format(getString(R.string.distance_format), distance));
          }
        }, throwable -> {
          // Location errors are ignored; the distance section simply stays hidden.
        });
  }

  @Override
  protected String getEntityTypeToTrack() {
    return "dine";
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK continues; handleBookingRequest checks the login state again, so a still
    // logged-out user is sent back to the login screen.
    if (requestCode == LOGIN_REQUEST_CODE) {
      if (resultCode == Activity.RESULT_OK) {
        handleBookingRequest();
      }
    }
  }

  private void handleBookingRequest() {
    // Shared by the booking button and the login result.
    if (userInteractor.isLoggedIn()) {
      showCheckAvailabilityScreen();
    } else {
      showLoginScreen();
    }
  }

  @Override
  protected String getEntityDescription() {
    return restaurantDetail.getDescription();
  }

  @Override
  protected String getEntityTitle() {
    return restaurantDetail.getName();
  }

  @Override
  protected String getEntityImageUrl() {
    String defaultUrl = "http://media.example/static/aws/logo.png";
    // Uses the first image's large version, or a fixed logo URL when the image list is null or
    // empty.
    String imageUrl = (restaurantDetail.getImages() != null && restaurantDetail.getImages().size() != 0) ?
        restaurantDetail.getImages().get(0).getImgLarge() : defaultUrl;

    return imageUrl;
  }

  @Override
  protected int getEntityId() {
    return restaurantDetail.getId();
  }

  @Override
  protected int getEntityTypeId() {
    return EntityType.RESTAURANT.intValue();
  }

  private void initUberBtn() {
    // Without an address there is no drop-off point, so the ride button is hidden.
    if (restaurantDetail.getAddress() != null) {
      RideParameters.Builder builder = new RideParameters.Builder();
      // Pickup, labelled with the user's full name, is set only when a location has already been
      // stored; otherwise only the drop-off is given.
      if (currentLocation != null) {
        builder.setPickupLocation(currentLocation.getLatitude(), currentLocation.getLongitude(),
            userInteractor.get().getFullName(),
            "");
      }

      // Drop-off uses the restaurant coordinates, its name as nickname and the first address line
      // as the address.
      builder.setDropoffLocation(
          restaurantDetail.getAddress().getLatitude(),
          restaurantDetail.getAddress().getLongitude(),
          restaurantDetail.getName(), restaurantDetail.getAddress().getAddressLine1());

      RideParameters rideParams = builder.build();
      rideRequestButton.setRideParameters(rideParams);
    } else {
      rideRequestButton.setVisibility(View.GONE);
    }
  }

  @DebugLog
  public void showDetail(RestaurantDetail restaurantDetail) {
    // Takes the argument rather than the field, since restaurantDetail is assigned only a few
    // lines below; if the map is not ready yet, onMapReady draws the marker from the field.
    addMarker(restaurantDetail);
    initYoutubeThumbnail(restaurantDetail.getVideoUrl());
    Address address = restaurantDetail.getAddress();
    this.restaurantDetail = restaurantDetail;
    restaurantNameTextView.setText(restaurantDetail.getName());
    topDescriptionTextView.setText(Html.fromHtml(restaurantDetail.getDescription()));
    // A missing address leaves both address views blank.
    restaurantAddressTextView.setText(address != null ? address.getAddressLine1() : "");
    ratingBar.setRating((float) restaurantDetail.getUserRating());
    mapAddressTextView.setText(address != null ? address.getAddressLine1() : "");
    toolbarTitleTextView.setText(restaurantDetail.getName());

    String price = StringUtils.getPriceFromChopePrice(restaurantDetail.getPrice());
    // A non-empty parsed price shows the price label; an empty one hides it, while the dollar-sign
    // text is set either way.
    if (!TextUtils.isEmpty(price)) {
      priceTextView.setVisibility(View.VISIBLE);
      priceTextView.setText(String.format(getString(R.string.price_format_sgd), price));
    } else {
      priceTextView.setVisibility(View.GONE);
    }

    String dollarSign = StringUtils.getDollarSignsFromChopePrice(restaurantDetail.getPrice());
    dollarSignsTextView.setText(dollarSign);


    // Gallery list holds every image's large URL, or the logo alone when there are none; if both
    // are missing it stays empty and the photo group is hidden.
    List<String> images = new ArrayList<>();
    if (restaurantDetail.getImages() != null) {
      for (Image picture : restaurantDetail.getImages()) {
        images.add(picture.getImgLarge());
      }
    }

    if (images.size() == 0 && restaurantDetail.getLogo() != null) {
      images.add(restaurantDetail.getLogo());
    }

    // The backdrop slider is bound even when the list is empty.
    backdropSlider.bind(images);
    backdropSlider.setOnItemClickListener((imageList, position) -> {
      showGalleryInFullScreen(imageList, position);
    });

    if (images.size() > 0) {
      photoGroupView.setVisibility(View.VISIBLE);
      thumbnailView.bind(images);
      thumbnailView.setOnGalleryRequestListener(thumbnailList -> onGalleryRequest(thumbnailList));
      thumbnailView.setOnItemClickListener((imageList, position) -> {
        showGalleryInFullScreen(imageList, position);
      });
    } else {
      photoGroupView.setVisibility(View.GONE);
    }

    List<Cuisine> cuisines = restaurantDetail.getCuisines();
    String cuisinesString = "";
    List<Facility> facilities = new ArrayList<>();

    // Each good-for code becomes a facility with only its property name set, so the facilities
    // grid can show it.
    for (GoodFor goodFor : restaurantDetail.getGoodForList()) {
      Facility facility = new Facility();
      facility.setPropertyName(goodFor.getCode());
      facilities.add(facility);
    }

    facilitiesView.bind(facilities);

    // Joins cuisine names with a comma and a space, giving "Thai, Japanese" for two entries; an
    // empty list gives an empty string.
    for (int i = 0; i < cuisines.size(); i++) {
      String cuisine = cuisines.get(i).getName();
      if (i > 0) {
        cuisinesString += ", ";
      }
      cuisinesString += cuisine;
    }
    cuisineDescriptionView.bind(getString(R.string.cuisine), cuisinesString);
    hoursDescriptionView.bind(getString(R.string.hours), restaurantDetail.getOpeningHours());
    aboutDescriptionView.bind(getString(R.string.about), restaurantDetail.getLongDescription());

    dineDetailReviewView.bind(restaurantDetail.getNumReviews(), restaurantDetail.getReviews());
    dineDetailReviewView.setOnAllReviewRequestListener(() -> showAllReviews());

    bindBookmarkButton();
    setupTutorial();
    // Reads restaurantDetail and currentLocation, so it must follow the assignment above.
    initUberBtn();
  }

  private void initYoutubeThumbnail(String videoUrl) {
    // videoUrl is inserted as a path segment of the thumbnail URL and passed unchanged to the
    // video screen; null hides the whole video section.
    if (videoUrl != null) {
      videoView.setVisibility(View.VISIBLE);
      videoThumbnailView.setVisibility(View.VISIBLE);
      String url = "http://img.youtube.com/vi/" + videoUrl + "/0.jpg";
      ImageLoader.loadUrlToImageView(this, url, videoThumbnailView);
      videoThumbnailView.setOnClickListener(view -> {
        goToVideoScreen(videoUrl);
      });
    } else {
      videoView.setVisibility(View.GONE);
      videoThumbnailView.setVisibility(View.GONE);
    }
  }

  private void goToVideoScreen(String videoUrl) {
    Intent intent = new Intent(this, VideoActivity.class);
    // The video screen receives the value under the key video.
    intent.putExtra("video", videoUrl);
    startActivity(intent);
  }

  private void showAllReviews() {
    // Passes the activity's id, not restaurantDetail.getId(), plus the review count shown in the
    // summary.
    Intent intent = ReviewListActivity.getIntent(this, id, restaurantDetail.getNumReviews());
    startActivity(intent);
  }

  private void setupTutorial() {
    new MaterialShowcaseView.Builder(this)
        .setTarget(findViewById(R.id.button_request_booking_fake))
        .setDismissText(getString(R.string.got_it))
        .setContentText(getString(R.string.tutorial_dine_detail))
        .setDelay(200)
        .singleUse("dine_showcase")
        .setDismissTextColor(ContextCompat.getColor(this, R.color.cyan))
        .show();
  }

  @Override
  public List<Object> getModules() {
    return Arrays.<Object>asList(new RestaurantModule());
  }

  public void showCheckAvailabilityScreen() {
    Intent intent = new Intent(this, RestaurantCheckAvailabilityActivity.class);
    // The whole detail is wrapped with Parceler and sent under the key restaurant_detail.
    intent.putExtra("restaurant_detail", Parcels.wrap(restaurantDetail));
    startActivity(intent);
  }

  @Override
  public void showLoginScreen() {
    Intent intent = new Intent(this, EmailConnectActivity.class);
    // Started for a result so onActivityResult can resume the booking.
    startActivityForResult(intent, LOGIN_REQUEST_CODE);
  }

  private void setUpMapIfNeeded() {
    if (map == null) {
      ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    // The map is stored first so this and later addMarker calls can draw; a detail that arrived
    // earlier is drawn now.
    map = googleMap;
    if (restaurantDetail != null) addMarker(restaurantDetail);
  }

  private void addMarker(RestaurantDetail restaurantDetail) {
    // Needs both the map and an address; without either, no marker is drawn and the camera does
    // not move.
    if (map != null && restaurantDetail.getAddress() != null) {
      Address address = restaurantDetail.getAddress();
      map.addMarker(new MarkerOptions()
          .position(new LatLng(address.getLatitude(), address.getLongitude()))
          .title(address.getAddressName())
          .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker)));

      // Zoom level 15, centred on the same point as the marker.
      CameraUpdate restaurantLocationUpdate =
          CameraUpdateFactory.newLatLngZoom(
              new LatLng(address.getLatitude(), address.getLongitude()), 15);

      // moveCamera jumps to the position without animating.
      map.moveCamera(restaurantLocationUpdate);
    }
  }

  @OnClick(R.id.text_show_more)
  void onShowMoreClicked() {
    Intent intent = new Intent(this, InfoPopupActivity.class);
    // The popup gets a fixed title and the long description, the same text as the About section.
    Parcelable parcelable = Parcels.wrap(new PopupInfo(
        getString(R.string.about_restaurant_title),
        restaurantDetail.getLongDescription()));
    intent.putExtra("popup_info", parcelable);
    startActivity(intent);
  }

  @OnClick(R.id.view_map)
  void onMapClicked() {
    Intent intent = new Intent(this, AddressMapActivity.class);
    // The address is wrapped with Parceler and sent under the key hotel_address.
    Parcelable parcelable = Parcels.wrap(restaurantDetail.getAddress());
    intent.putExtra("hotel_address", parcelable);
    startActivity(intent);
  }


  @OnClick(R.id.btn_try_again)
  void onTryAgainButtonClicked() {
    getEntityDetail(id);
  }

  @OnClick(R.id.button_request_booking_fake)
  void onRequestBookingClick() {
    // Tracking runs on every tap before the login check, so taps by logged-out users are counted
    // too.
    trackBookingRequest();
    handleBookingRequest();
  }

  private void trackBookingRequest() {
    int engagementPoint = 1;
    // The tap is reported four times: to Google Analytics with value 1 under the category from
    // getGAEntityTypeToTrack, then as request_booking with entity_type dine to the contest
    // interactor, AppsFlyer and Firebase.
    tracker.send(new HitBuilders.EventBuilder()
        .setCategory(getGAEntityTypeToTrack())
        .setAction("Request Booking")
        .setValue(engagementPoint)
        .build());

    // Report the booking request as a contest event
    contestEventInteractor.sendEvent(new ContestEvent.Builder("request_booking")
        .addParam("entity_type", getEntityTypeToTrack())
        .build());

    Map<String, Object> eventValue = new HashMap<String, Object>();
    eventValue.put("entity_type", getEntityTypeToTrack());
    AppsFlyerLib.getInstance().trackEvent(RestaurantDetailActivity.this, "request_booking", eventValue);

    Bundle params = new Bundle();
    params.putString("entity_type", getEntityTypeToTrack());
    FirebaseAnalytics.getInstance(this).logEvent("request_booking", params);
  }
}
