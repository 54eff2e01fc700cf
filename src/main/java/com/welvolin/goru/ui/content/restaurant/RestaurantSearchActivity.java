/*
 * Restaurant search screen: BaseEntitySearchActivity does the searching, and this subclass only
 * fixes the entity type to restaurants and sets the analytics screen name.
 */
package com.welvolin.goru.ui.content.restaurant;

import com.welvolin.goru.data.model.EntityType;
import com.welvolin.goru.ui.base.BaseEntitySearchActivity;

/**
 * Search screen of the section, opened by its Section.getSearchIntent.
 */
public class RestaurantSearchActivity extends BaseEntitySearchActivity {

    @Override
    protected int getEntityType() {
        return EntityType.RESTAURANT.intValue();
    }

    @Override
    protected String getScreenName() {
        return "Dine Search";
    }
}
