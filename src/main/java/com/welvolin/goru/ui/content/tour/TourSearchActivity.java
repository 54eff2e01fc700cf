package com.welvolin.goru.ui.content.tour;

import com.welvolin.goru.data.model.EntityType;
import com.welvolin.goru.ui.base.BaseEntitySearchActivity;

/**
 * Search screen of the section, opened by its Section.getSearchIntent.
 */
public class TourSearchActivity extends BaseEntitySearchActivity {

    /**
     * Restricts the shared search screen to tours, passed as EntityType's int value.
     */
    @Override
    protected int getEntityType() {
        return EntityType.TOUR.intValue();
    }

    @Override
    protected String getScreenName() {
        return "Tour Search";
    }
}
