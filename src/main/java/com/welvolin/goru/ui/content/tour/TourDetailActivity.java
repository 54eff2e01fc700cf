/*
 * Shows the full detail screen for one tour: it loads the tour by id, fills the views, places a
 * map marker, shows the distance from the user's location, and opens booking through the tour's
 * source URL. onCreate starts the map request and the detail load at the same time. The loaded
 * TourDetail arrives on the UI scheduler, where doOnNext starts the distance updates and the
 * subscriber calls showDetail. showDetail stores the detail in tourDetail, which the entity
 * getters, click handlers and showTourBooking all read, so those need at least one successful load
 * first. The marker is drawn either by showDetail or by onMapReady, whichever runs second.
 */
package com.welvolin.goru.ui.content.tour;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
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
import com.welvolin.goru.data.model.Address;
import com.welvolin.goru.data.model.ContestEvent;
import com.welvolin.goru.data.model.EntityType;
import com.welvolin.goru.data.model.Facility;
import com.welvolin.goru.data.model.Picture;
import com.welvolin.goru.data.model.PopupInfo;
import com.welvolin.goru.data.model.TourDetail;
import com.welvolin.goru.interactor.entity.tour.TourDetailInteractor;
import com.welvolin.goru.interactor.user.UserInteractor;
import com.welvolin.goru.ui.authentication.EmailConnectActivity;
import com.welvolin.goru.ui.base.BaseDetailActivity;
import com.welvolin.goru.ui.custom.BackdropSliderView;
import com.welvolin.goru.ui.custom.DescriptionSectionView;
import com.welvolin.goru.ui.custom.DescriptionView;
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

public class TourDetailActivity extends BaseDetailActivity implements OnMapReadyCallback {
    @Inject TourDetailInteractor tourDetailInteractor;
    @Inject UserInteractor userInteractor;
    @Bind(R.id.text_name) TextView tourNameTextView;
    @Bind(R.id.text_price) TextView priceTextView;
    @Bind(R.id.text_distance) TextView distanceTextView;
    @Bind(R.id.section_distance) View distanceView;
    @Bind(R.id.text_map_address) TextView mapAddressTextView;
    @Bind(R.id.text_toolbar_title) TextView toolbarTitleTextView;
    @Bind(R.id.thumbnail_view) HorizontalThumbnailView thumbnailView;
    @Bind(R.id.slider_backdrop) BackdropSliderView backdropSlider;
    @Bind(R.id.photo_group_view) View photoGroupView;
    @Bind(R.id.rating_bar) RatingBar ratingBar;
    @Bind(R.id.description_about) DescriptionView aboutDescriptionView;
    @Bind(R.id.description_hours) DescriptionView hoursDescriptionView;
    @Bind(R.id.grid_facilities) FacilitiesView facilitiesView;
    @Bind(R.id.section_additional_info) DescriptionSectionView additionalInfoDescriptionSectionView;
    @Bind(R.id.section_highlights) DescriptionSectionView highlightsDescriptionSectionView;
    @Bind(R.id.section_itinerary) DescriptionSectionView itineraryDescriptionSectionView;
    @Bind(R.id.section_price_includes) DescriptionSectionView priceIncludesSectionView;
    @Bind(R.id.section_price_excludes) DescriptionSectionView priceExcludesDescriptionSectionView;
    @Bind(R.id.section_safety) DescriptionSectionView safetyDescriptionSectionView;
    @Bind(R.id.section_warnings) DescriptionSectionView warningsDescriptionSectionView;
    /**
     * A new subscription to this stream is made for each detail that is delivered, and it lives
     * until the activity is destroyed.
     */
    @Inject Observable<Location> locationObservable;

    /**
     * Stays null until onMapReady runs, and addMarker checks it before drawing.
     */
    private GoogleMap map;
    Location currentLocation;
    /**
     * Null until the first successful load, so every method that dereferences it requires
     * showDetail to have run.
     */
    TourDetail tourDetail;

