/*
 * Shows one hotel's details. onCreate asks for the map asynchronously and loads the hotel by the
 * inherited id. The loaded HotelDetail is kept in the hotelDetail field and drives the text,
 * price, photos, facilities, map marker and the inherited share and bookmark hooks. The map and
 * the data can arrive in either order, so both onMapReady and showDetail try to add the marker,
 * and each is guarded. A booking tap is logged to four analytics sinks and then goes to the
 * availability screen if the user is logged in, or to login otherwise; a successful login retries
 * the booking.
 */
package com.welvolin.goru.ui.content.hotel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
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
import com.welvolin.goru.common.manager.AgodaOrderManager;
import com.welvolin.goru.common.util.StringUtils;
import com.welvolin.goru.data.model.Address;
import com.welvolin.goru.data.model.ContestEvent;
import com.welvolin.goru.data.model.EntityType;
import com.welvolin.goru.data.model.HotelDetail;
import com.welvolin.goru.data.model.Picture;
import com.welvolin.goru.data.model.PopupInfo;
import com.welvolin.goru.interactor.entity.hotel.HotelDetailInteractor;
import com.welvolin.goru.interactor.user.UserInteractor;
import com.welvolin.goru.ui.authentication.EmailConnectActivity;
import com.welvolin.goru.ui.base.BaseDetailActivity;
import com.welvolin.goru.ui.content.hotel.booking.CheckAvailabilityActivity;
import com.welvolin.goru.ui.custom.BackdropSliderView;
import com.welvolin.goru.ui.custom.FacilitiesView;
import com.welvolin.goru.ui.custom.HorizontalThumbnailView;
import com.welvolin.goru.ui.misc.AddressMapActivity;
import com.welvolin.goru.ui.misc.InfoPopupActivity;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.Observable;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class HotelDetailActivity extends BaseDetailActivity
                implements AppBarLayout.OnOffsetChangedListener, OnMapReadyCallback {

    /**
     * Identifies the login result in onActivityResult; only this code with RESULT_OK resumes the
     * booking.
     */
    private static final int LOGIN_REQUEST_CODE = 0;
    @Inject HotelDetailInteractor hotelDetailInteractor;
    @Inject UserInteractor userInteractor;
    /**
     * Device-location stream, subscribed afresh on every successful detail load in
     * updateUIWithLocation.
     */
    @Inject Observable<Location> locationObservable;

    @Bind(R.id.thumbnail_view) HorizontalThumbnailView thumbnailView;
    @Bind(R.id.slider_backdrop) BackdropSliderView backdropSlider;
    @Bind(R.id.text_hotel_name) TextView hotelNameTextView;
    @Bind(R.id.text_hotel_address) TextView hotelAddressTextView;
    @Bind(R.id.text_description) TextView hotelDescriptionTextView;
    @Bind(R.id.text_map_address) TextView mapAddressTextView;
    @Bind(R.id.rating_bar) TextView ratingBar;
    @Bind(R.id.text_description_rating) TextView ratingDescriptionTextView;
    @Bind(R.id.text_num_rating) TextView ratingNumTextView;
    @Bind(R.id.grid_facilities) FacilitiesView facilitiesView;
    @Bind(R.id.text_toolbar_title) TextView toolbarTitleTextView;
    @Bind(R.id.photo_group_view) View photoGroupView;
    @Bind(R.id.text_price) TextView priceTextView;
    @Bind(R.id.text_from) TextView priceFromTextView;
    @Bind(R.id.section_distance) View distanceView;
    @Bind(R.id.text_distance) TextView distanceTextView;

    /**
     * Written only by the locationObservable subscriber, then used as the origin for the distance.
     */
    Location currentLocation;
    /**
     * Null until onMapReady; addMarker does nothing while it is null.
     */
    private GoogleMap map;

    /**
     * Null until showDetail runs; the click handlers and the entity getters below read it, so they
     * assume the data has loaded.
     */
    HotelDetail hotelDetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_detail);
        // The map is requested before loading starts, so whichever of map and data arrives second
        // places the marker.
        setUpMapIfNeeded();
        setTitle("");
        // Hides the toolbar title at once; showDetail later writes the hotel name into it.
        startAlphaAnimation(toolbarTitleTextView, 0, View.INVISIBLE);
        getEntityDetail(id);
    }

    @Override protected String getScreenName() {
        return "Stay Detail";
    }

    @Override protected void getEntityDetail(Integer id) {
        // The request runs on workerScheduler and reports on uiScheduler. bindUntilEvent(DESTROY)
        // drops the subscription once the activity is destroyed, so no callback touches released
        // views. doOnNext starts the location lookup before the subscriber renders the screen.
        showLoadingScreen();
        hotelDetailInteractor.getHotelDetail(id)
                .subscribeOn(workerScheduler)
                .observeOn(uiScheduler)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnNext(hotelDetail -> updateUIWithLocation(hotelDetail))
                .subscribe(
                        hotelDetail -> {
                            hideLoadingScreen();
                            showDetail(hotelDetail);
                        },
                        throwable -> {
                            // On failure the error message is shown and a retry prompt appears;
                            // onTryAgainButtonClicked repeats this whole call.
                            showMessage(throwable.getMessage());
                            askUserToTryAgain();
                        }
                );
    }

    /**
     * Each call adds another location subscription that lasts until DESTROY. Location errors are
     * ignored, so the distance text simply stays as it was.
     */
    private void updateUIWithLocation(HotelDetail hotelDetail) {
        locationObservable
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        location -> {
                            currentLocation = location;
                            distanceView.setVisibility(View.VISIBLE);
                            if (hotelDetail == null || location == null) return;
                            // A Location with an empty provider serves only as the target point
                            // for distanceTo.
                            Location targetLocation = new Location("");
                            targetLocation.setLatitude(hotelDetail.getLatitude());
                            targetLocation.setLongitude(hotelDetail.getLongitude());

                            // distanceTo returns metres as a float, and the division and cast
                            // truncate to whole kilometres: 2,750 m gives 2.
                            int distance = (int) (currentLocation.distanceTo(targetLocation) / 1000);
                            distanceTextView.setText(String.format(getString(R.string.distance_format), distance));
                        },
                        throwable -> {}
                );

    }

    @Override protected String getEntityTypeToTrack() {
        return "stay";
    }

    //region override

    private void setupTutorial() {
        // Points at the placeholder booking button. singleUse stores the shown state under
        // "stay_showcase", so the library displays it only once.
        new MaterialShowcaseView.Builder(this)
                .setTarget(findViewById(R.id.button_request_booking_fake))
                .setDismissText(getString(R.string.got_it))
                .setContentText(getString(R.string.tutorial_stay_detail))
                .setDelay(200)
                .singleUse("stay_showcase")
                .setDismissTextColor(ContextCompat.getColor(this, R.color.cyan))
                .show();
    }

    /**
     * Renders a loaded hotel and stores it for the later handlers. The first address supplies both
     * the header address and the map caption.
     */
    public void showDetail(HotelDetail hotelDetail) {
        addMarker(hotelDetail);
        Address address = hotelDetail.getAddresses().get(0);
        this.hotelDetail = hotelDetail;
        hotelNameTextView.setText(hotelDetail.getHotelName());
        hotelAddressTextView.setText(address.getAddressLine1());

        ratingNumTextView.setText(String.valueOf(hotelDetail.getRatingAverage()));
        ratingDescriptionTextView.setText(getRatingTextByRatingNum(this, hotelDetail.getRatingAverage()));
        ratingBar.setText(StringUtils.getRatingHotel(this, (float) hotelDetail.getStarRating()));
        // The price shows only when ratesFrom is positive. %d needs an int, so the value is
        // truncated: 1234.9 shows as "1234" followed by the currency.
        if (hotelDetail.getRatesFrom() > 0) {
            priceTextView.setVisibility(View.VISIBLE);
            priceFromTextView.setVisibility(View.VISIBLE);
            priceTextView.setText(String.format("%d %s", (int) hotelDetail.getRatesFrom(), hotelDetail.getRatesCurrency()));
        } else {
            priceTextView.setVisibility(View.GONE);
            priceFromTextView.setVisibility(View.GONE);
        }

        // The description is HTML, so it is parsed into styled text here.
        hotelDescriptionTextView.setText(Html.fromHtml(hotelDetail.getHotelDescription()));
        mapAddressTextView.setText(address.getAddressLine1());
        toolbarTitleTextView.setText(hotelDetail.getHotelName());


        // Collects each picture's full URL. A null picture list gives an empty list, which hides
        // the photo group while the backdrop is still bound.
        List<String> images = new ArrayList<>();
        if (hotelDetail.getPictures() != null) {
            for (Picture picture : hotelDetail.getPictures()) {
                images.add(picture.getFullUrl());
            }
        }
        backdropSlider.bind(images);
        // The backdrop and thumbnail taps both open the fullscreen gallery at the tapped index.
        backdropSlider.setOnItemClickListener((imageList, index) -> {
            showGalleryInFullScreen(imageList, index);
        });

        if (images.size() > 0) {
            photoGroupView.setVisibility(View.VISIBLE);
            thumbnailView.bind(images);
            thumbnailView.setOnGalleryRequestListener(thumbnailList -> {
                onGalleryRequest(thumbnailList);
            });

            thumbnailView.setOnItemClickListener((imageList, index) -> {
                showGalleryInFullScreen(imageList, index);
            });
        } else {
            photoGroupView.setVisibility(View.GONE);
        }

        facilitiesView.bind(hotelDetail.getFacilities());
        // The inherited bookmark binding and the tutorial run only once the data is on screen.
        bindBookmarkButton();
        setupTutorial();

    }

    /**
     * Maps the average rating to a label: 7.4 gives good, 8.5 gives fantastic, 9.2 gives superb,
     * and 5.5 falls through to average.
     */
    private String getRatingTextByRatingNum(Context context, double numRating) {
        if (numRating >= 6 && numRating <= 6.9) {
            return context.getString(R.string.pleasant);
        } else if (numRating >= 7 && numRating <= 7.9) {
            return context.getString(R.string.good);
        } else if (numRating >= 8 && numRating <= 8.9) {
            return context.getString(R.string.fantastic);
        } else if (numRating >= 9) {
            return context.getString(R.string.superb);
        }

        return context.getString(R.string.average);
    }

    /**
     * Adds HotelModule to the modules this activity supplies for injection.
     */
    @Override public List<Object> getModules() {
        return Arrays.<Object>asList(new HotelModule());
    }

    public void showCheckAvailabilityScreen() {
        // The hotel is stored in the shared order manager before the next screen starts, so it is
        // already set when that screen is created.
        AgodaOrderManager.getInstance().setHotelDetail(hotelDetail);
        startActivity(CheckAvailabilityActivity.class);
    }

    @Override
    public void showLoginScreen() {
        Intent intent = new Intent(this, EmailConnectActivity.class);
        // Started for a result so that onActivityResult can resume the booking after a successful
        // login.
        startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    //endregion

    //region Map Methods

    private void setUpMapIfNeeded() {
        // Do a null check to confirm that we have not already instantiated the map.
        if (map == null) {
            // Try to obtain the map from the SupportMapFragment.
            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map))
                    .getMapAsync(this);
        }
    }

    /**
     * Adds a marker at the hotel's coordinates and centres the camera there at zoom 15; returns
     * early until the map is ready.
     */
    private void addMarker(HotelDetail hotelDetail) {
        if (map == null) return;
        map.addMarker((new MarkerOptions()
                .position(new LatLng(hotelDetail.getLatitude(), hotelDetail.getLongitude()))
                .title(hotelDetail.getHotelName())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker))));

        final CameraUpdate hotelLocationUpdate = CameraUpdateFactory.newLatLngZoom(
                new LatLng(hotelDetail.getLatitude(), hotelDetail.getLongitude()), 15.0f
        );
        map.moveCamera(hotelLocationUpdate);
    }

    @OnClick(R.id.layout_container_more_description)
    void onShowMoreClicked() {
        Intent intent = new Intent(this, InfoPopupActivity.class);
        // The popup gets its title and body as a Parceler-wrapped PopupInfo under the "popup_info"
        // extra.
        Parcelable parcelable = Parcels.wrap(new PopupInfo(getString(R.string.about_hotel_title), hotelDetail.getHotelDescription()));
        intent.putExtra("popup_info", parcelable);
        startActivity(intent);
    }

    @OnClick(R.id.section_view_hotel_policies)
    void onPolicyClicked() {
        Intent intent = new Intent(this, InfoPopupActivity.class);
        // Same popup as the description, but filled with the hotel's remark text under a policies
        // title.
        Parcelable parcelable = Parcels.wrap(new PopupInfo(getString(R.string.hotel_policies), hotelDetail.getRemark()));
        intent.putExtra("popup_info", parcelable);
        startActivity(intent);
    }

    @OnClick(R.id.section_view_facilities_detail)
    void onFacilitiesDetailClicked() {
        Intent intent = new Intent(this, HotelFeaturesActivity.class);
        // The facilities list is wrapped with Parceler so it can travel in the Intent.
        intent.putExtra("facilities", Parcels.wrap(hotelDetail.getFacilities()));
        startActivity(intent);
    }

    @OnClick(R.id.google_map_mask)
    void onMapClicked() {
        Intent intent = new Intent(this, AddressMapActivity.class);
        // Only the first address is passed on to the full map screen.
        Address address = hotelDetail.getAddresses().get(0);
        intent.putExtra("hotel_address", Parcels.wrap(address));
        startActivity(intent);
    }

    //endregion

    //region Action Handler

    @OnClick(R.id.button_request_booking)
    void onBookingRequestClick() {
        // Tracking runs before the login check, so every tap is counted even when it leads to the
        // login screen.
        trackBookingRequest();
        handleOnBookingRequestClick();
    }

    private void trackBookingRequest() {
        int engagementPoint = 1;
        // The same "request_booking" event, tagged with entity type "stay", goes to Google
        // Analytics with value 1, to the contest interactor, to AppsFlyer and to Firebase.
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(getGAEntityTypeToTrack())
                .setAction("Request Booking")
                .setValue(engagementPoint)
                .build());
        contestEventInteractor.sendEvent(
                new ContestEvent.Builder("request_booking")
                        .addParam("entity_type", getEntityTypeToTrack())
                        .build()
        );

        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("entity_type", getEntityTypeToTrack());
        AppsFlyerLib.getInstance().trackEvent(this, "request_booking", eventValue);

        Bundle params = new Bundle();
        params.putString("entity_type", getEntityTypeToTrack());
        FirebaseAnalytics.getInstance(this).logEvent("request_booking", params);
    }

    private void handleOnBookingRequestClick() {
        // The login check is repeated here when the user returns from login, not only on the first
        // tap.
        if (userInteractor.isLoggedIn()) {
            showCheckAvailabilityScreen();
        } else {
            showLoginScreen();
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled login or any other request code leaves the user on the detail screen.
        if (requestCode == LOGIN_REQUEST_CODE &&
                resultCode == Activity.RESULT_OK) {
            handleOnBookingRequestClick();
        }
    }

    @OnClick(R.id.button_try_again)
    void onTryAgainButtonClicked() {
        // Reloads the same id through the full loading flow, including a new location
        // subscription.
        getEntityDetail(id);
    }
    //endregion

    @Override protected String getEntityDescription() {
        return hotelDetail.getHotelDescription();
    }

    @Override protected String getEntityTitle() {
        return hotelDetail.getHotelName();
    }

    @Override protected String getEntityImageUrl() {
        // A null or empty picture list falls back to a fixed logo image URL.
        if (hotelDetail.getPictures() == null || hotelDetail.getPictures().size() == 0) {
            return "http://getgoru.com/static/aws/Goru+logo.png";
        }
        return hotelDetail.getPictures().get(0).getFullUrl();
    }

    @Override protected int getEntityId() {
        return hotelDetail.getId();
    }

    @Override protected int getEntityTypeId() {
        // The type id comes from the EntityType enum, while getEntityTypeToTrack returns the
        // string "stay".
        return EntityType.HOTEL.intValue();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // If the data has already arrived, the marker is placed now; otherwise showDetail places
        // it later.
        map = googleMap;
        if (hotelDetail != null) addMarker(hotelDetail);
    }
}
