/*
 * Shows one event loaded by id. onCreate clears the activity title, hides the toolbar title and
 * calls getEntityDetail with the id held by BaseDetailActivity. The interactor's result arrives on
 * the UI scheduler: on success showDetail fills every view and stores the detail; on error a
 * message and the try-again view appear, and the try-again button repeats the same request. The
 * getEntity* overrides read the stored eventDetail, so they give values only after showDetail has
 * run.
 */
package com.welvolin.goru.ui.content.event;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welvolin.goru.R;
import com.welvolin.goru.common.util.DateHelper;
import com.welvolin.goru.data.model.EntityType;
import com.welvolin.goru.data.model.EventDetail;
import com.welvolin.goru.interactor.entity.event.EventDetailInteractor;
import com.welvolin.goru.ui.base.BaseDetailActivity;
import com.welvolin.goru.ui.custom.BackdropSliderView;
import com.welvolin.goru.ui.custom.DescriptionView;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Detail screen for one event: image, title, rating, dates, address and description.
 */
public class EventDetailActivity extends BaseDetailActivity {
  @Inject EventDetailInteractor eventDetailInteractor;

  @Bind(R.id.slider_backdrop) BackdropSliderView backdropSlider;
  @Bind(R.id.text_name) TextView nameTextView;
  @Bind(R.id.rating_bar) RatingBar ratingBar;
  @Bind(R.id.text_top_description) TextView topDescriptionTextView;
  @Bind(R.id.text_date) TextView dateTextView;
  @Bind(R.id.text_address) TextView addressTextView;
  @Bind(R.id.description_about) DescriptionView aboutDescriptionView;

  EventDetail eventDetail;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_event_detail);
    setTitle("");
    // The toolbar title starts hidden; showDetail later sets its text to the event title.
    startAlphaAnimation(toolbarTitleTextView, 0, View.INVISIBLE);
    getEntityDetail(id);
  }

  @Override protected String getScreenName() {
    return "Event Detail";
  }

  @Override public List<Object> getModules() {
    return Arrays.<Object>asList(new EventModule());
  }

  /**
   * The loading screen is hidden only on success; on failure it stays and askUserToTryAgain shows
   * the retry option. bindUntilEvent(DESTROY) keeps a late result from reaching views of a
   * destroyed activity.
   */
  @Override protected void getEntityDetail(Integer id) {
    showLoadingScreen();
    eventDetailInteractor.getDetail(id)
        .subscribeOn(workerScheduler)
        .observeOn(uiScheduler)
        .compose(this.<EventDetail>bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(eventDetail -> {
          hideLoadingScreen();
          showDetail(eventDetail);
        }, throwable -> {
          showMessage(throwable.getMessage());
          askUserToTryAgain();
        });
  }

  public void showDetail(EventDetail eventDetail) {
    // Stored first because bindBookmarkButton at the end of this method and the getEntity* getters
    // read this field.
    this.eventDetail = eventDetail;
    toolbarTitleTextView.setText(eventDetail.getTitle());
    nameTextView.setText(eventDetail.getTitle());
    ratingBar.setRating((float) eventDetail.getRating());
    topDescriptionTextView.setText(eventDetail.getShortDescription());
    // Both ends use DateHelper's short format joined by " - ", so a two-day event shows as its
    // from date, a dash, then its to date.
    dateTextView.setText(DateHelper.getShortDateToDisplay(eventDetail.getDateFrom()) + " - "
        + DateHelper.getShortDateToDisplay(eventDetail.getDateTo()));
    // With no address the field is removed from the layout (GONE) rather than left as an empty
    // line.
    if (eventDetail.getAddress() != null) {
      addressTextView.setText(eventDetail.getAddress().getAddressLine1());
    } else {
      addressTextView.setVisibility(View.GONE);
    }
    aboutDescriptionView.bind(getString(R.string.about), eventDetail.getDescription());

    // The slider gets one image, the large image, when it is non-empty; otherwise it gets an empty
    // list.
    List<String> images = new ArrayList<>();
    if (!TextUtils.isEmpty(eventDetail.getImgLarge())) {
      images.add(eventDetail.getImgLarge());
    }
    backdropSlider.bind(images);
    // Tapping a slider image opens the full-screen gallery on that image list at the tapped
    // position.
    backdropSlider.setOnItemClickListener((imageList, position) -> showGalleryInFullScreen(imageList, position));
    bindBookmarkButton();
  }

  @OnClick(R.id.button_try_again)
  void onTryAgainButtonClicked() {
    getEntityDetail(id);
  }

  /**
   * Reads eventDetail, so calling it before a successful load would dereference null.
   */
  @Override protected int getEntityId() {
    return eventDetail.getId();
  }

  @Override protected String getEntityTitle() {
    return eventDetail.getTitle();
  }

  @Override protected String getEntityDescription() {
    return eventDetail.getShortDescription();
  }

  /**
   * Falls back to a fixed app logo URL when the event has no large image, so callers always get a
   * non-empty URL.
   */
  @Override protected String getEntityImageUrl() {
    return !TextUtils.isEmpty(eventDetail.getImgLarge()) ? eventDetail.getImgLarge() : "http://media.example/static/aws/app+logo.png";
  }

  @Override protected String getEntityTypeToTrack() {
    return "event";
  }

  /**
   * Numeric type id of EVENT, the value the base class passes along with getEntityId.
   */
  @Override protected int getEntityTypeId() {
    return EntityType.EVENT.intValue();
  }
}
