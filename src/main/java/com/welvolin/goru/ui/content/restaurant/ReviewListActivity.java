/*
 * Pages through a restaurant's reviews from ChopeService into a list that grows at its end.
 * onCreate reads the restaurant id and expected count from the extras written by getIntent, sets a
 * plural title and requests the first page. The scroll listener and loadNextPage share the
 * loading, page and lastPageReached fields. Together these keep at most one request in flight and
 * advance the page only after a successful response.
 */
package com.welvolin.goru.ui.content.restaurant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.welvolin.goru.R;
import com.welvolin.goru.data.api.ChopeService;
import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.Review;
import com.welvolin.goru.ui.base.BaseActivity;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * All reviews of one restaurant, a page at a time; the next page loads when the list reaches its
 * end, until numReviews rows are shown or a page comes back empty.
 */
public class ReviewListActivity extends BaseActivity {
  public static final String RESTAURANT_ID_KEY = "restaurant_id";
  public static final String NUM_REVIEWS_KEY = "num_reviews";

  @Bind(R.id.list_review) RecyclerView reviewRecyclerView;

  @Inject ChopeService chopeService;

  int restaurantId;
  long numReviews;
  /**
   * Number of pages loaded so far; requests ask for page + 1, so the first request is page 1.
   */
  int page = 0;
  /**
   * Set while a request is in flight, so repeated scroll events do not start a second one.
   */
  boolean loading;
  boolean lastPageReached;
  List<Review> reviews = new ArrayList<>();
  ReviewAdapter adapter;

  /**
   * The extras written here are the ones onCreate reads; a missing id reads as 0.
   */
  public static Intent getIntent(Context context, Integer restaurantId, long numReviews) {
    Intent intent = new Intent(context, ReviewListActivity.class);
    intent.putExtra(RESTAURANT_ID_KEY, restaurantId);
    intent.putExtra(NUM_REVIEWS_KEY, numReviews);
    return intent;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_review_list);
    restaurantId = getIntent().getIntExtra(RESTAURANT_ID_KEY, 0);
    numReviews = getIntent().getLongExtra(NUM_REVIEWS_KEY, 0);
    // numReviews is narrowed to int only to pick the plural form, e.g. 1 selects the singular.
    setTitle(String.format(getResources().getQuantityString(R.plurals.review_num_format, (int) numReviews), numReviews));
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    reviewRecyclerView.setLayoutManager(layoutManager);
    adapter = new ReviewAdapter();
    reviewRecyclerView.setAdapter(adapter);
    reviewRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Fires on every scroll event once the last row is visible, e.g. with 20 reviews whenever
        // position 19 shows; loadNextPage filters out the repeats.
        if (layoutManager.findLastVisibleItemPosition() >= reviews.size() - 1) {
          loadNextPage();
        }
      }
    });
    loadNextPage();
  }

  @Override protected String getScreenName() {
    return "Dine Reviews";
  }

  @Override public List<Object> getModules() {
    return Arrays.<Object>asList(new RestaurantModule());
  }

  private void loadNextPage() {
    // The page > 0 term lets the first page load even when numReviews is 0; after that, e.g. with
    // 25 expected and 10 per page, loading stops once the list holds 30.
    if (loading || lastPageReached || (page > 0 && reviews.size() >= numReviews)) {
      return;
    }
    loading = true;
    chopeService.getReviews(restaurantId, page + 1)
        .map(GoruResponse::getData)
        .subscribeOn(workerScheduler)
        .observeOn(uiScheduler)
        .compose(this.<List<Review>>bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(pageReviews -> {
          loading = false;
          // The counter advances even for an empty page, which then marks the end.
          page++;
          if (pageReviews == null || pageReviews.isEmpty()) {
            lastPageReached = true;
          } else {
            reviews.addAll(pageReviews);
            adapter.notifyDataSetChanged();
          }
        }, throwable -> {
          // The counter is not advanced on failure, so the next scroll retries the same page.
          loading = false;
          showMessage(throwable.getMessage());
        });
  }

  class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ViewHolder> {
    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review, parent, false));
    }

    /**
     * The cast relies on item_review's root being a ReviewItemView.
     */
    @Override public void onBindViewHolder(ViewHolder holder, int position) {
      ((ReviewItemView) holder.itemView).bind(reviews.get(position));
    }

    @Override public int getItemCount() {
      return reviews.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
      ViewHolder(View itemView) {
        super(itemView);
      }
    }
  }
}
