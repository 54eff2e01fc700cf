/*
 * Shows the entity list for one home-screen mashup on top of BaseMashupDetailActivity and adds a
 * row of entity-type filter buttons. onCreate sets the layout, disables the buttons, hides parts
 * of the filter bar depending on mashup type, then sends the everything-near-me tracking events.
 * The buttons are switched on only when currentLocation emits a location. Picking one adds a query
 * interceptor that puts the matching entity_type value into the request and reloads the first
 * page, while empty sort and filter lists and false menu flags switch off the base class's own
 * menus.
 */
package com.welvolin.goru.ui.home;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.analytics.HitBuilders;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.welvolin.goru.R;
import com.welvolin.goru.data.model.ContestEvent;
import com.welvolin.goru.data.model.EntityType;
import com.welvolin.goru.data.model.Mashup;
import com.welvolin.goru.data.model.filter.Filter;
import com.welvolin.goru.data.model.sortby.Sort;
import com.welvolin.goru.ui.base.BaseMashupDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class HomeMashupDetailActivity extends BaseMashupDetailActivity {

    @Bind(R.id.radio_group_filter)
    RadioGroup filterRadioGroup;
    @Bind(R.id.section_filter)
    View filterSectionView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_mashup);

        // Must follow setContentView, since it reads views from the layout set just above.
        initUIComponents();

        trackEverythingNearMe();
    }

    private void trackEverythingNearMe() {
        // Only the everything-near-me mashup is tracked; the same event name goes to the analytics
        // tracker, the contest event interactor and the two analytics SDKs, the last two with an
        // empty map and bundle.
        if (mashup.getMashupType() == Mashup.MashupType.EVERYTHING_NEAR_ME) {
            tracker.send(new HitBuilders.EventBuilder().setCategory("Home")
                    .setAction("Everything Near Me List").setValue(1).build());

            String item = "everything_near_me_list";
            contestEventInteractor.sendEvent(new ContestEvent
                    .Builder(item)
                    .build());

            // AppsFly
            final String eventAppLen = "everything_near_me_list";
            final Map<String, Object> eventValue = new HashMap<String, Object>();
            AppsFlyerLib.getInstance().trackEvent(this, eventAppLen, eventValue);

            // Firebase
            Bundle params = new Bundle();
            FirebaseAnalytics.getInstance(this).logEvent(eventAppLen, params);
        }
    }

    @Override
    protected boolean locationRequired() {
        // Location is always required for everything-near-me; for other mashup types the base
        // class decides.
        return mashup.getMashupType() == Mashup.MashupType.EVERYTHING_NEAR_ME
                || super.locationRequired();
    }

    @Override
    protected String getScreenName() {
        // A title of "Beaches" yields "Home - Beaches".
        return "Home - " + getTitle().toString();
    }

    @Override
    protected int getEntityType() {
        return EntityType.UNKNOWN.intValue();
    }

    @Override
    protected List<Sort> sorts() {
        // Empty lists here give the base class no sort or filter choices from this screen.
        return new ArrayList<>();
    }

    @Override
    protected List<Filter> filters() {
        return new ArrayList<>();
    }

    @Override
    protected String getSectionName() {
        return "home";
    }

    private void initUIComponents() {
        showLoadingView();

        filterRadioGroup.setOnCheckedChangeListener((radioGroup, optionId) -> handleRadioButtonClicked(optionId));
        // disabled by default, enabled after location is retrieved
        for (int i = 0; i < filterRadioGroup.getChildCount(); i++) {
            filterRadioGroup.getChildAt(i).setEnabled(false);
        }

        // hide filter section unless everything near me or manual
        if (mashup.getMashupType() != Mashup.MashupType.EVERYTHING_NEAR_ME
                && mashup.getMashupType() != Mashup.MashupType.MANUAL) {
            // Removes the filter bar's height from the list's top padding so no gap is left where
            // the hidden bar was; e.g. a top padding of 112px with a 48px bar becomes 64px, and
            // left, right and bottom padding are set to 0.
            entityRecyclerView.setPadding(0, entityRecyclerView.getPaddingTop() - getResources().getDimensionPixelSize(R.dimen.filter_bar_height), 0, 0);
            filterSectionView.setVisibility(View.GONE);
        }

        // visit & guides options are hidden
        if (mashup.getMashupType() == Mashup.MashupType.EVERYTHING_NEAR_ME) {
            findViewById(R.id.radio_guides).setVisibility(View.GONE);
            findViewById(R.id.radio_visit).setVisibility(View.GONE);
        }
    }

    /**
     * Maps the checked button id to an entity type code passed as a string; All passes null as the
     * filter, and an id not listed here changes nothing and requests nothing.
     */
    private void handleRadioButtonClicked(int id) {
        switch (id) {
            case R.id.radio_all:
                onFilterSelected(null);
                break;

            case R.id.radio_event:
                onFilterSelected(String.valueOf(EntityType.EVENT.intValue()));
                break;

            case R.id.radio_dine:
                onFilterSelected(String.valueOf(EntityType.RESTAURANT.intValue()));
                break;

            case R.id.radio_visit:
                onFilterSelected(String.valueOf(EntityType.CITY_TOUR.intValue()));
                break;

            case R.id.radio_guides:
                onFilterSelected(String.valueOf(EntityType.GUIDE.intValue()));
                break;
        }
    }

    private void onFilterSelected(String filter) {
        // The lambda captures this filter value and writes it under the entity_type key;
        // requestFirstPage then reloads the list from its first page.
        addQueryMapInterceptor(queryMap -> queryMap.put("entity_type", filter));

        requestFirstPage();
    }

    @Override
    protected Observable<Location> currentLocation() {
        // Each location from the base stream switches on the filter buttons as a side effect and
        // passes through unchanged, so filtering stays unavailable until a location arrives.
        return super.currentLocation()
                .doOnNext(location -> enableUIFilter());
    }

    @Override
    public List<Object> getModules() {
        return Arrays.asList(new HomeModule());
    }

    protected void enableUIFilter() {
        for (int i = 0; i < filterRadioGroup.getChildCount(); i++) {
            filterRadioGroup.getChildAt(i).setEnabled(true);
        }
    }

    @Override
    protected boolean shouldShowToolbarMenu() {
        // Both menus are turned off; the sort and filter lists above are empty anyway.
        return false;
    }

    @Override
    protected boolean shouldShowFilterMenu() {
        return false;
    }
}
