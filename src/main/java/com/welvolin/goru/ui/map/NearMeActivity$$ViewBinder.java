/*
 * Connects a NearMeActivity to its layout with ButterKnife. bind runs the base activity binder,
 * then looks up the filter radio group and five per-category info views by resource id and stores
 * them in the activity's fields. It also wires four map buttons to activity handlers. unbind calls
 * the base binder's cleanup and then clears only the field assignments.
 */
package com.welvolin.goru.ui.map;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class NearMeActivity$$ViewBinder<T extends NearMeActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView throws if the id is absent from source, and castView throws if the
        // found view is not the field's type, with the quoted field name in the error message.
        // Each of the six lookups follows this pattern, so the layout must hold all six ids.
        target.filterRadioGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.radio_group_filter, "field 'filterRadioGroup'"), R.id.radio_group_filter, "field 'filterRadioGroup'");
        target.stayInfoView = (HotelInfoView) finder.castView((View) finder.findRequiredView(source, R.id.view_stay_info, "field 'stayInfoView'"), R.id.view_stay_info, "field 'stayInfoView'");
        target.dineInfoView = (DineInfoView) finder.castView((View) finder.findRequiredView(source, R.id.view_dine_info, "field 'dineInfoView'"), R.id.view_dine_info, "field 'dineInfoView'");
        target.eventInfoView = (EventInfoView) finder.castView((View) finder.findRequiredView(source, R.id.view_event_info, "field 'eventInfoView'"), R.id.view_event_info, "field 'eventInfoView'");
        target.offerInfoView = (OfferInfoView) finder.castView((View) finder.findRequiredView(source, R.id.view_offer_info, "field 'offerInfoView'"), R.id.view_offer_info, "field 'offerInfoView'");
        target.tourInfoView = (TourInfoView) finder.castView((View) finder.findRequiredView(source, R.id.view_tour_info, "field 'tourInfoView'"), R.id.view_tour_info, "field 'tourInfoView'");
        ((View) finder.findRequiredView(source, R.id.button_current_location, "method 'onCurrentLocationButtonClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener drops clicks until the previous click has been handled on
            // the main thread, so a quick double tap on any of the four buttons leads to one
            // handler call. The clicked view argument is ignored.
            @Override
            public void doClick(View p0) {
                target.onCurrentLocationButtonClicked();
            }
        });
        ((View) finder.findRequiredView(source, R.id.button_zoom_in, "method 'onZoomInButtonClicked'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onZoomInButtonClicked();
                    }
                });
        ((View) finder.findRequiredView(source, R.id.button_zoom_out, "method 'onZoomOutButtonClicked'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onZoomOutButtonClicked();
                    }
                });
        ((View) finder.findRequiredView(source, R.id.button_refresh, "method 'onRefreshButtonClicked'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onRefreshButtonClicked();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Only the six view fields are cleared. The click listeners set in bind stay on their
        // buttons and keep their reference to the target.
        target.filterRadioGroup = null;
        target.stayInfoView = null;
        target.dineInfoView = null;
        target.eventInfoView = null;
        target.offerInfoView = null;
        target.tourInfoView = null;
    }
}
