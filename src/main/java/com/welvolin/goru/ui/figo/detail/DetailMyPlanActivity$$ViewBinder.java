/*
 * Connects the plan-detail layout's views to fields of a DetailMyPlanActivity and clears them
 * again. bind first lets the base binder attach its own views. It then looks up each required view
 * by resource id in source, casts it to the field's widget type and stores it on target. The
 * active button also gets a click handler that calls onActiveBtnClick. unbind runs the base unbind
 * first and then nulls each field that bind set; the binder holds no state of its own, since
 * everything lives on target.
 */
package com.welvolin.goru.ui.figo.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

/**
 * The bound T lets any DetailMyPlanActivity subtype reuse this binder while the base binder
 * handles the fields declared higher up.
 */
public class DetailMyPlanActivity$$ViewBinder<T extends DetailMyPlanActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The base binder runs first, so views owned by the base activity are already set before
        // this screen's fields are filled.
        super.bind(finder, target, source);
        // findRequiredView throws IllegalStateException with this description if the id is
        // missing. The text names both the field and the method because this one view feeds both.
        View view = (View) finder.findRequiredView(source, R.id.btn_active, "field 'activeBtn' and method 'onActiveBtnClick'");
        // castView turns a wrong widget type into an IllegalStateException naming the field,
        // instead of a bare ClassCastException.
        target.activeBtn = (Button) finder.castView(view, R.id.btn_active, "field 'activeBtn'");
        // The debouncing listener drops clicks that arrive before the previous one has been
        // handled, so a burst of taps calls onActiveBtnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is captured by the listener, so the listener keeps the activity reachable
                // for as long as the button lives.
                target.onActiveBtnClick();
            }
        });
        // The same local view is reused for each lookup; each pair of lines finds the view and
        // then casts it into its field.
        view = (View) finder.findRequiredView(source, R.id.btn_active_timer, "field 'btnActiveTimer'");
        target.btnActiveTimer = (TextView) finder.castView(view, R.id.btn_active_timer, "field 'btnActiveTimer'");
        view = (View) finder.findRequiredView(source, R.id.image_telco, "field 'telcoImageView'");
        target.telcoImageView = (ImageView) finder.castView(view, R.id.image_telco, "field 'telcoImageView'");
        view = (View) finder.findRequiredView(source, R.id.image_status, "field 'statusImageView'");
        target.statusImageView = (ImageView) finder.castView(view, R.id.image_status, "field 'statusImageView'");
        view = (View) finder.findRequiredView(source, R.id.text_status, "field 'statusTextView'");
        target.statusTextView = (TextView) finder.castView(view, R.id.text_status, "field 'statusTextView'");
        view = (View) finder.findRequiredView(source, R.id.text_active_day_remain, "field 'activeDayRemainTextView'");
        target.activeDayRemainTextView = (TextView) finder.castView(view, R.id.text_active_day_remain, "field 'activeDayRemainTextView'");
        view = (View) finder.findRequiredView(source, R.id.text_title, "field 'titleTextView'");
        target.titleTextView = (TextView) finder.castView(view, R.id.text_title, "field 'titleTextView'");
        view = (View) finder.findRequiredView(source, R.id.text_percent_data, "field 'percentTextView'");
        target.percentTextView = (TextView) finder.castView(view, R.id.text_percent_data, "field 'percentTextView'");
        view = (View) finder.findRequiredView(source, R.id.text_volume_used, "field 'usedVolumeTextView'");
        target.usedVolumeTextView = (TextView) finder.castView(view, R.id.text_volume_used, "field 'usedVolumeTextView'");
        view = (View) finder.findRequiredView(source, R.id.text_volume_remain, "field 'remainVolumeTextView'");
        target.remainVolumeTextView = (TextView) finder.castView(view, R.id.text_volume_remain, "field 'remainVolumeTextView'");
        // Unlike the text fields around it, this one is cast to ProgressBar, so the layout entry
        // must be a ProgressBar or a subclass of it.
        view = (View) finder.findRequiredView(source, R.id.progress_volume_remain, "field 'volumeRemainProgress'");
        target.volumeRemainProgress = (ProgressBar) finder.castView(view, R.id.progress_volume_remain, "field 'volumeRemainProgress'");
        view = (View) finder.findRequiredView(source, R.id.text_duration, "field 'durationTextView'");
        target.durationTextView = (TextView) finder.castView(view, R.id.text_duration, "field 'durationTextView'");
        view = (View) finder.findRequiredView(source, R.id.text_volume, "field 'volumeTextView'");
        target.volumeTextView = (TextView) finder.castView(view, R.id.text_volume, "field 'volumeTextView'");
        view = (View) finder.findRequiredView(source, R.id.text_speed, "field 'speedTextView'");
        target.speedTextView = (TextView) finder.castView(view, R.id.text_speed, "field 'speedTextView'");
        view = (View) finder.findRequiredView(source, R.id.text_start_month, "field 'startMonthTextView'");
        target.startMonthTextView = (TextView) finder.castView(view, R.id.text_start_month, "field 'startMonthTextView'");
        view = (View) finder.findRequiredView(source, R.id.text_end_month, "field 'endMonthTextView'");
        target.endMonthTextView = (TextView) finder.castView(view, R.id.text_end_month, "field 'endMonthTextView'");
        view = (View) finder.findRequiredView(source, R.id.text_start_activation_day, "field 'startActivationDayTextView'");
        target.startActivationDayTextView = (TextView) finder.castView(view, R.id.text_start_activation_day, "field 'startActivationDayTextView'");
        view = (View) finder.findRequiredView(source, R.id.text_end_activation_day, "field 'endActivationDayTextView'");
        target.endActivationDayTextView = (TextView) finder.castView(view, R.id.text_end_activation_day, "field 'endActivationDayTextView'");
        view = (View) finder.findRequiredView(source, R.id.label_remain_day, "field 'labelRemainDayTextView'");
        target.labelRemainDayTextView = (TextView) finder.castView(view, R.id.label_remain_day, "field 'labelRemainDayTextView'");
        view = (View) finder.findRequiredView(source, R.id.text_remain_day, "field 'remainDayTextView'");
        target.remainDayTextView = (TextView) finder.castView(view, R.id.text_remain_day, "field 'remainDayTextView'");
        view = (View) finder.findRequiredView(source, R.id.label_used, "field 'usedLabel'");
        target.usedLabel = (TextView) finder.castView(view, R.id.label_used, "field 'usedLabel'");
        view = (View) finder.findRequiredView(source, R.id.label_remain, "field 'remainLabel'");
        target.remainLabel = (TextView) finder.castView(view, R.id.label_remain, "field 'remainLabel'");
        // The last three fields are typed as plain View, so the found view is stored directly with
        // no cast or type check.
        view = (View) finder.findRequiredView(source, R.id.view_remain_day, "field 'remainDayView'");
        target.remainDayView = view;
        view = (View) finder.findRequiredView(source, R.id.view_progress_day, "field 'processDayView'");
        target.processDayView = view;
        view = (View) finder.findRequiredView(source, R.id.layout_content_my_plan, "field 'contentView'");
        target.contentView = view;
    }

    @Override
    public void unbind(T target) {
        // Base fields are released first, mirroring the order in bind.
        super.unbind(target);
        // Nulling each field drops the activity's references to the view tree, so touching any of
        // these after unbind gives a NullPointerException until bind runs again.
        target.activeBtn = null;
        target.btnActiveTimer = null;
        target.telcoImageView = null;
        target.statusImageView = null;
        target.statusTextView = null;
        target.activeDayRemainTextView = null;
        target.titleTextView = null;
        target.percentTextView = null;
        target.usedVolumeTextView = null;
        target.remainVolumeTextView = null;
        target.volumeRemainProgress = null;
        target.durationTextView = null;
        target.volumeTextView = null;
        target.speedTextView = null;
        target.startMonthTextView = null;
        target.endMonthTextView = null;
        target.startActivationDayTextView = null;
        target.endActivationDayTextView = null;
        target.labelRemainDayTextView = null;
        target.remainDayTextView = null;
        target.usedLabel = null;
        target.remainLabel = null;
        target.remainDayView = null;
        target.processDayView = null;
        target.contentView = null;
    }
}
