/*
 * Shows one deal's detail screen. It loads the deal for the inherited `id` through
 * DealDetailInteractor, then showDetail fills the views, the outlet map markers, the scarcity
 * label and the user's remaining count. Redemption goes through DealRedeemInteractor: a pending
 * result opens VerifyRedemptionActivity for a result, and an immediate or verified success shows
 * the success screen and raises the locally held redemption count. The map arrives asynchronously,
 * so markers are placed by whichever of showDetail or onMapReady runs second. The `dealDetail`
 * field is the state most handlers read, and it stays null until the first load succeeds.
 */
package com.welvolin.goru.ui.content.deal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rey.material.widget.ProgressView;
import com.welvolin.goru.R;
import com.welvolin.goru.common.exception.RedemptionNotVerifiedException;
import com.welvolin.goru.common.util.DateHelper;
import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.Brand;
import com.welvolin.goru.data.model.ContestEvent;
import com.welvolin.goru.data.model.DealDetail;
import com.welvolin.goru.data.model.EntityType;
import com.welvolin.goru.data.model.Outlet;
import com.welvolin.goru.data.model.PopupInfo;
import com.welvolin.goru.data.model.Redemption;
import com.welvolin.goru.interactor.entity.deal.DealDetailInteractor;
import com.welvolin.goru.interactor.entity.deal.DealRedeemInteractor;
import com.welvolin.goru.interactor.user.UserInteractor;
import com.welvolin.goru.ui.base.BaseDetailActivity;
import com.welvolin.goru.ui.content.deal.redeem.RedeemSuccessActivity;
import com.welvolin.goru.ui.content.deal.redeem.VerifyRedemptionActivity;
import com.welvolin.goru.ui.custom.BackdropSliderView;
import com.welvolin.goru.ui.misc.InfoPopupActivity;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.parceler.Parcels;
import org.threeten.bp.LocalDateTime;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class DealDetailActivity extends BaseDetailActivity
        implements OnMapReadyCallback {

    /**
     * Request code for the verification screen; onActivityResult matches it, together with
     * RESULT_OK, to treat the verification as a completed redemption.
     */
    private static final int VERIFY_REDEMPTION_REQUEST_CODE = 0;
    @Bind(R.id.text_top_title)
    TextView titleTextView;
    @Bind(R.id.text_short_description)
    TextView shortDescriptionTextView;
    @Bind(R.id.text_top_exp)
    TextView topExpTextView;
    @Bind(R.id.text_exp)
    TextView expTextView;
    @Bind(R.id.text_website)
    TextView websiteTextView;
    @Bind(R.id.text_description)
    TextView descriptionTextView;
    @Bind(R.id.text_show_all_outlet)
    TextView showAllOutletsTextView;
    @Bind(R.id.text_outlet_address)
    TextView outletAddressTextView;
    @Bind(R.id.text_outlet_phone)
    TextView outletPhoneTextView;
    @Bind(R.id.text_redemptions_left)
    TextView redemptionsLeftTextView;
    @Bind(R.id.view_error)
    View errorView;
    @Bind(R.id.view_loading)
    View loadingView;
    @Bind(R.id.progress_loading)
    ProgressView progressView;
    @Bind(R.id.button_flash)
    Button flashButton;
    @Bind(R.id.text_toolbar_title)
    TextView toolbarTitleTextView;
    @Bind(R.id.slider_backdrop)
    BackdropSliderView backdropSlider;
    @Bind(R.id.image_outlet_phone)
    View phoneIconView;
    @Bind(R.id.text_price)
    TextView priceTextView;

    @Inject
    DealDetailInteractor dealDetailInteractor;

    @Inject
    DealRedeemInteractor dealRedeemInteractor;

    @Inject
    UserInteractor userInteractor;

    /**
     * Set by showDetail and read by click handlers, the entity getters and onRedemptionSuccess,
     * which changes it in place. It is null until a load succeeds.
     */
    DealDetail dealDetail;
    /**
     * Assigned only in onMapReady; until then setupMarkersForStores returns without adding
     * markers.
     */
    private GoogleMap map;

    // We will need that for Google Appindex
    private GoogleApiClient client;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setUpMapIfNeeded, which looks up the map fragment by id in
        // this layout, and before the bound views below are touched.
        setContentView(R.layout.activity_offer_detail);
        setUpMapIfNeeded();
        setTitle("");
        startAlphaAnimation(toolbarTitleTextView, 0, View.INVISIBLE);
        // Hidden until the detail tells whether redemption is needed
        flashButton.setVisibility(View.GONE);

        // `id` is not declared in this class, so it comes from BaseDetailActivity; the request
        // starts here and its result lands later on the UI scheduler.
        getEntityDetail(id);
        // Built here but only connected in onStart and disconnected in onStop.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    @Override
    protected String getScreenName() {
        return "Offer Detail";
    }

    @Override
    protected String getEntityTypeToTrack() {
        return "coupon";
    }

    @Override
    protected void getEntityDetail(Integer id) {
        // Shows the loading overlay and hides any earlier error view, so a retry from the error
        // state starts clean.
        showLoadingScreen();

        // Anonymous users leave this null, so the detail is requested without a user id.
        Integer userId = null;
        if (userInteractor.isLoggedIn()) {
            userId = userInteractor.get().getUserId();
        }

        // The fetch runs on the worker scheduler and results are delivered on the UI scheduler;
        // bindUntilEvent(DESTROY) drops the subscription so neither callback touches views after
        // the activity is destroyed.
        dealDetailInteractor.getDealDetail(id, userId).subscribeOn(workerScheduler)
                .observeOn(uiScheduler)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(dealDetail -> {
                    hideLoadingScreen();
                    showDetail(dealDetail);
                }, throwable -> {
                    // On failure the loading view stays up and askUserToTryAgain swaps its spinner
                    // for the error view; the try-again click calls this method again.
                    showMessage(throwable.getMessage());
                    askUserToTryAgain();
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An OK result from the verification screen completes the same way as an immediate SUCCESS
        // state in onRedemptionRequested: success screen first, then the local count update.
        if (requestCode == VERIFY_REDEMPTION_REQUEST_CODE && resultCode == RESULT_OK) {
            showRedeemSuccess();
            onRedemptionSuccess();
        } else if (requestCode == 100 && resultCode == RESULT_OK) {

            // Reload the detail of the deal
            // and update the interaction accordingly.
            getEntityDetail(id);
        }
    }

    /**
     * Updates the count locally instead of refetching. For example, with 2 redemptions allowed per
     * user and 1 used, the count becomes 2, the displayed remaining drops to 0 and the flash
     * button is hidden.
     */
    private void onRedemptionSuccess() {
        // Refresh detail page after a successful redemption
        // by manually updating the Deal's redemption count
        if (dealDetail == null) {
            // The detail is still loading and will arrive with the current count.
            return;
        }
        dealDetail.setNoOfRedemptionOfCurrentUser(
                dealDetail.getNoOfRedemptionOfCurrentUser() + 1);
        // Re-rendering with the same object reapplies every view rule, including the scarcity
        // label and the start-date check.
        showDetail(dealDetail);
        updateDetailForCurrentUser();
    }

    @Override
    protected String getEntityDescription() {
        return dealDetail.getDescription();
    }

    @Override
    protected String getEntityTitle() {
        return dealDetail.getTitle();
    }

    @Override
    protected String getEntityImageUrl() {
        // Falls back to a fixed logo URL when the deal has no image, so the base class never gets
        // an empty image URL from here.
        return !TextUtils.isEmpty(dealDetail.getImage()) ? dealDetail.getImage() : "http://deals-app.example/static/aws/app+logo.png";
    }

    @Override
    protected int getEntityId() {
        return dealDetail.getId();
    }

    @Override
    protected int getEntityTypeId() {
        return EntityType.DEAL.intValue();
    }

    /**
     * Renders every part of the screen from one DealDetail and stores it as the current deal. It
     * is called after each load and after a local count update, so each branch must be safe to run
     * again on the same views.
     */
    public void showDetail(DealDetail dealDetail) {
        this.dealDetail = dealDetail;

        // Set image
        List<String> images = new ArrayList<>();
        // The backdrop slider takes a list; here it always holds exactly one entry, the deal
        // image.
        images.add(dealDetail.getImage());
        backdropSlider.bind(images);

        toolbarTitleTextView.setText(dealDetail.getTitle());
        titleTextView.setText(dealDetail.getTitle());

        shortDescriptionTextView.setText(dealDetail.getTagline());
        topExpTextView.setText(DateHelper.getDateAsString(dealDetail.getClaimEndTime()));
        expTextView.setText(DateHelper.getDateAsString(dealDetail.getClaimEndTime()));
        Brand brand = dealDetail.getBrand();
        if (brand != null) {
            websiteTextView.setText(brand.getWebsite());
        }


        descriptionTextView.setText(dealDetail.getDescription());

        // The outlet count is formatted into the label even when it is zero.
        showAllOutletsTextView.setText(String.format(getString(R.string.show_all_outlets),
                dealDetail.getOutlets().size()));
        // With no outlets, the address, phone and phone icon are hidden. Nothing in this method
        // sets them visible again.
        if (dealDetail.getOutlets().size() > 0) {
            Outlet firstOutlet = dealDetail.getOutlets().get(0);
            outletAddressTextView.setText(firstOutlet.getOutletName() + "\n" +
                    firstOutlet.getOutletAddress());
            outletPhoneTextView.setText(firstOutlet.getOutletPhoneNumber());
        } else {
            outletAddressTextView.setVisibility(View.GONE);
            outletPhoneTextView.setVisibility(View.GONE);
            phoneIconView.setVisibility(View.GONE);
        }

        // bookmarkToggleButton belongs to the base class and may be null, so it is hidden only
        // when present.
        if (bookmarkToggleButton != null) {
            bookmarkToggleButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(dealDetail.getRedeemButtonTitle())) {
            flashButton.setText(dealDetail.getRedeemButtonTitle());
        }

        // The button is shown only for deals that need redemption, and the tutorial is requested
        // on each such render; its singleUse key keeps it from showing more than once.
        if (!dealDetail.isNoNeedToRedeem()) {
            flashButton.setVisibility(View.VISIBLE);
            setupTutorial();
        }

        // No markers are placed while the map is not ready.
        setupMarkersForStores(dealDetail.getOutlets());

        // Chooses the scarcity label. For example, with a limit of 500 and 500 taken the label is
        // "snapped up"; with 450 taken, 50 remain (<100), giving "going fast"; with a limit of
        // 1000 and 100 taken, 900 remain and the text is cleared.
        if (dealDetail.isUnlimitedRedemption()) {
            priceTextView.setVisibility(View.GONE);
        } else if (dealDetail.getTotalRedemption() >= dealDetail.getLimitRedemption()) {
            priceTextView.setText(R.string.snapped_up);
            priceTextView.setTextColor(ContextCompat.getColor(this, R.color.red_dark));
        } else if (dealDetail.getLimitRedemption() - dealDetail.getTotalRedemption() < 100) {
            priceTextView.setText(R.string.going_fast);
            priceTextView.setTextColor(ContextCompat.getColor(this, R.color.cyan));
        } else {
            priceTextView.setText("");
        }
        /*
         * Disable the widget if today is before start date.
         */
        if (dealDetail.getValidityStartTime() != null &&
                dealDetail.getValidityStartTime().isAfter(LocalDateTime.now())) {
            // A deal whose validity starts in the future keeps the button visible but disabled and
            // greyed. This method has no branch that enables it again.
            flashButton.setEnabled(false);
            flashButton.setTextColor(ContextCompat.getColor(this, R.color.grey_light));
            flashButton.setBackgroundColor(ContextCompat.getColor(this, R.color.cyan_light));
        }

        // Runs last so its hide rule for the button wins over the visibility set above.
        updateDetailForCurrentUser();
    }

    /**
     * Adds one marker per outlet and moves the camera to the bounds of all outlet positions with
     * zero padding. The empty-list guard matters because LatLngBounds.Builder.build throws when no
     * point was included.
     */
    private void setupMarkersForStores(List<Outlet> outlets) {
        if (outlets.size() == 0 || map == null) {
            return;
        }

        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (Outlet outlet : outlets) {
            map.addMarker(new MarkerOptions().position(new LatLng(outlet.getLatitude(),
                    outlet.getLongitude()))
                    .title(outlet.getOutletName()).icon(BitmapDescriptorFactory.fromResource(
                            R.drawable.ic_marker)));
            boundsBuilder.include(new LatLng(outlet.getLatitude(), outlet.getLongitude()));
        }
        LatLngBounds bounds = boundsBuilder.build();
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
    }

    private void setupTutorial() {
        // Highlights the view with id button_request_booking_fake after a 200 ms delay.
        // MaterialShowcaseView records the "deal_showcase" key so that later calls do not show it
        // again.
        new MaterialShowcaseView.Builder(this)
                .setTarget(findViewById(R.id.button_request_booking_fake))
                        .setDismissText(getString(R.string.got_it))
                        .setContentText(getString(R.string.tutorial_deal_detail))
                        .setDelay(200)
                        .singleUse("deal_showcase")
                        .setDismissTextColor(ContextCompat.getColor(this, R.color.cyan))
                        .show();
    }

    @Override
    public List<Object> getModules() {
        // Supplies DealModule as the Dagger module list for this screen.
        return Arrays.asList(new DealModule());
    }

    @Override
    public void showLoadingScreen() {
        // The error view is made INVISIBLE rather than GONE, so it keeps its place in the layout
        // while the spinner shows.
        loadingView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideLoadingScreen() {
        // Only the outer loading view is hidden; the spinner and error views inside it keep
        // whatever state they last had.
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void askUserToTryAgain() {
        // The loading view stays visible, so the error view replaces only the spinner.
        errorView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
    }

    public void showRedeemSuccess() {
        Intent intent = new Intent(this, RedeemSuccessActivity.class);
        // The current deal is wrapped with Parceler so the success screen can read it from the
        // "offer" extra.
        intent.putExtra("offer", Parcels.wrap(dealDetail));
        startActivity(intent);
    }

    public void showVerifyPasscodeView(Redemption redemption) {
        Intent intent = new Intent(this, VerifyRedemptionActivity.class);
        intent.putExtra("redemption", Parcels.wrap(redemption));
        // Started for a result so onActivityResult learns whether verification succeeded.
        startActivityForResult(intent, VERIFY_REDEMPTION_REQUEST_CODE);
    }

    /**
     * Shows the smaller of the user's remaining allowance and the deal's remaining stock. For
     * example, 3 per user with 1 used gives 2; a limit of 100 with 99 taken gives 1; so "1 left"
     * is shown and the button stays.
     */
    public void updateDetailForCurrentUser() {
        if (dealDetail.isUnlimitedRedemption()) {
            redemptionsLeftTextView.setVisibility(View.GONE);
        } else {

            // Should hide the button if user has redeemed the amount in the first place
            int redemptionLeftOfCurrentUser =
                    dealDetail.getNoOfRedemptionPerUser() - dealDetail.getNoOfRedemptionOfCurrentUser();
            int totalRedemptionLeft = dealDetail.getLimitRedemption() - dealDetail.getTotalRedemption();
            int redemptionLeftToDisplay = Math.min(totalRedemptionLeft, redemptionLeftOfCurrentUser);
            // A negative remaining count, for example when more than the limit has been taken, is
            // clamped to 0 for both the plural choice and the text.
            String redemptionsLeftFormat = getResources().getQuantityString(R.plurals.redemptions_left_format,
                    Math.max(redemptionLeftToDisplay, 0));

            redemptionsLeftTextView.setText(String.format(redemptionsLeftFormat,
                    Math.max(redemptionLeftToDisplay, 0)));

            if (redemptionLeftToDisplay <= 0) {
                // INVISIBLE keeps the button's space in the layout. This method only hides the
                // button and never shows it again.
                flashButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * getMapAsync calls back onMapReady later, so markers cannot be placed until then.
     */
    private void setUpMapIfNeeded() {
        // Do a null check to confirm that we have not already instantiated the map.
        if (map == null) {
            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map))
                    .getMapAsync(this);
        }
    }

    @OnClick(R.id.layout_try_again)
    void onTryAgainButtonClicked() {
        getEntityDetail(id);
    }

    @OnClick(R.id.text_show_all_outlet)
    void onShowMoreOutletClick() {
        Intent intent = new Intent(this, OutletListActivity.class);
        // The outlet list is wrapped with Parceler for OutletListActivity under the "outlet_list"
        // extra.
        intent.putExtra("outlet_list", Parcels.wrap(dealDetail.getOutlets()));
        startActivity(intent);
    }

    @OnClick(R.id.text_show_more)
    void onShowMoreClick() {
        Intent intent = new Intent(this, InfoPopupActivity.class);
        intent.putExtra("popup_info", Parcels.wrap(new PopupInfo(
                getString(R.string.about), dealDetail.getDescription())));
        startActivity(intent);
    }

    @OnClick(R.id.text_terms_and_conditions)
    void onTermsAndConditionsClick() {
        Intent intent = new Intent(this, InfoPopupActivity.class);
        intent.putExtra("popup_info", Parcels.wrap(new PopupInfo(
                getString(R.string.terms_and_conditions), dealDetail.getTermsAndConditions())));
        startActivity(intent);
    }

    @OnClick(R.id.layout_map)
    void onMapClick() {
        Intent intent = new Intent(this, OutletMapActivity.class);
        // OutletMapActivity must read the deal from this exact extra key.
        intent.putExtra("com.starthub.goru.ui.offer.detail.outlet.outletmapactivity.offer_key",
                Parcels.wrap(dealDetail));
        startActivity(intent);
    }

    @OnClick(R.id.button_flash)
    void onFlashButtonClicked() {
        // The redeem events are sent on every tap, whatever the login state or the outcome of the
        // redemption.
        onRedemptionRequested();
        trackAFCouponRedeem();
    }

    private void onRedemptionRequested() {
        // Anonymous users are sent to the login screen and no redeem request is made.
        if (!userInteractor.isLoggedIn()) {
            showLoginScreen();
        } else {

            // We will call the API to redeem. There are few cases:
            // 1. Success. We show Redemption Success Screen.
            // 2. Not verified. We show Verify Redemption Screen.
            // 3. Error, show a message and stay on the Detail Screen.
            showProgressIndicator();
            // The deal id and user id are sent as strings.
            dealRedeemInteractor.redeem(String.valueOf(id), String.valueOf(userInteractor.get().getUserId()))
                    .subscribeOn(workerScheduler)
                    .observeOn(uiScheduler)
                    .subscribe(redemptionGoruResponse -> {
                        hideProgressIndicator();
                        // A state other than PENDING or SUCCESS only hides the progress indicator
                        // and leaves the screen as it is.
                        if (redemptionGoruResponse.getData().getState() ==
                                Redemption.State.PENDING_STATE) {
                            showVerifyPasscodeView(redemptionGoruResponse.getData());
                        } else if (redemptionGoruResponse.getData().getState() == Redemption.State.SUCCESS_STATE) {
                            showRedeemSuccess();
                            onRedemptionSuccess();
                        }
                    }, throwable -> {
                        hideProgressIndicator();
                        // A not-verified failure carries the Redemption to verify, so it leads to
                        // the verification screen rather than an error message.
                        if (throwable instanceof RedemptionNotVerifiedException) {
                            showVerifyPasscodeView(((RedemptionNotVerifiedException) throwable).getRedemption());
                        } else {
                            showMessage(throwable.getMessage());
                        }
                    });
        }
    }

    private void trackAFCouponRedeem() {
        // Sends a Google Analytics event in category "Coupon" with action "Redeem Entity" and
        // value 3.
        tracker.send(new HitBuilders.EventBuilder().setCategory("Coupon").setAction("Redeem Entity").setValue(3).build());
        // Send the redeem event for the contest
        ContestEvent contestEvent = new ContestEvent.Builder("redeem_entity").build();
        contestEventInteractor.sendEvent(contestEvent);
        // Appsflyer track coupon redemption
        Map<String, Object> eventValue = new HashMap<>();
        // The AppsFlyer event carries an empty value map; the Firebase event below likewise logs
        // with an empty bundle.
        AppsFlyerLib.getInstance().trackEvent(this, "redeem_entity", eventValue);

        // Firebase track coupon redemption
        Bundle params = new Bundle();
        FirebaseAnalytics.getInstance(this).logEvent("redeem_entity", params);
    }

    /**
     * Builds the App Indexing view action for this screen.
     */
    public Action getIndexApiAction() {
        // Builds a view action with completed status; the same action is built for both start and
        // end of the indexing session.
        Thing object = new Thing.Builder()
                .setName("DealDetail Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder("http://schema.org/ViewAction")
                .setObject(object)
                .setActionStatus("http://schema.org/CompletedActionStatus")
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The client connects before the indexing session starts; onStop ends the session before
        // disconnecting, in the reverse order.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // If the deal arrived before the map, markers are placed now; otherwise showDetail places
        // them when the deal arrives.
        map = googleMap;
        if (dealDetail != null) {
            setupMarkersForStores(dealDetail.getOutlets());
        }
    }
}
