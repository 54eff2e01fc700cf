/*
 * Feeds a RecyclerView with one row per plan from a list. Each row is inflated from item_plan and
 * wrapped in a ViewHolder, whose constructor binds its views. onBindViewHolder then fills a reused
 * holder with the plan at that position. A tap on a row reports that plan to the optional listener
 * given to the constructor.
 */
package com.welvolin.goru.ui.figo.explore;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garranex.dataxlibrary.model.rest.PlansAndTopUps;
import com.welvolin.goru.R;
import com.welvolin.goru.common.util.ImageLoader;
import com.welvolin.goru.common.util.StringUtils;

import java.util.List;

public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.ViewHolder> {
    /**
     * The caller's list is stored as given. Both the row count and each row's contents are read
     * from it on every call.
     */
    private List<PlansAndTopUps> planList;
    private Context context;

    /**
     * This may be null. The click handler checks for null before using it, so rows still render
     * without a listener.
     */
    private PlanOnClickListener planOnClickListener;

    public interface PlanOnClickListener {
        void onClicked(PlansAndTopUps product);
    }

    public PlanAdapter(List<PlansAndTopUps> planList, Context context, PlanOnClickListener listener) {
        this.planList = planList;
        this.context = context;
        this.planOnClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false lets the row use the parent's layout params without being
        // attached to it. RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_plan, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount, so the position indexes
        // planList directly.
        PlansAndTopUps item = planList.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return planList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.image_telco)
        ImageView telcoImageView;

        @Bind(R.id.text_price)
        TextView priceTextView;

        @Bind(R.id.text_duration)
        TextView durationTextView;

        @Bind(R.id.text_title)
        TextView titleTextView;

        @Bind(R.id.text_description)
        TextView descriptionTextView;

        @Bind(R.id.text_time_expire)
        TextView timeExpireTextView;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Overwrites every text and the image, and also the click handler. This means a recycled
         * holder keeps nothing from the plan it showed before.
         */
        public void bind(PlansAndTopUps plan) {
            priceTextView.setText(StringUtils.getPlanPrice(plan.getPrice()));
            // The term number is shown before its unit word. For example, a term of 30 is shown as
            // "30 " followed by whatever convertTimeUnit returns for 30 and the plan's unit.
            String day = plan.getValidityTerm() + " " + StringUtils.convertTimeUnit(plan.getValidityTerm(), plan.getValidityTermUnit());
            durationTextView.setText(day);
            titleTextView.setText(plan.getTitle());
            descriptionTextView.setText(plan.getDescription());
            timeExpireTextView.setText(plan.getActivationEndDate());
            // The image address is built from Constant values only, not from any field of the
            // plan.
            String url =Constant.IMAGE_API_URL +Constant.imageHash;
            Log.v("xxx",url );
            ImageLoader.loadUrlToImageView(context,url ,telcoImageView);


            // The lambda captures this call's plan, so a recycled row reports the plan it
            // currently shows.
            itemView.setOnClickListener(v -> {
                if (planOnClickListener != null) planOnClickListener.onClicked(plan);
            });
        }
    }
}
