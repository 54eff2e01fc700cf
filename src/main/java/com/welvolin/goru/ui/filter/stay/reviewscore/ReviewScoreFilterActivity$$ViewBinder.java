/*
 * Butter Knife binder for ReviewScoreFilterActivity. After the base binder runs, bind finds the
 * review score seek bar and text view by id in the source and assigns them to the activity's
 * fields; unbind clears both fields after the base unbind.
 */
package com.welvolin.goru.ui.filter.stay.reviewscore;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.filter.BaseFilterActivity$$ViewBinder;

public class ReviewScoreFilterActivity$$ViewBinder<T extends ReviewScoreFilterActivity> extends BaseFilterActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The quoted field name is only used in the error message when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.seek_review_score, "field 'reviewScoreSeekBar'");
    target.reviewScoreSeekBar = finder.castView(view, R.id.seek_review_score, "field 'reviewScoreSeekBar'");
    view = finder.findRequiredView(source, R.id.text_review_score, "field 'reviewScoreTextView'");
    target.reviewScoreTextView = finder.castView(view, R.id.text_review_score, "field 'reviewScoreTextView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields drops the activity's references to views of the unbound layout.
    target.reviewScoreSeekBar = null;
    target.reviewScoreTextView = null;
  }
}
