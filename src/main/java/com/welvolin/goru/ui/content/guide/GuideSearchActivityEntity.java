/*
 * Sets the shared entity search screen to the GUIDE entity type and names the screen "Go Local
 * Search".
 */
package com.welvolin.goru.ui.content.guide;

import com.welvolin.goru.data.model.EntityType;
import com.welvolin.goru.ui.base.BaseEntitySearchActivity;

/**
 * Search screen of the section, opened by its Section.getSearchIntent.
 */
public class GuideSearchActivityEntity extends BaseEntitySearchActivity {

    @Override
    protected int getEntityType() {
        return EntityType.GUIDE.intValue();
    }

    @Override
    protected String getScreenName() {
        return "Go Local Search";
    }
}
