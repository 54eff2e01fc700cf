/*
 * Turns a list of facility wrappers into a grid in which header entries fill a whole row and
 * feature entries fill single cells. The constructor installs a span lookup on the given layout
 * manager, getItemViewType picks the holder kind, and each holder draws its wrapper in bind. The
 * span lookup and the adapter both read the current list field, so replacing the list changes
 * spans and rows together. Callers must send change notifications themselves.
 */
package com.welvolin.goru.ui.content.hotel;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvolin.goru.R;
import com.welvolin.goru.common.util.StringUtils;
import com.welvolin.goru.data.model.wrapper.FacilityWrapper;

import java.util.List;

public class FeatureGridAdapter extends RecyclerView.Adapter<FeatureGridAdapter.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int HEADER_ITEM = 0;

    private static final int FEATURE_ITEM = 1;

    private Context context;

    private GridLayoutManager layoutManager;

    private List<FacilityWrapper> facilityWrapperList;

    public FeatureGridAdapter(Context context, GridLayoutManager layoutManager,
                              List<FacilityWrapper> facilityWrappers) {
        this.context = context;
        this.layoutManager = layoutManager;
        this.facilityWrapperList = facilityWrappers;

        // Headers span the full width of the grid
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // A span of 2 matches the two columns that FeatureGridView configures. For
                // wrappers [header, feature, feature, header, feature] the spans are 2,1,1,2,1,
                // which gives the rows: header; two features; header; one feature.
                return (facilityWrapperList.get(i).getItemType() == FacilityWrapper.ItemType.HEADER ? 2 : 1);
            }
        });


    }

    /**
     * Only swaps the list; the caller must call notifyDataSetChanged, as FeatureGridView.bind
     * does, or the RecyclerView is not told that the items changed.
     */
    public void setFacilityWrapperList(List<FacilityWrapper> facilityWrapperList) {
        this.facilityWrapperList = facilityWrapperList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder;
        View view;

        switch (viewType) {
            // Any unrecognised view type falls through to the feature layout.
            default:
            case FEATURE_ITEM:
                view = LayoutInflater.from(context).inflate(R.layout.item_feature, parent, false);
                viewHolder = new FeatureViewHolder(view);
                break;
            case HEADER_ITEM:
                view = LayoutInflater.from(context).inflate(R.layout.item_feature_header, parent, false);
                viewHolder = new HeaderViewHolder(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(facilityWrapperList.get(position));
    }

    @Override
    public int getItemCount() {
        return facilityWrapperList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return (facilityWrapperList.get(position).getItemType() == FacilityWrapper.ItemType.HEADER ?
                HEADER_ITEM : FEATURE_ITEM);
    }

    /**
     * The constructor binds the annotated view fields of the concrete subclass, so each subclass's
     * TextView is set before its bind runs.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        abstract public void bind(FacilityWrapper facilityWrapper);
    }

    public class FeatureViewHolder extends ViewHolder {

        @Bind(R.id.text_feature)
        TextView featureTextView;

        public FeatureViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(FacilityWrapper facilityWrapper) {
            // Shows the facility's property name with its first letter upper-cased.
            featureTextView.setText(StringUtils.upperCaseFirstLetter
                    (facilityWrapper.getFacility().getPropertyName()));
        }
    }

    public class HeaderViewHolder extends ViewHolder {

        @Bind(R.id.text_header)
        TextView headerTextView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(FacilityWrapper facilityWrapper) {
            // Header rows show the wrapper's own header text rather than data from a facility.
            headerTextView.setText(facilityWrapper.getHeaderText());
        }
    }
}
