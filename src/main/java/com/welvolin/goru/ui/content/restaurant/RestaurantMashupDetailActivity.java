/*
 * Dine section's mashup detail screen. BaseMashupDetailActivity does the loading and listing, and
 * this subclass supplies the injected dine filters and sorts, the entity type, and the screen and
 * section names.
 */
package com.welvolin.goru.ui.content.restaurant;

import android.os.Bundle;

import com.welvolin.goru.R;
import com.welvolin.goru.common.annotation.ForDine;
import com.welvolin.goru.data.model.EntityType;
import com.welvolin.goru.data.model.Mashup;
import com.welvolin.goru.data.model.filter.Filter;
import com.welvolin.goru.data.model.sortby.Sort;
import com.welvolin.goru.ui.base.BaseMashupDetailActivity;
import com.welvolin.goru.ui.base.MashupDetailModule;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Mashup list of the "dine" section, with the section's filter bar and sort menu.
 */
public class RestaurantMashupDetailActivity extends BaseMashupDetailActivity {

    /**
     * Qualified with ForDine so the dine-specific lists are injected; they reach the base class
     * through sorts() and filters().
     */
    @Inject @ForDine List<Filter> filters;
    @Inject @ForDine List<Sort> sorts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mashup_detail);
        // Shows the loading view right after the layout is set; hiding it is left to the base
        // class.
        showLoadingView();
    }

    @Override
    protected String getScreenName() {
        // Built from the current title, e.g. a title of Brunch gives "Dine - Brunch".
        return "Dine - " + getTitle().toString();
    }

    @Override
    protected int getEntityType() {
        // Deal mashups list deals; every other mashup type lists restaurants.
        return mashup.getMashupType() == Mashup.MashupType.DEAL ? EntityType.DEAL.intValue() : EntityType.RESTAURANT.intValue();
    }

    @Override
    protected List<Sort> sorts() {
        return sorts;
    }

    @Override
    protected List<Filter> filters() {
        return filters;
    }

    @Override
    protected String getSectionName() {
        return "dine";
    }

    @Override
    public List<Object> getModules() {
        return Arrays.asList(new MashupDetailModule());
    }
}
