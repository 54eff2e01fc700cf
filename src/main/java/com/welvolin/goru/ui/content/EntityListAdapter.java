/*
 * Feeds a RecyclerView with Entity rows, choosing a layout and holder for each entity type and
 * adding one trailing progress row past the data. The constructor installs a scroll listener that
 * calls onLoadMore when the last row becomes visible and sets loading. The flag stays set until
 * appendEntities or stopLoading clears it, and the progress row is visible only while it is set.
 * Each holder's bind first binds views via ButterKnife, then sets the background image, the row
 * click and the bookmark toggle, then fills its type-specific fields. The list passed in is held
 * by reference, and appendEntities adds to it directly.
 */
package com.welvolin.goru.ui.content;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvolin.goru.R;
import com.welvolin.goru.common.util.DateHelper;
import com.welvolin.goru.common.util.ImageLoader;
import com.welvolin.goru.common.util.StringUtils;
import com.welvolin.goru.data.model.Entity;
import com.welvolin.goru.data.model.EntityType;

import hugo.weaving.DebugLog;

import java.util.List;

public class EntityListAdapter extends RecyclerView.Adapter<EntityListAdapter.ViewHolder> {
	/**
	 * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; -1 marks
	 * an entity type with no row layout, and 0 is the trailing progress row.
	 */
	private static final int ITEM_UNKNOWN = -1;
	private static final int ITEM_PROGRESS = 0;
	private static final int ITEM_HOTEL = 1;
	private static final int ITEM_RESTAURANT = 2;
	private static final int ITEM_EVENT = 3;
	private static final int ITEM_TIP = 4;
	private static final int ITEM_GUIDE = 5;
	private static final int ITEM_DEAL = 6;
	private static final int ITEM_TOUR = 7;
	private static final int ITEM_CITY_TOUR = 8;
	private Context context;
	private List<Entity> data;
	private OnEntityInteractionListener onEntityInteractionListener;
	private OnEntityBookmarkChangedListener onEntityBookmarkChangedListener;
	private OnLoadMoreListener onLoadMoreListener;
	/**
	 * Set when the scroll listener asks for more and cleared by appendEntities or stopLoading; it
	 * blocks repeated onLoadMore calls and decides the progress row's visibility.
	 */
	private boolean loading;

	public EntityListAdapter(Context context, RecyclerView recyclerView, OnEntityInteractionListener onEntityInteractionListener, List<Entity> data) {
		this.context = context;
		this.onEntityInteractionListener = onEntityInteractionListener;
		this.data = data;
		// Load-more detection is active from construction, before any setOnLoadMoreListener call;
		// until a listener is set, reaching the end only sets loading.
		setupRecyclerViewScrollListener(recyclerView);
	}

