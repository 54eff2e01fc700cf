/*
 * Shows a searchable list of countries and returns the chosen one to the calling activity.
 * onCreate binds the views, sets up the list, and loads Country.getCountryList into the adapter.
 * The search box in the options menu feeds a debounced filter that always works over the full
 * list. Tapping a row puts the country's name and phone code into the result Intent as
 * "country_name" and "country_code", sets RESULT_OK and closes the screen.
 */
package com.welvolin.goru.ui.figo.verify;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.support.v7.widget.RxSearchView;
import com.welvolin.goru.R;
import com.welvolin.goru.data.model.Country;
import com.welvolin.goru.ui.base.BaseActivity;
import com.welvolin.goru.ui.custom.DividerItemDecoration;
import com.welvolin.goru.ui.figo.explore.FigoModule;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SearchCountryActivity extends BaseActivity {

    private static final String TAG = "SearchCountry";

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.list_country)
    RecyclerView countryListView;

    private LinearLayoutManager layoutManager;
    private CountryFigoListAdapter countryFigoListAdapter;
    /**
     * The current filtered subset, rebuilt on every search and handed to the adapter.
     */
    List<Country> countryList;

    /**
     * The full unfiltered list, kept so each search starts from all countries rather than from the
     * previous result.
     */
    List<Country> originalCountryList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_country);
        ButterKnife.bind(this);

        // custom toolbar
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initUi();
        getListCountry();
    }

    private void initUi() {
        layoutManager = new LinearLayoutManager(this);
        countryListView.setLayoutManager(layoutManager);
        Drawable divider = ContextCompat.getDrawable(this, R.drawable.divider_plan);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(divider);
        countryListView.addItemDecoration(dividerItemDecoration);
        // With clipToPadding off, rows scroll into the RecyclerView's padding area instead of
        // being cut off at its edge.
        countryListView.setClipToPadding(false);
    }

    private void getListCountry(){
        loadData(Country.getCountryList(this));
    }

    private void loadData(List<Country> mListCountry) {
        Log.v(TAG, "Size " + mListCountry.size());
        originalCountryList = mListCountry;
        // An adapter is created only for a non-empty list, so with no countries the list view is
        // left without one.
        if (mListCountry.size() > 0) {
            countryFigoListAdapter = new CountryFigoListAdapter(mListCountry, new CountryFigoListAdapter.OnItemSelectedListener() {
                @Override
                public void onItemSelected(Country mCountry) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("country_name", mCountry.getCountryName());
                    returnIntent.putExtra("country_code", mCountry.getPhoneCode());
                    setResult(Activity.RESULT_OK,returnIntent);
                    finish();
                }
            });

            // loadData is reached from onCreate on the main thread, where runOnUiThread runs the
            // Runnable at once instead of posting it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    countryListView.setAdapter(countryFigoListAdapter);
                }
            });
        }
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public List<Object> getModules() {
        return Arrays.<Object>asList(new FigoModule());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);

        // Get the SearchView and set the searchable configuration
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = null;
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }
        // Expands the search field as soon as the menu is built, so the user can type without
        // first tapping the search icon.
        searchView.onActionViewExpanded();
        // debounce waits until the query has been unchanged for 400 ms, so typing "ger" quickly
        // filters once for "ger" rather than for "g", "ge" and "ger". Debounce emits on a
        // background scheduler, so observeOn moves the call back to the main thread, where the
        // adapter may be touched.
        RxSearchView.queryTextChanges(searchView)
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        filter(charSequence.toString());
                    }
                });
        searchView.setQueryHint(getString(R.string.search_for_country));

        return super.onCreateOptionsMenu(menu);
    }

    @DebugLog
    private void filter(String text) {
        countryList = new ArrayList<>();
        String lowerText = text.toLowerCase();
        // Matching is a case-insensitive substring test: "LAN" becomes "lan" and matches "Finland"
        // and "Poland". An empty query matches every country and so restores the full list.
        for (Country country : originalCountryList) {
            //if the existing elements contains the search input
            if (country.getCountryName().toLowerCase().contains(lowerText)) {
                countryList.add(country);
            }
        }
        countryFigoListAdapter.setCountryList(countryList);
    }

}
