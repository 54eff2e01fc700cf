/*
 * Lists the user's bookmarked entities on top of the shared entity-list activity. onCreate sets
 * the layout, connects the filter radio group and makes the first request. Before the results
 * reach the base bind, bind removes any entity whose available languages do not include the device
 * language. Picking a radio button adds a query interceptor that sets "entity_type" and then asks
 * for the first page again. The base query is an empty map, and getModules adds BookmarkModule to
 * supply the entity-list interactor.
 */
package com.welvolin.goru.ui.user;

import android.os.Bundle;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.welvolin.goru.R;
import com.welvolin.goru.data.model.Entity;
import com.welvolin.goru.data.model.EntityType;
import com.welvolin.goru.ui.base.BaseEntityListActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BookmarkListActivity extends BaseEntityListActivity {

    @Bind(R.id.radio_group_filter) RadioGroup filterRadioGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark_list);

        initUIComponents();
        // Runs after the listener is set, so the first load uses the base query with no
        // entity_type.
        requestEntities();
    }

    @Override
    protected String getScreenName() {
        return "Bookmark List";
    }

    private void initUIComponents() {
        filterRadioGroup.setOnCheckedChangeListener((group, checkedId) -> handleRadioButtonClicked(checkedId));
    }

    @Override
    protected Map<String, Object> queryMap() {
        return new HashMap<>();
    }

    @Override
    public void bind(List<Entity> entities) {
        String currentLanguage = getResources().getConfiguration().locale.getLanguage();
        // Android reports Indonesian with the legacy code "in"
        if (currentLanguage.equals("in")) {
            currentLanguage = "id";
        }

        // An explicit Iterator is used because removing inside a for-each loop would throw
        // ConcurrentModificationException. Entities are removed from the caller's list itself.
        for (Iterator<Entity> i = entities.iterator(); i.hasNext();) {
            Entity entity = i.next();
            // An entity with a null or empty language list is always removed. For example, with
            // the device in "en", an entity listing only "id" is dropped.
            if (entity.getAvailableLanguages() == null || entity.getAvailableLanguages().size() == 0
                    || !entity.getAvailableLanguages().contains(currentLanguage)) {
                i.remove();
            }
        }

        super.bind(entities);
    }

    private void handleRadioButtonClicked(int checkedId) {
        switch (checkedId) {
            case R.id.radio_all:
                // "All" puts a null entity_type value instead of leaving the key out.
                onFilterSelected(null);
                break;
            case R.id.radio_event:
                // The filter value is the entity type's integer code turned into a string.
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

    private void onFilterSelected(String entityType) {
        // A new interceptor is added on each selection, and the first page is requested again.
        addQueryMapInterceptor(queryMap -> queryMap.put("entity_type", entityType));
        requestFirstPage();
    }

    @Override
    public List<Object> getModules() {
        return Arrays.asList(new BookmarkModule());
    }
}
