/*
 * Shows a vertical block with up to three reviews of a place plus an all-reviews link. Every
 * constructor inflates the layout into this view and binds it, so spacing is known before padding
 * is applied. bind then either inserts review rows or hides the block, and taps on the link reach
 * the optional listener.
 */
package com.welvolin.goru.ui.content.restaurant;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvolin.goru.R;
import com.welvolin.goru.data.model.Review;

import java.util.List;

public class DineDetailReviewView extends LinearLayout {

    @Bind(R.id.text_all_reviews)
    TextView allReviewsTextView;
    @BindDimen(R.dimen.spacing_small)
    int spacing;

    private DineDetailReviewView.OnAllReviewRequestListener onAllReviewRequestListener;

    public DineDetailReviewView(Context context) {
        super(context);
        init(context);
    }

    public DineDetailReviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DineDetailReviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setOnAllReviewRequestListener(OnAllReviewRequestListener onAllReviewRequestListener) {
        this.onAllReviewRequestListener = onAllReviewRequestListener;
    }

    private void init(Context context) {
        inflate(context, R.layout.dine_detail_review_view, this);
        ButterKnife.bind(this);
        // This must come after ButterKnife.bind, which fills spacing; before that the field is
        // zero.
        setPadding(spacing, spacing, spacing, spacing);
        setOrientation(VERTICAL);
    }

    public void bind(long numReviews, List<Review> reviews) {
        // With no reviews the whole block is hidden rather than showing an empty list.
        if (reviews.size() == 0) {
            setVisibility(GONE);
        } else {
            for (int i = 0; i < reviews.size()&& i<3; i++) {
                final ReviewItemView reviewItemView = (ReviewItemView) LayoutInflater.from(getContext())
                        .inflate(R.layout.item_review, this, false);
                // Rows are inserted starting at child index 2, after the first two children of the
                // inflated layout; for three reviews they occupy indices 2, 3 and 4.
                addView(reviewItemView, i + 2);
                reviewItemView.bind(reviews.get(i));
            }
            allReviewsTextView.setVisibility(VISIBLE);
        }
    }

    @OnClick(R.id.text_all_reviews)
    void onAllReviewRequest() {
        // Nothing happens if no listener has been set.
        if (onAllReviewRequestListener != null) {
            onAllReviewRequestListener.onAllReviewRequest();
        }
    }

    public interface OnAllReviewRequestListener {
        void onAllReviewRequest();
    }
}
