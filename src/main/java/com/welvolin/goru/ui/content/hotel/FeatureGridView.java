/*
 * Shows a list of facilities as a two-column grid. Each constructor sets up the grid layout
 * manager. bind converts the facilities into wrappers. On the first call it creates the adapter
 * and hands it the layout manager for header spans; on later calls it replaces the adapter's list
 * and refreshes it.
 */
package com.welvolin.goru.ui.content.hotel;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.welvolin.goru.data.model.Facility;
import com.welvolin.goru.data.model.wrapper.FacilityWrapper;

import java.util.List;

public class FeatureGridView extends RecyclerView {

    private static final int COLUMNS = 2;

    private FeatureGridAdapter adapter;

    private Context context;

    private GridLayoutManager layoutManager;

    public FeatureGridView(Context context) {
        super(context);
        init(context);
    }

    public FeatureGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeatureGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        layoutManager = new GridLayoutManager(context, COLUMNS);
        setLayoutManager(layoutManager);
    }

    public void bind(List<Facility> facilityList) {

        // Later calls reuse the same adapter and only swap its data, because
        // setFacilityWrapperList alone does not trigger a redraw.
        if (adapter == null) {
            adapter = new FeatureGridAdapter(context, layoutManager,
                    FacilityWrapper.getFacilityWrappers(facilityList));
            setAdapter(adapter);
        } else {
            adapter.setFacilityWrapperList(FacilityWrapper.getFacilityWrappers(facilityList));
            adapter.notifyDataSetChanged();
        }
    }
}
