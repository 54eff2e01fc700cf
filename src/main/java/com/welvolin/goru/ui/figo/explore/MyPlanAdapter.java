/*
 * Feeds a RecyclerView with purchased plans, one row per UserPurchaseItems. The adapter keeps the
 * caller's list by reference, and addAllItem replaces its contents in place before refreshing the
 * whole list. Each ViewHolder fills a row with the plan's title, description, total volume, logo,
 * a usage progress bar and an active or inactive status. It also forwards row clicks to an
 * optional MyPlanOnClickListener. The Context given at construction is used to inflate rows and to
 * load drawables, colours and strings.
 */
package com.welvolin.goru.ui.figo.explore;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garranex.dataxlibrary.model.rest.UserPurchaseItems;
import com.welvolin.goru.R;
import com.welvolin.goru.common.util.DateHelper;
import com.welvolin.goru.common.util.ImageLoader;
import com.welvolin.goru.common.util.StringUtils;

import java.util.List;

public class MyPlanAdapter extends RecyclerView.Adapter<MyPlanAdapter.ViewHolder> {

    /**
     * Held as given, not copied, so addAllItem also changes the list the caller passed in.
     */
    private List<UserPurchaseItems> userPurchaseItemsList;

    private Context context;

    /**
     * May stay null; row clicks are then ignored.
     */
    private MyPlanOnClickListener myPlanOnClickListener;

    public void setMyPlanOnClickListener(MyPlanOnClickListener myPlanOnClickListener) {
        this.myPlanOnClickListener = myPlanOnClickListener;
    }

    public MyPlanAdapter(List<UserPurchaseItems> userPurchaseItemsList, Context context) {
        this.userPurchaseItemsList = userPurchaseItemsList;
        this.context = context;
    }

    /**
     * Clears before adding, so the new items replace the old ones rather than append. If the
     * argument is the same list object as the held one, clear empties it and nothing is added
     * back.
     */
    public void addAllItem(List<UserPurchaseItems> listUserPurchaseItem) {
        userPurchaseItemsList.clear();
        userPurchaseItemsList.addAll(listUserPurchaseItem);
        notifyDataSetChanged();
    }

    public interface MyPlanOnClickListener {
        void onClicked(UserPurchaseItems userPurchaseItems);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params of the row's root apply.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_my_plan, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(userPurchaseItemsList.get(position));
    }

    @Override
    public int getItemCount() {
        return userPurchaseItemsList.size();
    }

