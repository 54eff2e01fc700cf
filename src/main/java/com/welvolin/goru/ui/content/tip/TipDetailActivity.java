/*
 * Loads one tip by the id held in BaseDetailActivity, shows it, and answers the base class's
 * questions about the entity. onCreate starts the load through TipDetailInteractor; success hides
 * the loading screen and fills the views, and failure shows the error and the try-again prompt,
 * whose button repeats the same load. The getEntity overrides all read guideDetail, which only
 * showDetail sets, so they depend on a successful load having run first.
 */
package com.welvolin.goru.ui.content.tip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welvolin.goru.R;
import com.welvolin.goru.data.model.EntityType;
import com.welvolin.goru.data.model.GuideDetail;
import com.welvolin.goru.interactor.entity.tip.TipDetailInteractor;
import com.welvolin.goru.ui.base.BaseDetailActivity;
import com.welvolin.goru.ui.custom.BackdropSliderView;
import com.welvolin.goru.ui.custom.DescriptionView;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Detail screen for one tip, which the server sends in the guide's shape: image, title, rating,
 * short description and the HTML content.
 */
public class TipDetailActivity extends BaseDetailActivity {
  @Inject TipDetailInteractor tipDetailInteractor;

  @Bind(R.id.slider_backdrop) BackdropSliderView backdropSlider;
  @Bind(R.id.text_name) TextView nameTextView;
  @Bind(R.id.rating_bar) RatingBar ratingBar;
  @Bind(R.id.text_top_description) TextView topDescriptionTextView;
  @Bind(R.id.description_about) DescriptionView aboutDescriptionView;

  GuideDetail guideDetail;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tip_detail);
    // The title is left empty here; showDetail later puts the tip's title into the toolbar title
    // view.
    setTitle("");
    startAlphaAnimation(toolbarTitleTextView, 0, View.INVISIBLE);
    // The id is the base class's field.
    getEntityDetail(id);
  }

  @Override protected String getScreenName() {
    return "Tip Detail";
  }

  @Override public List<Object> getModules() {
    return Arrays.<Object>asList(new TipModule());
  }

  @Override protected void getEntityDetail(Integer id) {
    showLoadingScreen();
    // Runs on the worker scheduler with results on the UI thread, and is dropped once the activity
    // is destroyed.
    tipDetailInteractor.getDetail(id)
        .subscribeOn(workerScheduler)
        .observeOn(uiScheduler)
        .compose(this.<GuideDetail>bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(guideDetail -> {
          hideLoadingScreen();
          showDetail(guideDetail);
        }, throwable -> {
          showMessage(throwable.getMessage());
          askUserToTryAgain();
        });
  }

  public void showDetail(GuideDetail guideDetail) {
    // Kept so the getEntity overrides below can answer once the detail is shown.
    this.guideDetail = guideDetail;
    toolbarTitleTextView.setText(guideDetail.getTitle());
    nameTextView.setText(guideDetail.getTitle());
    ratingBar.setRating((float) guideDetail.getRating());
    topDescriptionTextView.setText(guideDetail.getShortDescription());
    // The content is used when it is not empty; otherwise the plain description is used.
    aboutDescriptionView.bind(getString(R.string.about),
        !TextUtils.isEmpty(guideDetail.getContent()) ? guideDetail.getContent() : guideDetail.getDescription());

    // The slider gets at most one image, the large one, or an empty list when the tip has none.
    List<String> images = new ArrayList<>();
    if (!TextUtils.isEmpty(guideDetail.getImgLarge())) {
      images.add(guideDetail.getImgLarge());
    }
    backdropSlider.bind(images);
    backdropSlider.setOnItemClickListener((imageList, position) -> showGalleryInFullScreen(imageList, position));
    // Bound only after guideDetail has been stored.
    bindBookmarkButton();
  }

  @OnClick(R.id.button_try_again)
  void onTryAgainButtonClicked() {
    getEntityDetail(id);
  }

  /**
   * guideDetail stays null until showDetail runs, so this and the other getters need a successful
   * load first.
   */
  @Override protected int getEntityId() {
    return guideDetail.getId();
  }

  @Override protected String getEntityTitle() {
    return guideDetail.getTitle();
  }

  @Override protected String getEntityDescription() {
    return guideDetail.getShortDescription();
  }

  @Override protected String getEntityImageUrl() {
    // When the tip has no large image, this fixed URL is used.
    return !TextUtils.isEmpty(guideDetail.getImgLarge()) ? guideDetail.getImgLarge() : "http://media.example/static/aws/app+logo.png";
  }

  @Override protected String getEntityTypeToTrack() {
    return "tip";
  }

  @Override protected int getEntityTypeId() {
    return EntityType.TIP.intValue();
  }
}
