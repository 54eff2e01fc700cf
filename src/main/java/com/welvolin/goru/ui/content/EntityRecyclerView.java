/*
 * Shows a vertical, white-backed list of entities and handles the adapter's bookmark toggles and
 * item clicks. Its injected fields are filled from the activity's object graph when the view is
 * attached to a window, so they are null before that. The adapter only exists after the first
 * bind, so appendEntities, restoreBookmarkState and stopLoading need bind to have run first.
 * Bookmark toggles go to the bookmark interactor off the main thread, and the icon is reverted
 * when the user is logged out or the request fails. Bookmark-change events from the RxBus are
 * mirrored into the adapter while the view stays attached.
 */
package com.welvolin.goru.ui.content;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.welvolin.goru.common.eventbus.RxBus;
import com.welvolin.goru.common.util.EntityUtils;
import com.welvolin.goru.data.Injector;
import com.welvolin.goru.data.model.ContestEvent;
import com.welvolin.goru.data.model.Entity;
import com.welvolin.goru.data.model.EntityBookmarkChanged;
import com.welvolin.goru.interactor.contest.ContestEventInteractor;
import com.welvolin.goru.interactor.user.BookmarkInteractor;
import com.welvolin.goru.interactor.user.RecentlyViewedEntitiesInteractor;
import com.welvolin.goru.interactor.user.UserInteractor;
import com.welvolin.goru.ui.authentication.EmailConnectActivity;
import com.trello.rxlifecycle.RxLifecycle;

import dagger.ObjectGraph;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Container view to house entity list.
 */