    /**
     * An inner (non-static) class, so bind can reach the adapter's context and listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.image_telco)
        ImageView telcoImageView;

        @Bind(R.id.image_status)
        ImageView statusImageView;

        @Bind(R.id.text_status)
        TextView statusTextView;

        @Bind(R.id.text_active_day_remain)
        TextView activeDayRemainTextView;

        @Bind(R.id.text_title)
        TextView titleTextView;

        @Bind(R.id.text_description)
        TextView descriptionTextView;

        @Bind(R.id.text_day_remain)
        TextView dayRemainTextView;

        @Bind(R.id.text_bandwidth)
        TextView bandwidthTextView;

        @Bind(R.id.progress_day_remain)
        ProgressBar dayRemainProgress;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Holders are recycled, so every view that depends on the item is set again on each call.
         * Each branch below sets the same views, so nothing carries over from the previously bound
         * item.
         */
        public void bind(final UserPurchaseItems userPurchaseItems) {
            titleTextView.setText(userPurchaseItems.getDataXPlan().getTitle());
            descriptionTextView.setText(userPurchaseItems.getDataXPlan().getDescription());
            // Shows the start volume, the plan's full size, not what remains.
            bandwidthTextView.setText(StringUtils.convertToHighestVolume(userPurchaseItems.getStartVolume()));
            // Built only from Constant values, so every row loads the same image whatever the
            // item.
            String url = Constant.IMAGE_API_URL + Constant.imageHash;
            ImageLoader.loadUrlToImageView(context, url, telcoImageView);
            if (userPurchaseItems.isCheckEnabled()) {
                dayRemainProgress.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.bg_progress_day_remain));
            } else {
                dayRemainProgress.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.bg_progress_remain_inactive));
            }
            Log.v("xxx", "purchase plan " + userPurchaseItems.getId() + " throttle start volume " + userPurchaseItems.getThrottlingStartVolume());
            // With no remaining volume the bar shows 0; inside the else branch getVolume is
            // therefore non-null.
            if (userPurchaseItems.getVolume() == null) {
                dayRemainProgress.setProgress(0);
            } else {
                Log.v("xxx", "purchase plan " + userPurchaseItems.getId() + " throttle volume " + userPurchaseItems.getThrottlingVolume());
                long totalVolume = 0;
                long remainVolume = 0;
                long usedVolume = 0;
                long totalThrottlingVolume = 0;
                long remainThrottlingVolume = 0;
                long usedThrottlingVolume = 0;

                if (userPurchaseItems.getStartVolume() != null) {
                    // parseLong throws NumberFormatException on a non-numeric string; a missing
                    // start volume counts as 0.
                    totalVolume = Long.parseLong(userPurchaseItems.getStartVolume());
                }

                if (userPurchaseItems.getVolume() != null) {
                    remainVolume = Long.parseLong(userPurchaseItems.getVolume());
                } else {
                    remainVolume = totalVolume;
                }

                usedVolume = totalVolume - remainVolume;

                if (userPurchaseItems.getThrottlingStartVolume() != null) {
                    totalThrottlingVolume = Long.parseLong(userPurchaseItems.getThrottlingStartVolume());
                }

                if (userPurchaseItems.getThrottlingVolume() != null) {
                    remainThrottlingVolume = Long.parseLong(userPurchaseItems.getThrottlingVolume());
                } else {
                    // A missing remaining throttling volume counts as nothing used.
                    remainThrottlingVolume = totalThrottlingVolume;

                }

                usedThrottlingVolume = totalThrottlingVolume - remainThrottlingVolume;

                // Throttling only counts when both its total and remaining volume are known
                if (totalThrottlingVolume == 0 || remainThrottlingVolume == 0)
                {
                    totalThrottlingVolume = 0;
                    usedThrottlingVolume = 0;
                }

                // The float cast avoids integer division. Example: total 1000 and remaining 250
                // give 750 used; throttling total 500 and remaining 100 give 400 used;
                // (750+400)/1500*100 = 76.67, which truncates to 76. With throttling remaining 0
                // it is dropped: 750/1000 gives 75. If both totals are 0, 0f/0 is NaN, which casts
                // to 0.
                int percent = (int) ((((float) (usedVolume + usedThrottlingVolume)) / (totalVolume + totalThrottlingVolume)) * 100);
                dayRemainProgress.setProgress(percent);
            }
            if (userPurchaseItems.isCheckEnabled()) {
                statusTextView.setText(R.string.active);
                statusImageView.setImageResource(R.drawable.circle_blue);
                statusTextView.setTextColor(ContextCompat.getColor(context, R.color.blue));
                activeDayRemainTextView.setVisibility(View.GONE);
            } else {
                statusTextView.setText(R.string.inactive);
                statusImageView.setImageResource(R.drawable.circle_grey);
                statusTextView.setTextColor(ContextCompat.getColor(context, R.color.grey));
                // Only inactive plans show the "activate by" line, filled with the expiration
                // date.
                activeDayRemainTextView.setText(context.getString(R.string.activate_by,
                        DateHelper.getShortDateToDisplay(userPurchaseItems.getExpirationDate())));
                activeDayRemainTextView.setVisibility(View.VISIBLE);
            }
            // A new listener is set on each bind, capturing the current item, so a recycled row
            // reports the item bound last.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so one set after binding still receives
                    // clicks.
                    if (myPlanOnClickListener != null) {
                        myPlanOnClickListener.onClicked(userPurchaseItems);
                    }
                }
            });
        }
    }
}
