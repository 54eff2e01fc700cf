/*
 * Shows a fixed catalogue of facilities as a two-column grid of icon-and-name tiles, each marked
 * by whether it appears in the facilities passed to bind. The catalogue comes from
 * getFacilityList, read once at construction, and subclasses override that method to show another
 * list. bind inflates and adds one tile per catalogue entry and sets this view's height to fit the
 * rows, and onLayout then places each child in its cell by index.
 */
package com.welvolin.goru.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvolin.goru.R;
import com.welvolin.goru.data.model.Facility;
import com.welvolin.goru.data.model.wrapper.CommonFacility;

import java.util.List;

public class FacilitiesView extends FrameLayout {
    private static final int MAX_COLUMNS = 2;
    private Context context;
    List<CommonFacility> commonFacilities;

    public FacilitiesView(Context context) {
        super(context);
        init(context);
    }

    public FacilitiesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FacilitiesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        commonFacilities = getFacilityList();
    }

    /**
     * Called from the constructor, so an override runs before the subclass's own fields are set
     * and must not rely on them.
     */
    protected List<CommonFacility> getFacilityList() {
        return CommonFacility.getCommonFacilityList();
    }

    // Lays out children in a grid of MAX_COLUMNS columns with fixed cell height
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        for (int i = 0; i < getChildCount(); i++) {
            View currentChild = getChildAt(i);

            // Children fill the grid row by row: with two columns, child 3 sits in row 1, column
            // 1.
            int row = i / MAX_COLUMNS;
            int column = i % MAX_COLUMNS;

            int cellHeight = getResources().getDimensionPixelSize(R.dimen.facility_cell_height);
            // Each column takes half the width this view received; for example, 721 px gives 360
            // px cells and drops the odd pixel.
            int cellWidth = (int) ((right-left) / (float)MAX_COLUMNS);

            currentChild.getLayoutParams().width = cellWidth;
            // Measures the child at exactly the cell size before layout, whatever its own layout
            // parameters asked for.
            currentChild.measure(MeasureSpec.EXACTLY | cellWidth, MeasureSpec.EXACTLY | cellHeight);
            currentChild.layout(column * cellWidth, row * cellHeight, (column * cellWidth) + cellWidth, (row * cellHeight) + cellHeight);
        }
    }

    public void bind(List<Facility> facilities) {
        for(CommonFacility commonFacility : commonFacilities) {

            View facility = LayoutInflater.from(context).inflate(R.layout.item_facility, this, false);
            commonFacility.initAvailibility(facilities);
            ImageView iconImageView = (ImageView)facility.findViewById(R.id.image_icon);
            iconImageView.setImageResource(commonFacility.getImageResourceToDisplay());

            TextView facilityTextView = (TextView)facility.findViewById(R.id.text_facility);
            facilityTextView.setText(commonFacility.getName());

            addView(facility);
        }

        // Rounds up so an odd last row keeps its height: 5 tiles give 3 rows, so the fifth tile
        // lies inside the set height.
        int totalRow = (getChildCount() + MAX_COLUMNS - 1) / MAX_COLUMNS;
        getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.facility_cell_height) * totalRow;
    }

}
