package com.welvolin.goru.ui.base;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.trello.rxlifecycle.ActivityEvent;
import com.welvolin.goru.R;
import com.welvolin.goru.data.model.Entity;
import com.welvolin.goru.interactor.mashup.MashupDetailInteractor;
import com.welvolin.goru.ui.custom.EntitySearchRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Search over the entities of one section: each change of the typed text asks the server for the
 * section's entities matching it and narrows them by name; a result opens its detail screen.
 */
public abstract class BaseEntitySearchActivity extends BaseActivity {

    private static final String SEARCH_QUERY_KEY = "search";

    @Bind(R.id.input_search)
    EditText searchEditText;
    @Bind(R.id.list_search)
    EntitySearchRecyclerView searchRecyclerView;
    @Bind(R.id.text_no_result)
    View noResultView;

    @Inject
    MashupDetailInteractor mashupDetailInteractor;

    private Subscription searchSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entity_search);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mashupDetailInteractor.init(getEntityType(), null);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
        search("");
    }

    /**
     * Entity type (EntityType.intValue()) of the section searched.
     */
    protected abstract int getEntityType();

    @Override
    public List<Object> getModules() {
        return Arrays.<Object>asList(new MashupDetailModule());
    }

    private void search(String text) {
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        Map<String, Object> queryMap = new HashMap<>();
        if (!text.isEmpty()) {
            queryMap.put(SEARCH_QUERY_KEY, text);
        }
        searchSubscription = mashupDetailInteractor.getEntities(1, queryMap)
                .map(entities -> narrow(entities, text))
                .subscribeOn(workerScheduler)
                .observeOn(uiScheduler)
                .compose(this.<List<Entity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::showResults, errorHandleAction);
    }

    private static List<Entity> narrow(List<Entity> entities, String text) {
        List<Entity> results = new ArrayList<>();
        if (entities == null) {
            return results;
        }
        String lowerText = text.toLowerCase(Locale.getDefault());
        for (Entity entity : entities) {
            if (entity.getName() != null && entity.getName().toLowerCase(Locale.getDefault()).contains(lowerText)) {
                results.add(entity);
            }
        }
        return results;
    }

    private void showResults(List<Entity> entities) {
        searchRecyclerView.bind(entities);
        noResultView.setVisibility(entities.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
