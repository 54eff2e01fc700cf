package com.welvolin.goru.ui.content.citytour;

import android.os.Bundle;

import com.welvolin.goru.R;
import com.welvolin.goru.common.annotation.ForCityTour;
import com.welvolin.goru.data.model.EntityType;
import com.welvolin.goru.data.model.filter.Filter;
import com.welvolin.goru.data.model.sortby.Sort;
import com.welvolin.goru.ui.base.BaseMashupDetailActivity;
import com.welvolin.goru.ui.base.MashupDetailModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Mashup list of the "citytour" section, with the section's filter bar and sort menu.
 */
public class CityTourMashupDetailActivity extends BaseMashupDetailActivity {

    @Inject @ForCityTour List<Sort> sorts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mashup_detail);
        showLoadingView();
    }

    @Override
    protected String getScreenName() {
        return "City Tour - " + getTitle().toString();
    }

    @Override
    protected int getEntityType() {
        return EntityType.CITY_TOUR.intValue();
    }

    @Override
    protected List<Sort> sorts() {
        return sorts;
    }

    @Override
    protected List<Filter> filters() {
        return new ArrayList<>();
    }

    @Override
    protected String getSectionName() {
        return "citytour";
    }

    @Override
    public List<Object> getModules() {
        return Arrays.asList(new MashupDetailModule());
    }
}
