/*
 * Reuses the facilities grid and changes only its catalogue: the getFacilityList override, which
 * the parent constructor reads, swaps in the good-for list, so tiles, availability and layout all
 * come from FacilitiesView.
 */
package com.welvolin.goru.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.welvolin.goru.data.model.wrapper.CommonFacility;

import java.util.List;

public class GoodForView extends FacilitiesView {
    public GoodForView(Context context) {
        super(context);
    }

    public GoodForView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodForView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected List<CommonFacility> getFacilityList() {
        return CommonFacility.getGoodForList();
    }
}