    /**
     * Request code for the login screen; onActivityResult matches on this same value.
     */
    private static final int LOGIN_REQUEST_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_be_my_guest_detail);
        // Map setup has to start before showDetail runs. map is only set once onMapReady fires,
        // which draws the marker if the detail arrived first.
        setUpMapIfNeeded();
        setTitle("");
        startAlphaAnimation(toolbarTitleTextView, 0, View.INVISIBLE);
        // id is not declared in this class and comes from the base class.
        getEntityDetail(id);
    }

    @Override
    protected String getScreenName() {
        return "Visit Detail";
    }

    @Override
    protected void getEntityDetail(Integer id) {
        showLoadingScreen();
        // The fetch runs on the worker scheduler and is delivered on the UI scheduler, and
        // bindUntilEvent drops delivery after DESTROY. Because doOnNext runs before the
        // subscriber, the location subscription starts before showDetail. On error, the message is
        // shown along with the try-again prompt, and the try-again button calls this method again.
        tourDetailInteractor.getDetail(id)
                .subscribeOn(workerScheduler)
                .observeOn(uiScheduler)
                .compose(this.<TourDetail>bindUntilEvent(ActivityEvent.DESTROY))
                .doOnNext(this::updateUIWithLocation)
                .subscribe(tourDetail -> {
                            hideLoadingScreen();
                            showDetail(tourDetail);
                        },
                        throwable -> {
                            showMessage(throwable.getMessage());
                            askUserToTryAgain();
                        });

    }

    /**
     * Each location emission recalculates the distance, so the text follows the user as they move.
     * An error in the stream hides the distance section.
     */
    private void updateUIWithLocation(TourDetail tourDetail) {
        locationObservable
                .compose(this.<Location>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(location -> {
                    currentLocation = location;
                    // A null location leaves the section's visibility unchanged rather than hiding
                    // it.
                    if (currentLocation != null) {
                        distanceView.setVisibility(View.VISIBLE);
                        Location targetLocation = new Location("");
                        targetLocation.setLatitude(tourDetail.getLatitude());
                        targetLocation.setLongitude(tourDetail.getLongitude());
                        // distanceTo returns meters, and the int cast truncates, so 2,750 m gives
                        // 2.75 and shows as 2.
                        int distance = (int) (currentLocation.distanceTo(targetLocation) / 1000);
                        distanceTextView.setText(String.format(getString(R.string.distance_format), distance));
                    }
                }, throwable -> {
                    distanceView.setVisibility(View.GONE);
                });
    }

    @Override
    public List<Object> getModules() {
        // Returns a one-element list holding TourModule as this screen's module.
        return Arrays.asList(
                new TourModule()
        );
    }

    @Override
    protected String getEntityTypeToTrack() {
        return "visit";
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login opens booking; a cancelled login does nothing.
        if (requestCode == LOGIN_REQUEST_CODE && resultCode == RESULT_OK) {
            showTourBooking();
        }
    }

    @Override
    protected String getEntityDescription() {
        // Like the other entity getters, this throws if called before tourDetail is set.
        return tourDetail.getDescription();
    }

    @Override
    protected String getEntityTitle() {
        return tourDetail.getTitle();
    }

    @Override
    protected String getEntityImageUrl() {
        // Uses the first photo's original URL, or a fixed logo URL when the photo list is null or
        // empty.
        return (tourDetail.getPhotos() != null && tourDetail.getPhotos().size() != 0) ? tourDetail.getPhotos().get(0).getUrlOriginal() : "http://media.example/static/aws/app+logo.png";
    }

    @Override
    protected int getEntityId() {
        return tourDetail.getId();
    }

    @Override
    protected int getEntityTypeId() {
        return EntityType.TOUR.intValue();
    }

    public void showDetail(TourDetail tourDetail) {
        // This runs before the field is assigned, and it returns early if the map is not ready; in
        // that case onMapReady draws the marker later from the stored field.
        addMarker(tourDetail);
        this.tourDetail = tourDetail;
        tourNameTextView.setText(tourDetail.getTitle());
        ratingBar.setRating(tourDetail.getReviewAverageScore());
        // The meeting location is treated as HTML and rendered as styled text.
        mapAddressTextView.setText(Html.fromHtml(tourDetail.getMeetingLocation()));
        toolbarTitleTextView.setText(tourDetail.getTitle());

        List<String> images = new ArrayList<>();
        // Like getEntityImageUrl, this loop skips a null photo list.
        if (tourDetail.getPhotos() != null) {
            for (Picture picture : tourDetail.getPhotos()) {
                images.add(picture.getUrlOriginal());
            }
        }
        // The slider is bound even when the list is empty; only the thumbnail group depends on
        // having at least one image.
        backdropSlider.bind(images);
        backdropSlider.setOnItemClickListener(((images1, position) -> {
            showGalleryInFullScreen(images1, position);
        }));

        if (images.size() > 0) {
            photoGroupView.setVisibility(View.VISIBLE);
            thumbnailView.bind(images);
            thumbnailView.setOnGalleryRequestListener(this::onGalleryRequest);
            thumbnailView.setOnItemClickListener((images1, position) -> {
                showGalleryInFullScreen(images1, position);
            });
        } else {
            photoGroupView.setVisibility(View.GONE);
        }

        // The two hour values are joined with a dash, for example "09:00" and "17:00" become
        // "09:00-17:00".
        hoursDescriptionView.bind(getString(R.string.hours), tourDetail.getBusinessHoursFrom() + "-" + tourDetail.getBusinessHoursTo());
        aboutDescriptionView.bind(getString(R.string.about), tourDetail.getDescription());
        // bindBookmarkButton is inherited, and it runs only after tourDetail is stored above.
        bindBookmarkButton();

        List<Facility> facilities = new ArrayList<>();
        Facility facility = new Facility();
        // Exactly one facility is shown: a hotel pickup value of 0 selects "myow", and any other
        // value selects "pickup".
        if(tourDetail.getHotelPickup() == 0) {
            facility.setPropertyName("myow");
        } else {
            facility.setPropertyName("pickup");
        }
        facilities.add(facility);
        facilitiesView.bind(facilities);

        additionalInfoDescriptionSectionView.bind(getString(R.string.additional_info), tourDetail.getAdditionalInfo());
        highlightsDescriptionSectionView.bind(getString(R.string.highlights), tourDetail.getHighlights());
        itineraryDescriptionSectionView.bind(getString(R.string.itinerary), tourDetail.getItinerary());
        priceIncludesSectionView.bind(getString(R.string.price_includes), tourDetail.getPriceIncludes());
        priceExcludesDescriptionSectionView.bind(getString(R.string.price_excludes), tourDetail.getPriceExcludes());
        safetyDescriptionSectionView.bind(getString(R.string.safety), tourDetail.getSafety());
        warningsDescriptionSectionView.bind(getString(R.string.warnings), tourDetail.getWarnings());
        // The tutorial is set up again on every successful load, but the single-use key limits how
        // often it is shown.
        setupTutorial();
    }

    private void setupTutorial() {
        // Points at the fake booking button after a 200 ms delay; singleUse("tour_showcase") keeps
        // the library from showing it again once it has been dismissed under that key.
        new MaterialShowcaseView.Builder(this)
                .setTarget(findViewById(R.id.button_request_booking_fake))
                .setDismissText(getString(R.string.got_it))
                .setContentText(getString(R.string.tutorial_tour_detail))
                .setDelay(200)
                .singleUse("tour_showcase")
                .setDismissTextColor(ContextCompat.getColor(this, R.color.cyan))
                .show();
    }

    public void showTourBooking() {
        // ACTION_VIEW on the source URL hands the booking off to whatever app handles the link,
        // such as a browser.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(tourDetail.getSourceUrl()));
        startActivity(browserIntent);
    }

    @Override
    public void showLoginScreen() {
        Intent intent = new Intent(this, EmailConnectActivity.class);
        // The result comes back through onActivityResult with LOGIN_REQUEST_CODE.
        startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    private void setUpMapIfNeeded() {
        // The fragment must be present in the layout set in onCreate; getMapAsync calls onMapReady
        // later on.
        if (map == null) {
            SupportMapFragment supportMapFragment = ((SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map));
            supportMapFragment.getMapAsync(this);
        }

    }

    private void addMarker(TourDetail tourDetail) {
        // Returns without drawing when the map is not ready yet; onMapReady makes the call again.
        if (map == null) return;
        map.addMarker(new MarkerOptions().position(new LatLng(tourDetail.getLatitude(), tourDetail.getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker)));
        // Zoom 15 centers the camera on the tour's own coordinates, the same point as the marker.
        CameraUpdate tourLocationUpdate = CameraUpdateFactory.newLatLngZoom(
                new LatLng(tourDetail.getLatitude(), tourDetail.getLongitude()), 15.0f);
        map.moveCamera(tourLocationUpdate);
    }

    @OnClick(R.id.button_show_more)
    void onShowMoreClicked() {
        Intent intent = new Intent(this, InfoPopupActivity.class);

        // Parceler wraps the popup so it can travel as a Parcelable extra under the key
        // "popup_info".
        Parcelable wrappedInfo = Parcels.wrap(new PopupInfo(getString(R.string.about_tour_title), tourDetail.getDescription()));
        intent.putExtra("popup_info", wrappedInfo);
        startActivity(intent);
    }

    @OnClick(R.id.button_map)
    void onMapClicked() {
        Intent intent = new Intent(this, AddressMapActivity.class);
        // The meeting location is passed as the first address line alongside the tour's
        // coordinates, under the key "hotel_address".
        Address address = new Address();
        address.setLatitude(tourDetail.getLatitude());
        address.setLongitude(tourDetail.getLongitude());
        address.setAddressLine1(tourDetail.getMeetingLocation());

        Parcelable wrappedAddress = Parcels.wrap(address);
        intent.putExtra("hotel_address", wrappedAddress);

        startActivity(intent);
    }

    @OnClick(R.id.button_try_again)
    void onTryAgainButtonClicked() {
        // Repeats the original load using the same inherited id.
        getEntityDetail(id);
    }

    @OnClick(R.id.button_request_booking)
    void onRequestBookingClick() {
        // Tracking is sent before booking opens; this path has no login check.
        trackBookingRequest();
        showTourBooking();
    }

    private void trackBookingRequest() {
        // Sent as the Google Analytics event value, while the other three trackers receive only
        // the event name and entity type.
        int engagementPoint = 1;

        //ga tracking
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(getGAEntityTypeToTrack())
                .setAction("Request Booking")
                .setValue(engagementPoint)
                .build());

        //goru tracking
        contestEventInteractor.sendEvent(new ContestEvent.Builder("request_booking")
                .addParam("entity_type", getEntityTypeToTrack())
                .build());

        //appsflyer tracking
        Map<String, Object> eventValue = new HashMap<String, Object>();
        // getEntityTypeToTrack returns "visit", so the AppsFlyer and Firebase events carry
        // entity_type "visit".
        eventValue.put("entity_type", getEntityTypeToTrack());
        AppsFlyerLib.getInstance().trackEvent(this, "request_booking", eventValue);

        //firebase tracking
        Bundle params = new Bundle();
        params.putString("entity_type", getEntityTypeToTrack());
        FirebaseAnalytics.getInstance(this).logEvent("request_booking", params);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        // Covers the case where the detail loaded before the map: showDetail skipped the marker,
        // so it is drawn here.
        if (tourDetail != null) addMarker(tourDetail);
    }
}
