/*
 * Attaches six views from the detail screen's layout to fields of a BaseDetailActivity and clears
 * them again on unbind. The parent binder runs first in both directions, so base-class fields are
 * handled before these. Each lookup uses the view's resource id, and the quoted string names the
 * field in ButterKnife's failure message when a required view is missing.
 */
package com.welvolin.goru.ui.base;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rey.material.widget.ProgressView;
import com.welvolin.goru.R;

public class BaseDetailActivity$$ViewBinder<T extends BaseDetailActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        // castView is applied only where the field is narrower than View; the plain View fields
        // below take the found view without a cast.
        target.toolbarTitleTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_toolbar_title, "field 'toolbarTitleTextView'"), R.id.text_toolbar_title, "field 'toolbarTitleTextView'");
        target.appBarLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.appbar, "field 'appBarLayout'"), R.id.appbar, "field 'appBarLayout'");
        target.topInfoView = (View) finder.findRequiredView(source, R.id.view_top_info, "field 'topInfoView'");
        target.loadingView = (View) finder.findRequiredView(source, R.id.view_loading, "field 'loadingView'");
        target.progressView = (ProgressView) finder.castView((View) finder.findRequiredView(source, R.id.progress_loading, "field 'progressView'"), R.id.progress_loading, "field 'progressView'");
        target.errorView = (View) finder.findRequiredView(source, R.id.view_error, "field 'errorView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Nulling every field bound above stops the activity from holding views after unbind.
        target.toolbarTitleTextView = null;
        target.appBarLayout = null;
        target.topInfoView = null;
        target.loadingView = null;
        target.progressView = null;
        target.errorView = null;
    }
}
