package com.welvolin.goru.ui.content.citytour;

import com.welvolin.goru.data.model.EntityType;
import com.welvolin.goru.ui.base.BaseEntitySearchActivity;

/**
 * Search screen of the section, opened by its Section.getSearchIntent.
 */
public class CityTourSearchActivity extends BaseEntitySearchActivity {

    @Override
    protected int getEntityType() {
        return EntityType.CITY_TOUR.intValue();
    }

    @Override
    protected String getScreenName() {
        return "City Tour Search";
    }
}
