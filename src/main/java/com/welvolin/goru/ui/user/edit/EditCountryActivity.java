/*
 * Loads the country list from CountryService, shows the names in a ListView and, when one is
 * tapped, saves that country for the user by id and closes the screen. The countries field holds
 * the same entries in the same order as the adapter's names, which is how a tapped position maps
 * back to a Country. Both requests show the progress indicator, run on the worker scheduler and
 * are bound to the activity lifecycle.
 */
package com.welvolin.goru.ui.user.edit;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.Bind;

import com.welvolin.goru.R;
import com.welvolin.goru.data.api.CountryService;
import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.multilang.Country;
import com.welvolin.goru.interactor.user.UpdateUserInfoInteractor;
import com.welvolin.goru.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the countries from the API; picking one saves it as the user's country.
 */
public class EditCountryActivity extends BaseActivity {

    @Inject
    CountryService countryService;

    @Inject
    UpdateUserInfoInteractor updateUserInfoInteractor;

    @Bind(R.id.list_country)
    ListView countryListView;

    /**
     * Kept index-aligned with the adapter's names, so position i maps to countries.get(i). It is
     * refilled in place rather than replaced.
     */
    private final List<Country> countries = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_country);

        // Set before any data arrives. The adapter has no rows until showCountries runs, so
        // nothing can be tapped before the list is filled.
        countryListView.setOnItemClickListener((parent, view, position, id) ->
                onCountrySelected(countries.get(position)));
        loadCountries();
    }

    @Override
    protected String getScreenName() {
        return "Edit Country";
    }

    @Override
    public List<Object> getModules() {
        return null;
    }

    private void loadCountries() {
        showProgressIndicator();
        countryService.getCountries()
                .map(GoruResponse::getData)
                .subscribeOn(workerScheduler)
                .observeOn(uiScheduler)
                .compose(bindToLifecycle())
                .subscribe(this::showCountries, errorHandleAction);
    }

    private void showCountries(List<Country> countryList) {
        hideProgressIndicator();
        countries.clear();
        List<String> names = new ArrayList<>();
        // A null list leaves an empty adapter. Example: three countries give names at positions 0,
        // 1 and 2, matching countries.get(0), countries.get(1) and countries.get(2).
        if (countryList != null) {
            countries.addAll(countryList);
            for (Country country : countryList) {
                names.add(country.getName());
            }
        }
        countryListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    private void onCountrySelected(Country country) {
        showProgressIndicator();
        // Only the country's id is sent, and the user emitted on success is not read; the screen
        // just confirms and closes.
        updateUserInfoInteractor.updateCountry(country.getId())
                .subscribeOn(workerScheduler)
                .observeOn(uiScheduler)
                .compose(bindToLifecycle())
                .subscribe(user -> {
                    hideProgressIndicator();
                    showMessage(R.string.profile_updated);
                    finish();
                }, errorHandleAction);
    }
}
