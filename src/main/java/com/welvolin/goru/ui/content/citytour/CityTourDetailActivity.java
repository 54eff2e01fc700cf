package com.welvolin.goru.ui.content.citytour;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welvolin.goru.R;
import com.welvolin.goru.data.model.CityTourDetail;
import com.welvolin.goru.data.model.EntityType;
import com.welvolin.goru.data.model.Picture;
import com.welvolin.goru.interactor.entity.citytour.CityTourDetailInteractor;
import com.welvolin.goru.interactor.user.UserInteractor;
import com.welvolin.goru.ui.authentication.EmailConnectActivity;
import com.welvolin.goru.ui.base.BaseDetailActivity;
import com.welvolin.goru.ui.content.citytour.booking.CityTourBookingActivity;
import com.welvolin.goru.ui.custom.BackdropSliderView;
import com.welvolin.goru.ui.custom.DescriptionSectionView;
import com.welvolin.goru.ui.custom.DescriptionView;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Detail screen for one city tour (extras "id" and, from lists, "price"); "book" starts the city
 * tour booking after login.
 */
public class CityTourDetailActivity extends BaseDetailActivity {
  public static final String PRICE_KEY = "price";
  private static final int BOOKING_LOGIN_REQUEST_CODE = 0;

  @Inject CityTourDetailInteractor cityTourDetailInteractor;
  @Inject UserInteractor userInteractor;

  @Bind(R.id.slider_backdrop) BackdropSliderView backdropSlider;
  @Bind(R.id.text_name) TextView nameTextView;
  @Bind(R.id.text_price) TextView priceTextView;
  @Bind(R.id.text_duration) TextView durationTextView;
  @Bind(R.id.description_about) DescriptionView aboutDescriptionView;
  @Bind(R.id.section_highlights) DescriptionSectionView highlightsSectionView;
  @Bind(R.id.section_additional_info) DescriptionSectionView additionalInfoSectionView;
  @Bind(R.id.section_cancellation) DescriptionSectionView cancellationSectionView;

  CityTourDetail cityTourDetail;
  double price;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_city_tour_detail);
    price = getIntent().getDoubleExtra(PRICE_KEY, 0);
    setTitle("");
    startAlphaAnimation(toolbarTitleTextView, 0, View.INVISIBLE);
    getEntityDetail(id);
  }

  @Override protected String getScreenName() {
    return "City Tour Detail";
  }

  @Override public List<Object> getModules() {
    return Arrays.<Object>asList(new CityTourModule());
  }

  @Override protected void getEntityDetail(Integer id) {
    showLoadingScreen();
    cityTourDetailInteractor.getDetail(id)
        .subscribeOn(workerScheduler)
        .observeOn(uiScheduler)
        .compose(this.<CityTourDetail>bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(cityTourDetail -> {
          hideLoadingScreen();
          showDetail(cityTourDetail);
        }, throwable -> {
          showMessage(throwable.getMessage());
          askUserToTryAgain();
        });
  }

  public void showDetail(CityTourDetail cityTourDetail) {
    this.cityTourDetail = cityTourDetail;
    toolbarTitleTextView.setText(cityTourDetail.getTitle());
    nameTextView.setText(cityTourDetail.getTitle());
    // The list price is only passed from list rows; otherwise the first adult price is shown.
    double shownPrice = price;
    if (shownPrice <= 0 && cityTourDetail.getListPrice() != null && !cityTourDetail.getListPrice().isEmpty()) {
      shownPrice = cityTourDetail.getListPrice().get(0).getAdultPrice();
    }
    if (shownPrice > 0) {
      priceTextView.setVisibility(View.VISIBLE);
      priceTextView.setText(String.format("%.2f %s", shownPrice, cityTourDetail.getCurrency()));
    } else {
      priceTextView.setVisibility(View.GONE);
    }
    durationTextView.setText(cityTourDetail.getDuration());
    aboutDescriptionView.bind(getString(R.string.about), cityTourDetail.getDescription());
    highlightsSectionView.bind(getString(R.string.highlights), cityTourDetail.getHighlights());
    additionalInfoSectionView.bind(getString(R.string.additional_info), cityTourDetail.getAdditionalInfo());
    cancellationSectionView.bind(getString(R.string.cancellation), cityTourDetail.getCancellation());

    List<String> images = new ArrayList<>();
    if (cityTourDetail.getPhotos() != null) {
      for (Picture picture : cityTourDetail.getPhotos()) {
        images.add(picture.getUrlOriginal());
      }
    }
    if (images.isEmpty() && !TextUtils.isEmpty(cityTourDetail.getTourImage())) {
      images.add(cityTourDetail.getTourImage());
    }
    backdropSlider.bind(images);
    backdropSlider.setOnItemClickListener((imageList, position) -> showGalleryInFullScreen(imageList, position));
    bindBookmarkButton();
  }

  @OnClick(R.id.button_request_booking)
  void onRequestBookingClick() {
    handleBookingRequest();
  }

  private void handleBookingRequest() {
    if (userInteractor.isLoggedIn()) {
      Intent intent = new Intent(this, CityTourBookingActivity.class);
      intent.putExtra(CityTourBookingActivity.CITY_TOUR_DETAIL_KEY, Parcels.wrap(cityTourDetail));
      startActivity(intent);
    } else {
      startActivityForResult(new Intent(this, EmailConnectActivity.class), BOOKING_LOGIN_REQUEST_CODE);
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == BOOKING_LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
      handleBookingRequest();
    }
  }

  @OnClick(R.id.button_try_again)
  void onTryAgainButtonClicked() {
    getEntityDetail(id);
  }

  @Override protected int getEntityId() {
    return cityTourDetail.getId();
  }

  @Override protected String getEntityTitle() {
    return cityTourDetail.getTitle();
  }

  @Override protected String getEntityDescription() {
    return cityTourDetail.getDescription();
  }

  @Override protected String getEntityImageUrl() {
    return !TextUtils.isEmpty(cityTourDetail.getTourImage()) ? cityTourDetail.getTourImage() : "http://media.example/static/aws/app+logo.png";
  }

  @Override protected String getEntityTypeToTrack() {
    return "city_tour";
  }

  @Override protected int getEntityTypeId() {
    return EntityType.CITY_TOUR.intValue();
  }
}