	public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
		this.onLoadMoreListener = onLoadMoreListener;
	}

	public void setOnEntityBookmarkChangedListener(OnEntityBookmarkChangedListener onEntityBookmarkChangedListener) {
		this.onEntityBookmarkChangedListener = onEntityBookmarkChangedListener;
	}

 	/*
		Return a view holder based on different entity type
		Load layout resource to use
	*/
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Every code getItemViewType can return has a case below, so holder is not left null for
		// those codes.
		ViewHolder holder = null;
		View v;

        switch (viewType) {
            case ITEM_UNKNOWN:
				// Unknown entity types get a plain View with no content, so their rows show
				// nothing.
				v = new View(parent.getContext());
				holder = new UnknownViewHolder(v);
				break;
            case ITEM_PROGRESS:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
                holder = new ProgressViewHolder(v);
                break;
            case ITEM_HOTEL:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mashup_stay, parent, false);
                holder = new StayViewHolder(v);
                break;
            case ITEM_RESTAURANT:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mashup_dine, parent, false);
                holder = new DineViewHolder(v);
                break;
            case ITEM_EVENT:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mashup_event, parent, false);
                holder = new EventViewHolder(v);
                break;
            case ITEM_TIP:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mashup_tip, parent, false);
                holder = new TipViewHolder(v);
                break;
            case ITEM_GUIDE:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mashup_go_local, parent, false);
                holder = new GoLocalViewHolder(v);
                break;
            case ITEM_DEAL:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mashup_offer, parent, false);
                holder = new OfferViewHolder(v);
                break;
            case ITEM_TOUR:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mashup_tour, parent, false);
                holder = new TourViewHolder(v);
                break;
            case ITEM_CITY_TOUR:
                // City tours reuse the tour layout but get their own holder, which fills the
                // distance text and the price differently.
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mashup_tour, parent, false);
                holder = new CityTourViewHolder(v);
                break;
        }

		return holder;
	}

	/*
		Called when this row is displayed
	*/
	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// The position just past the data belongs to the progress row, which binds with a null
		// entity.
		Entity entity = null;
		if (position < data.size()) {
			entity = data.get(position);
		}
		// A null entity reaches the base bind, which reads the entity only when the background
		// image or the bookmark toggle exists, so those views must stay out of the progress
		// layout.
		holder.bind(entity);
	}

	// One extra row for the progress item at the end
	@Override
	public int getItemCount() {
		// With an empty list this returns 1, so the progress row alone is shown.
		return data.size() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		// With 3 entities, positions 0 to 2 map to entity rows and position 3 returns
		// ITEM_PROGRESS.
		if (position >= data.size()) {
			return ITEM_PROGRESS;
		} else {
			Entity entity = data.get(position);
			// Compares the entity type against each known type in turn; any other type, including
			// null, falls through to ITEM_UNKNOWN.
			return entity.getEntityType() == EntityType.HOTEL ?
					ITEM_HOTEL : entity.getEntityType() == EntityType.RESTAURANT ?
					ITEM_RESTAURANT : entity.getEntityType() == EntityType.EVENT ?
					ITEM_EVENT : entity.getEntityType() == EntityType.GUIDE ?
					ITEM_GUIDE : entity.getEntityType() == EntityType.DEAL ?
					ITEM_DEAL : entity.getEntityType() == EntityType.TIP ?
					ITEM_TIP : entity.getEntityType() == EntityType.TOUR ?
					ITEM_TOUR : entity.getEntityType() == EntityType.CITY_TOUR ?
					ITEM_CITY_TOUR : ITEM_UNKNOWN;
		}
	}

	/**
	 * Swaps the list reference without any notify call, so the caller must trigger a refresh;
	 * later appends go into this new list.
	 */
	public void setData(List<Entity> data) {
		this.data = data;
	}

	/**
	 * Set up a listener of the recylerView when it scrolls
	 * */
	public void setupRecyclerViewScrollListener(RecyclerView recyclerView) {
		// Throws ClassCastException if the layout manager is not a LinearLayoutManager; it is read
		// once, so a manager set on the view later is not seen.
		final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// While a load is pending, further scrolling does not trigger again.
				if (!loading) {
					// last visible position in the rows
					int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();

					// The item count includes the progress row, so this fires once that row is
					// visible; for example, 10 entities give 11 items, and the check passes at
					// last visible position 10.
					if (lastVisibleItemPosition >= linearLayoutManager.getItemCount() - 1) {
						// Call listener
						if (onLoadMoreListener != null) {
							// The progress row is rebound on the next layout pass, after loading
							// has been set true below, so it shows as visible.
							onLoadMoreListener.onLoadMore();
						}

						// Load view
						notifyItemChanged(data.size());

						// Next call onLoadMoreListener will not be triggered until the last rows are displayed
						loading = true;
					}
				}
			}
		});
	}

	/**
	 * Clears loading before inserting, so the progress row rebinds hidden; each entity goes at the
	 * end and pushes the progress row down one slot, and an empty list only clears loading and
	 * hides that row.
	 */
	public void appendEntities(List<Entity> entities) {
		loading = false;
		for (Entity entity : entities) {
			data.add(entity);
			notifyItemInserted(data.size() - 1);
		}
		// Rebinds the progress row at its new index, data.size().
		notifyItemChanged(data.size());
	}

	/*
		Finds the entity by its ID and updates its bookmark state
	*/
	public void updateEntityBookmarkState(Entity entity, boolean isBookmarked) {
		// Matches by entity id compared with ==, not by reference, and updates only the first
		// match in place before rebinding its row; if no id matches, nothing changes.
		for (int i = 0; i < data.size(); i++) {
			Entity currentEntity = data.get(i);
			if (currentEntity.getEntityId() == entity.getEntityId()) {
				currentEntity.setIsBookmarked(isBookmarked);
				notifyItemChanged(i);
				break;
			}
		}
	}

	/**
	 * Ends a pending load without adding data; clearing loading hides the progress row and lets
	 * the next scroll to the end call onLoadMore again.
	 */
	public void stopLoading() {
		loading = false;
		notifyItemChanged(data.size());
	}

	/**
	 * By the time this runs, the toggle has already changed on screen, whether or not a listener
	 * is set.
	 */
	private void notifyEntityBookmarkChanged(Entity entity, boolean isBookmarked) {
		if (onEntityBookmarkChangedListener != null) {
			onEntityBookmarkChangedListener.onEntityBookmarkChanged(entity, isBookmarked);
		}
	}

	public interface OnEntityInteractionListener {
		/**
		 * Receives row taps with the adapter position and the entity at that position; taps on the
		 * progress row are not reported.
		 */
		void onItemClick(int position, Entity entity);
	}

	public interface OnLoadMoreListener {
		void onLoadMore();
	}

	public interface OnEntityBookmarkChangedListener {
		void onEntityBookmarkChanged(Entity entity, boolean isBookmarked);
	}

	/**
	 * Base holder for the views that row layouts may share; these fields are Nullable because some
	 * layouts lack them, and every subclass calls super.bind before filling its own fields.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder { // concrete classes will extend this class
		@Nullable
		@Bind(R.id.image_background)
		ImageView backgroundImageView; // not all items have background imageView
		@Nullable
		@Bind(R.id.toggle_bookmark)
		ToggleButton bookmarkToggleButton;
		@Nullable
		@Bind(R.id.container_toggle_bookmark)
		View bookmarkToggleContainer;

		public ViewHolder(View v) {
			super(v);
		}

		@DebugLog
		public void bind(Entity entity) {
	        // Runs on every bind and uses the runtime class, so subclass @Bind fields are resolved
	        // here too and must exist in their layout unless marked Nullable.
	        ButterKnife.bind(this, itemView);

	        if (backgroundImageView != null) {
		        // Shows the first list image if there is one, otherwise the placeholder drawable.
		        if (entity.getListImage().size() > 0) {
			        ImageLoader.loadUrlToImageView(context, entity.getListImage().get(0), backgroundImageView);
		        }
		        else {
			        ImageLoader.loadUrlToImageView(context, R.drawable.image_placeholder, backgroundImageView);
		        }
	        }

	        // Replaced on each bind; the position is read at tap time rather than captured, so a
	        // row that has moved still reports the right entity.
	        itemView.setOnClickListener(v -> {
                if (onEntityInteractionListener != null) {
                    if (getItemViewType() == ITEM_PROGRESS) {
                        return;
                    } else {
                        int position = getAdapterPosition();
                        // NO_POSITION means the holder has no current adapter position, for
                        // example while it is being removed, so the tap is dropped.
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        onEntityInteractionListener.onItemClick(position, data.get(position));
                    }
                }
            });

	        // Bookmark toggle is not applicable on some list items
	        if (bookmarkToggleButton != null) {
		        // The container, not the toggle, takes the tap and flips the toggle by hand;
		        // layouts that have the toggle must also have the container, since only the toggle
		        // is null-checked.
		        bookmarkToggleContainer.setOnClickListener(view -> {
	               int position = getAdapterPosition();
	               if (position == RecyclerView.NO_POSITION) {
		               return;
	               }
	               // Inverts the current state: a checked toggle becomes unchecked, and false is
	               // reported with the entity.
	               boolean isChecked = bookmarkToggleButton.isChecked() ? false : true;
	               bookmarkToggleButton.setChecked(isChecked);
	               notifyEntityBookmarkChanged(data.get(position), isChecked);
	            });

		        // Once entity is bookmarked, change icon to meet bookmark state
	            if (entity.isBookmarked()) {
		            // Set from the entity on every bind, because a recycled holder keeps the
		            // checked state of its previous row.
		            bookmarkToggleButton.setChecked(true);
	            } else {
		            bookmarkToggleButton.setChecked(false);
	            }
	        }
		}
	}

	/*
		Loading.... item that appears at the end of the list
	*/
	public class ProgressViewHolder extends ViewHolder {
		public ProgressViewHolder(View v) {
			super(v);
		}

		@Override
		public void bind(Entity entity) {
			super.bind(entity);
			// GONE collapses the trailing row to no height when no load is pending.
			if (loading)
				itemView.setVisibility(View.VISIBLE);
			else
				itemView.setVisibility(View.GONE);
		}
	}

	/**
	 * Hotel row, in which rating_bar is bound as a TextView showing star-rating text.
	 */
	public class StayViewHolder extends ViewHolder {
		@Bind(R.id.text_title)
		TextView titleTextView;
		@Bind(R.id.rating_bar) TextView ratingBar;
		@Bind(R.id.text_num_rating) TextView ratingNumTextView;
		@Bind(R.id.text_description_rating) TextView ratingTextDescription;
		@Bind(R.id.text_distance)
		TextView distanceTextView;
		@Bind(R.id.text_price)
		TextView priceTextView;
		@Bind(R.id.text_from) TextView priceFromTextView;
		@Bind(R.id.section_distance)
		View distanceView;

		public StayViewHolder(View v) {
			super(v);
		}

		@Override
		public void bind(Entity entity) {
			super.bind(entity);
			// Reset to visible first, because a recycled holder may have hidden it for an earlier
			// entity.
			distanceView.setVisibility(View.VISIBLE);

			// Truncates the user rating and appends a plus sign, so 8.7 shows as 8+.
			ratingNumTextView.setText(String.valueOf((int)(entity.getUserRating())+"+"));
			titleTextView.setText(entity.getName());
			ratingBar.setText(StringUtils.getRatingHotel(context, entity.getHotelStarRating()));
			ratingTextDescription.setText(getRatingTextByRatingNum(context,entity.getUserRating()));

			// A negative distance hides the whole distance section; otherwise the distance is
			// truncated before formatting, so 2.8 is passed as 2.
			if (entity.getDistance() >= 0) {
				distanceTextView.setText(String.format(context.getString(R.string.distance_format), (int) entity.getDistance()));
			} else {
				distanceView.setVisibility(View.GONE);
			}
			// The price and its from-label appear only when the price is above zero, truncated to
			// an int, so 149.9 gives 149.
			if (entity.getHotelPrice() > 0.) {
				priceFromTextView.setVisibility(View.VISIBLE);
				priceTextView.setVisibility(View.VISIBLE);
				priceTextView.setText(String.format(context.getString(R.string.price_format), String.valueOf((int)entity.getHotelPrice())));
			} else {
				priceTextView.setVisibility(View.GONE);
				priceFromTextView.setVisibility(View.GONE);
			}
		}

		/**
		 * Maps a rating to a word by band: 6 to 6.9 pleasant, 7 to 7.9 good, 8 to 8.9 fantastic, 9
		 * and up superb, and anything else average, including values between bands such as 6.95.
		 */
		private String getRatingTextByRatingNum(Context context, double RatingNum) {
			if(RatingNum >= 6 && RatingNum<=6.9) return context.getString(R.string.pleasant);
			else if(RatingNum >= 7 && RatingNum<=7.9) return context.getString(R.string.good);
			else if(RatingNum >= 8 && RatingNum<=8.9) return context.getString(R.string.fantastic);
			else if(RatingNum >= 9) return context.getString(R.string.superb);
			else return context.getString(R.string.average);
		}
	}

	public class DineViewHolder extends ViewHolder {
		@Bind(R.id.text_title) TextView titleTextView;
        @Bind(R.id.rating_bar) RatingBar ratingBar;
		@Bind(R.id.text_distance) TextView distanceTextView;
		@Bind(R.id.text_dollar_signs) TextView dollarSignsTextView;
		@Bind(R.id.text_price) TextView priceTextView;
		@Bind(R.id.section_distance) View distanceView;

		public DineViewHolder(View v) {
			super(v);
		}

		@Override
		public void bind(Entity entity) {
			super.bind(entity);
			// Reset to visible before the distance check, as in the hotel row.
			distanceView.setVisibility(View.VISIBLE);

			titleTextView.setText(entity.getName());
			ratingBar.setRating((float) entity.getUserRating());
			if (entity.getDistance() >= 0) {
				distanceTextView.setText(String.format(context.getString(R.string.distance_format), (int)entity.getDistance()));
			}else{
				distanceView.setVisibility(View.GONE);
			}
			// A null or empty price clears the text instead of hiding the view, so a recycled row
			// shows no old price.
			if (!TextUtils.isEmpty(entity.getRestaurantPrice())) {
				priceTextView.setText(String.format(context.getString(R.string.price_format_sgd), entity.getRestaurantPrice()));
			} else {
				priceTextView.setText("");
			}
			dollarSignsTextView.setText(entity.getRestaurantPriceSymbol());
		}
	}

	public class EventViewHolder extends ViewHolder {
		@Bind(R.id.text_title) TextView titleTextView;
		@Bind(R.id.rating_bar) RatingBar ratingBar;
		@Bind(R.id.text_num_reviews) TextView reviewNumTextView;
		@Bind(R.id.text_start_date) TextView startDateTextView;
		@Bind(R.id.text_end_date) TextView endDateTextView;

		public EventViewHolder(View v) {
			super(v);
		}

		@Override
		public void bind(Entity entity) {
			super.bind(entity);

			titleTextView.setText(entity.getName());
			// Ratings at or below 0.0001 count as zero and hide the bar.
			if (entity.getUserRating() > 0.0001) {
				ratingBar.setVisibility(View.VISIBLE);
				ratingBar.setRating((float) entity.getUserRating());
			} else {
				ratingBar.setVisibility(View.GONE);
			}
			// The count picks the plural form and is also formatted into it; in English, a count
			// of 1 picks the singular form.
			String reviewNumFormat = context.getResources().getQuantityString(R.plurals.review_num_format, entity.getReviewCount());
			reviewNumTextView.setText(String.format(reviewNumFormat, (int) entity.getReviewCount()));
			startDateTextView.setText(DateHelper.getDateAsString(entity.getEventStartDate()));
			endDateTextView.setText(DateHelper.getDateAsString(entity.getEventEndDate()));
		}
	}

	public class GoLocalViewHolder extends ViewHolder {
		@Bind(R.id.text_title)
		TextView titleTextView;
		@Bind(R.id.text_description) TextView descriptionTextView;
		@Bind(R.id.rating_bar) RatingBar ratingBar;

		public GoLocalViewHolder(View v) {
			super(v);
		}

		@Override
		public void bind(Entity entity) {
			super.bind(entity);

			titleTextView.setText(entity.getName());
			if (entity.getDescription() != null) {
				// Get rid of the images within the description
				String shortenedDescription = entity.getDescription().replaceAll("[<](/)?img[^>]*[>]","");
				// Html.fromHtml parses the remaining markup, and toString keeps only the plain
				// characters.
				descriptionTextView.setText(Html.fromHtml(shortenedDescription).toString());
			}
			ratingBar.setRating((float) entity.getUserRating());
		}
	}

	public class TipViewHolder extends ViewHolder {
		@Bind(R.id.text_title)
		TextView titleTextView;
		@Bind(R.id.text_description) TextView descriptionTextView;

		public TipViewHolder(View v) {
			super(v);
		}

		@Override
		public void bind(Entity entity) {
			super.bind(entity);

			titleTextView.setText(entity.getName());
			if (entity.getDescription() != null) {
				// Get rid of the images within the description
				String shortenedDescription = entity.getDescription().replaceAll("[<](/)?img[^>]*[>]","");
				// Same img stripping and plain-text conversion as the guide row.
				descriptionTextView.setText(Html.fromHtml(shortenedDescription).toString());
			}
		}
	}

	public class OfferViewHolder extends ViewHolder {
		@Bind(R.id.text_title)
		TextView titleTextView;
		@Bind(R.id.text_description) TextView descriptionTextView;
		@Bind(R.id.text_deal_expires) TextView dealExpTextView;
		@Bind(R.id.text_amount_left) TextView amountLeftTextView;

		public OfferViewHolder(View v) {
			super(v);
		}

		@Override
		public void bind(Entity entity) {
			super.bind(entity);

			titleTextView.setText(entity.getName());
			if (entity.getCouponDescription() != null) {
				// Strips img tags and markup the same way as the other description rows.
				descriptionTextView.setText(Html.fromHtml(entity.getCouponDescription().replaceAll("[<](/)?img[^>]*[>]","")).toString());
			}
			dealExpTextView.setText(DateHelper.getShortDateToDisplay(entity.getCouponClaimEndAt()));
			// Made visible first, so a recycled holder is reset before the redemption checks run.
			amountLeftTextView.setVisibility(View.VISIBLE);
			// Unlimited coupons hide the label. At or past the limit, it reads snapped_up in
			// red_dark. With fewer than 100 left, for example a limit of 500 with 450 taken, it
			// reads going_fast in cyan. Otherwise it stays visible but empty.
			if (!entity.isCouponLimitedRedemption()) {
				amountLeftTextView.setVisibility(View.GONE);
			} else if (entity.getCouponTotalRedemption() >= entity.getCouponLimitRedemption()) {
				amountLeftTextView.setText(R.string.snapped_up);
				amountLeftTextView.setTextColor(ContextCompat.getColor(context, R.color.red_dark));
			} else if ((entity.getCouponLimitRedemption() - entity.getCouponTotalRedemption()) < 100) {
				amountLeftTextView.setText(R.string.going_fast);
				amountLeftTextView.setTextColor(ContextCompat.getColor(context, R.color.cyan));
			} else {
				amountLeftTextView.setText("");
			}

			// Offer rows never show the bookmark control; this needs the container in the offer
			// layout, since the base field is Nullable.
			bookmarkToggleContainer.setVisibility(View.GONE);
		}
	}

	public class TourViewHolder extends ViewHolder {
		@Bind(R.id.text_title) TextView titleTextView;
        @Bind(R.id.rating_bar) RatingBar ratingBar;
		@Bind(R.id.text_distance) TextView distanceTextView;
		@Bind(R.id.text_price) TextView priceTextView;
		@Bind(R.id.section_distance) View distanceView;

		public TourViewHolder(View v) {
			super(v);
		}

		@Override
		public void bind(Entity entity) {
			super.bind(entity);
			// Reset to visible before the distance check, as in the other rows with a distance
			// section.
			distanceView.setVisibility(View.VISIBLE);
			titleTextView.setText(entity.getName());
			ratingBar.setRating((float) entity.getReviewAverageScore());
			if(entity.getDistance() >= 0){
				distanceTextView.setText(String.format(context.getString(R.string.distance_format), (int)entity.getDistance()));
			}else{
				distanceView.setVisibility(View.GONE);
			}
			// The rating set above is hidden on every bind, so it never shows in tour rows.
			ratingBar.setVisibility(View.GONE);
			// Unlike the hotel row, the base price is not truncated to an int before formatting.
			priceTextView.setText(String.format(context.getString(R.string.price_format), String.valueOf(entity.getBasePrice())));
		}
	}

	/**
	 * Uses the tour layout without binding section_distance, so only the distance text is shown or
	 * hidden.
	 */
	public class CityTourViewHolder extends ViewHolder {
		@Bind(R.id.text_title) TextView titleTextView;
		@Bind(R.id.rating_bar) RatingBar ratingBar;
		@Bind(R.id.text_distance) TextView distanceTextView;
		@Bind(R.id.text_price) TextView priceTextView;

		public CityTourViewHolder(View v) {
			super(v);
		}

		@Override
		public void bind(Entity entity) {
			super.bind(entity);

			titleTextView.setText(entity.getName());
			ratingBar.setRating((float) entity.getReviewAverageScore());
			if (entity.getDistance() >= 0) {
				distanceTextView.setVisibility(View.VISIBLE);
				distanceTextView.setText(String.format(context.getString(R.string.distance_format), (int)entity.getDistance()));
			} else {
				distanceTextView.setVisibility(View.GONE);
			}
			ratingBar.setVisibility(View.GONE);
			// Uses the price_format_sgd format with the tour price, whereas the tour row uses
			// price_format with the base price.
			priceTextView.setText(String.format(context.getString(R.string.price_format_sgd), String.valueOf(entity.getTourPrice())));
		}
	}

	/**
	 * In its empty View none of the base fields are found, so bind only sets the click listener,
	 * and taps still report the entity.
	 */
	public class UnknownViewHolder extends ViewHolder {
		public UnknownViewHolder(View v) {
			super(v);
		}
	}
}
