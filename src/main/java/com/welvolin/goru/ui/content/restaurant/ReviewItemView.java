/*
 * Custom row layout whose child views are bound once inflation completes and are then filled from
 * a Review through bind.
 */
package com.welvolin.goru.ui.content.restaurant;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvolin.goru.R;
import com.welvolin.goru.data.model.Review;

/**
 * One review row: reviewer, rating, date and text. It is the root element of item_review.
 */
public class ReviewItemView extends LinearLayout {
  @Bind(R.id.text_reviewer_name) TextView reviewerNameTextView;
  @Bind(R.id.rating_bar) RatingBar ratingBar;
  @Bind(R.id.text_review_date) TextView dateTextView;
  @Bind(R.id.text_review_content) TextView contentTextView;

  /**
   * The three constructors mirror LinearLayout's, so the view can be created in code or inflated
   * from XML.
   */
  public ReviewItemView(Context context) {
    super(context);
  }

  public ReviewItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ReviewItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Children exist only once inflation has finished, so binding here is what makes the fields
   * usable; a view built in code without inflation keeps them null.
   */
  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
  }

  public void bind(Review review) {
    reviewerNameTextView.setText(review.getReviewerName());
    // The rating is converted to float for the rating bar.
    ratingBar.setRating((float) review.getRating());
    dateTextView.setText(review.getCreatedAt());
    contentTextView.setText(review.getContent());
  }
}