public class EntityRecyclerView extends RecyclerView implements EntityListAdapter.OnEntityBookmarkChangedListener,
        EntityListAdapter.OnEntityInteractionListener {

    /**
     * Filled by activityGraph.inject in onAttachedToWindow, so this and the other injected fields
     * stay null until the view is attached.
     */
    @Inject UserInteractor userInteractor;
    @Inject BookmarkInteractor bookmarkInteractor;
    @Inject RxBus rxBus;
    @Inject RecentlyViewedEntitiesInteractor recentlyViewedEntitiesInteractor;
    @Inject Tracker tracker;
    @Inject ContestEventInteractor contestEventInteractor;

    ObjectGraph objectGraph;

    private EntityListAdapter entityListAdapter;
    private LayoutManager layoutManager;
    /**
     * Kept so a listener set before the first bind can still be given to the adapter that bind
     * creates.
     */
    private EntityListAdapter.OnLoadMoreListener onLoadMoreListener;

    public EntityRecyclerView(Context context) {
        super(context);
        setUp(context);
    }

    public EntityRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp(context);
    }

    /**
     * May be called before or after bind; before bind, the stored listener is applied when the
     * adapter is created.
     */
    public void setOnLoadMoreListener(EntityListAdapter.OnLoadMoreListener onLoadMoreListener){
        this.onLoadMoreListener = onLoadMoreListener;
        if (entityListAdapter != null){
            entityListAdapter.setOnLoadMoreListener(onLoadMoreListener);
        }
    }

    /**
     * Called from both constructors, so the linear layout manager is set whether the view is built
     * in code or inflated from XML.
     */
    public void setUp(Context context) {
        layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);
        setBackgroundColor(Color.WHITE);
    }

    /**
     * The first call creates the adapter, with this view as its interaction and bookmark listener;
     * later calls reuse it, swap in the new list and scroll back to the top.
     */
    public void bind(List<Entity> contents) {
        if (entityListAdapter == null) {
            entityListAdapter = new EntityListAdapter(getContext(), this, this, contents);
            entityListAdapter.setOnEntityBookmarkChangedListener(this);
            entityListAdapter.setOnLoadMoreListener(onLoadMoreListener);
            setAdapter(entityListAdapter);
        } else {
            entityListAdapter.setData(contents);
            entityListAdapter.notifyDataSetChanged();
            scrollToPosition(0);
        }
    }

    /**
     * Requires a prior bind, since entityListAdapter is only created there.
     */
    public void appendEntities(List<Entity> entities){
        entityListAdapter.appendEntities(entities);
    }

    /**
     * Sets an entity's icon state in the adapter; used to undo a toggle the adapter has already
     * shown, and to apply bookmark changes received on the RxBus.
     */
    public void restoreBookmarkState(Entity entity, boolean bookmarked) {
        entityListAdapter.updateEntityBookmarkState(entity, bookmarked);
    }

    /**
     * Null or empty messages are ignored, so a response or exception without a message shows no
     * toast.
     */
    public void showMessage(String message) {
        if (!TextUtils.isEmpty(message))
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    public void showLoginScreen() {
        Intent intent = new Intent(getContext(), EmailConnectActivity.class);
        getContext().startActivity(intent);
    }

    /**
     * Tracking runs as soon as a bookmark is switched on, before the login check or the request
     * result is known; unbookmarking is not tracked.
     */
    @Override
    public void onEntityBookmarkChanged(Entity entity, boolean bookmarked) {
        if (bookmarked) {
            handleEntityBookmarked(entity);
            trackEntityBookmark(entity);
        } else {
            handleEntityUnbookmarked(entity);
        }
    }

    private void trackEntityBookmark(Entity entity){
        // The same value is sent as the Analytics event value and as Facebook's valueToSum.
        int engagementPoint = 3;
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(getGAEntityTypeToTrack(entity))
                .setAction("Bookmark Entity")
                .setValue(engagementPoint)
                .build());

        contestEventInteractor.sendEvent(new ContestEvent.Builder("bookmark_entity")
                .addParam("entity_type", getEntityTypeToTrack(entity))
                .build());

        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("entity_type", getEntityTypeToTrack(entity));

        AppsFlyerLib.getInstance().trackEvent(getContext(),
                "bookmark_entity",
                eventValue);

        // Firebase Analytics
        Bundle params = new Bundle();
        params.putString("entity_type", getEntityTypeToTrack(entity));
        FirebaseAnalytics.getInstance(getContext()).logEvent("bookmark_entity", params);

        // Facebook Analytics
        AppEventsLogger.newLogger(getContext()).logEvent("bookmark_entity", engagementPoint, params);

        // Firebase user property
        FirebaseAnalytics.getInstance(getContext()).setUserProperty("Bookmark", getEntityTypeToTrack(entity));
    }

    /**
     * Capitalises only the first letter, e.g. "dine" becomes "Dine" and "City Tour" stays "City
     * Tour"; an empty string is returned unchanged.
     */
    public String getGAEntityTypeToTrack(Entity entity){
        String entityTypeToTrack = getEntityTypeToTrack(entity);
        if (!TextUtils.isEmpty(entityTypeToTrack)){
            entityTypeToTrack = entityTypeToTrack.substring(0, 1).toUpperCase() + entityTypeToTrack.substring(1);
        }
        return entityTypeToTrack;
    }

    /**
     * Maps entity types to tracking labels, e.g. HOTEL to "stay" and DEAL to "offer"; any type not
     * listed gives "unknown".
     */
    private String getEntityTypeToTrack(Entity entity){
        switch (entity.getEntityType()){
            case EVENT:
                return "event";
            case GUIDE:
                return "guide";
            case HOTEL:
                return "stay";
            case RESTAURANT:
                return "dine";
            case TIP:
                return "tip";
            case DEAL:
                return "offer";
            case TOUR:
                return "visit";
            case CITY_TOUR:
                return "City Tour";
            default:
                return "unknown";
        }
    }

    private void handleEntityBookmarked(Entity entity) {
        // if the user is not logged in yet, toggle the bookmark icon and show login page
        if (!userInteractor.isLoggedIn()) {
            // The adapter has already shown the item as bookmarked, so it is set back to false
            // before the login screen opens.
            restoreBookmarkState(entity, false);
            showLoginScreen();
        } else {
            // The request runs on the IO scheduler and its results are handled on the main thread,
            // so the toast and the icon revert happen on the UI thread.
            bookmarkInteractor
                    .bookmark(entity)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        showMessage(response.getMessage());
                    }, throwable -> {
                        showMessage(throwable.getMessage());
                        // On failure, the icon shown as bookmarked is reverted to unbookmarked.
                        restoreBookmarkState(entity, false);
                    });
        }
    }

    public void handleEntityUnbookmarked(Entity entity) {
        // If user is not logged in yet, toggle the bookmark icon and show login page
        if (!userInteractor.isLoggedIn()) {
            // Reverted to true because the adapter has already cleared the icon.
            restoreBookmarkState(entity, true);
            showLoginScreen();
        } else {
            bookmarkInteractor
                    .unbookmark(entity)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        showMessage(response.getMessage());
                    }, throwable -> {
                        showMessage(throwable.getMessage());
                        // On failure, the icon the adapter cleared is set back to bookmarked.
                        restoreBookmarkState(entity, true);
                    });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!isInEditMode()) {
            // When no graph is found, the method returns before subscribing to the bus.
            ObjectGraph activityGraph = Injector.obtain(getContext());
            if (activityGraph == null) {
                return;
            }

            activityGraph.inject(this);
        }

        // RxLifecycle.bindView ends this subscription when the view detaches, and each new attach
        // subscribes again, so events are only applied while the view is on screen.
        rxBus.toObserverable()
                .filter(o -> (o instanceof EntityBookmarkChanged))
                .cast(EntityBookmarkChanged.class)
                .compose(RxLifecycle.bindView(this))
                .subscribe(entityBookmarkChanged -> {
                    restoreBookmarkState(entityBookmarkChanged.getEntity(), entityBookmarkChanged.isBookmarked());
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        objectGraph = null;
        super.onDetachedFromWindow();
    }

    private void showEntityDetail(Entity entity) {
        Context context = getContext();
        Intent intent = EntityUtils.getDetailIntent(context, entity);
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(int position, Entity entity) {
        // Opens the detail screen and then records the entity as recently viewed.
        showEntityDetail(entity);
        recentlyViewedEntitiesInteractor.add(entity);
    }

    public void stopLoading() {
        // Like appendEntities, this needs bind to have created the adapter first.
        entityListAdapter.stopLoading();
    }
}
