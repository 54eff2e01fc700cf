/*
 * The page number lives in page, moves up in onLoadMore, and moves back down in onEntitiesError.
 * Whether a response replaces the list or is appended depends on that field. Only one request runs
 * at a time, since each new one cancels the previous subscription. The query map is rebuilt for
 * every request, and noMoreEntities stops load-more once a later page comes back empty.
 */
package com.welvolin.goru.ui.base;

import android.support.annotation.Nullable;
import android.view.View;

import butterknife.Bind;

import com.trello.rxlifecycle.ActivityEvent;
import com.welvolin.goru.R;
import com.welvolin.goru.common.util.QueryMapInterceptor;
import com.welvolin.goru.data.model.Entity;
import com.welvolin.goru.interactor.mashup.EntityListInteractor;
import com.welvolin.goru.ui.content.EntityListAdapter;
import com.welvolin.goru.ui.content.EntityRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Base of the screens showing a paged entity list: the first page is bound, later pages are
 * appended when the list scrolls to its end. The query of every page is queryMap() with each
 * interceptor applied.
 */
public abstract class BaseEntityListActivity extends LocationBasedActivity implements EntityListAdapter.OnLoadMoreListener {

    /**
     * Pages are numbered from 1.
     */
    protected static final int FIRST_PAGE = 1;

    @Bind(R.id.list_entity)
    protected EntityRecyclerView entityRecyclerView;
    @Nullable @Bind(R.id.view_loading)
    View loadingView;
    @Nullable @Bind(R.id.view_empty)
    View emptyView;
    @Nullable @Bind(R.id.view_error)
    View errorView;

    @Inject
    EntityListInteractor entityListInteractor;

    /**
     * The page that was last requested; bind and onEntitiesError read it to decide between
     * replacing and appending.
     */
    protected int page = FIRST_PAGE;
    /**
     * Set when a page after the first returns nothing; only requestFirstPage clears it.
     */
    private boolean noMoreEntities;
    /**
     * Held so that starting a new request cancels the previous one.
     */
    private Subscription entitiesSubscription;
    private final List<QueryMapInterceptor> queryMapInterceptors = new ArrayList<>();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Set after super has bound the views; before that, entityRecyclerView is null.
        entityRecyclerView.setOnLoadMoreListener(this);
    }

    protected abstract Map<String, Object> queryMap();

    protected void addQueryMapInterceptor(QueryMapInterceptor queryMapInterceptor) {
        queryMapInterceptors.add(queryMapInterceptor);
    }

    /**
     * Copies the subclass's map into a new HashMap, so interceptors change the copy and never the
     * subclass's map. Interceptors run in the order they were added, and each sees the changes
     * made by the ones before it.
     */
    private Map<String, Object> buildQueryMap() {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> baseMap = queryMap();
        if (baseMap != null) {
            map.putAll(baseMap);
        }
        for (QueryMapInterceptor queryMapInterceptor : queryMapInterceptors) {
            queryMapInterceptor.intercept(map);
        }
        return map;
    }

    protected void requestFirstPage() {
        page = FIRST_PAGE;
        noMoreEntities = false;
        showLoadingView();
        requestEntities();
    }

    protected void requestEntities() {
        // Cancelling the previous request keeps a late response, such as an old next page, from
        // being bound after a refresh.
        if (entitiesSubscription != null) {
            entitiesSubscription.unsubscribe();
        }
        // Captured because page can change before the response arrives.
        final int requestedPage = page;
        entitiesSubscription = entityListInteractor.getEntities(requestedPage, buildQueryMap())
                .subscribeOn(workerScheduler)
                .observeOn(uiScheduler)
                .compose(this.<List<Entity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(entities -> {
                    // Only an empty page after the first marks the end. An empty first page just
                    // shows the empty view, and scrolling can still ask for more later.
                    if (requestedPage > FIRST_PAGE && (entities == null || entities.isEmpty())) {
                        noMoreEntities = true;
                    }
                    // A null response is treated as an empty list.
                    bind(entities == null ? new ArrayList<>() : entities);
                }, this::onEntitiesError);
    }

    @Override
    public void onLoadMore() {
        if (noMoreEntities) {
            // stopLoading is posted rather than called directly, so it runs after the current
            // callback returns.
            entityRecyclerView.post(() -> entityRecyclerView.stopLoading());
            return;
        }
        // For example, with page 2 shown, reaching the end of the list requests page 3.
        page++;
        requestEntities();
    }

    public void bind(List<Entity> entities) {
        hideLoadingView();
        // The first page replaces the list and shows or hides the empty view. A later empty page
        // only stops the loading row, and a non-empty one is appended.
        if (page == FIRST_PAGE) {
            entityRecyclerView.bind(entities);
            if (emptyView != null) {
                emptyView.setVisibility(entities.isEmpty() ? View.VISIBLE : View.GONE);
            }
        } else if (entities.isEmpty()) {
            entityRecyclerView.stopLoading();
        } else {
            entityRecyclerView.appendEntities(entities);
        }
    }

    protected void onEntitiesError(Throwable throwable) {
        hideLoadingView();
        if (page == FIRST_PAGE) {
            if (errorView != null) {
                errorView.setVisibility(View.VISIBLE);
            }
        } else {
            // A failed later page rolls back the counter: if page 3 fails, page returns to 2, so
            // the next load-more asks for 3 again.
            page--;
            entityRecyclerView.stopLoading();
        }
        // Local state is restored before the shared handler reports the error.
        errorHandleAction.call(throwable);
    }

    protected void showLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    protected void hideLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Retrying always restarts from the first page and clears the end-of-list flag.
     */
    protected void onTryAgainClicked() {
        requestFirstPage();
    }
}
