/*
 * Binds the base activity's fields first, then attaches the toolbar and the country RecyclerView
 * of SearchCountryActivity by id. unbind likewise lets the base class clear its fields before
 * nulling these two. findRequiredView fails, naming the field, if either view is missing from the
 * layout.
 */
package com.welvolin.goru.ui.figo.verify;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class SearchCountryActivity$$ViewBinder<T extends SearchCountryActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.list_country, "field 'countryListView'");
    target.countryListView = finder.castView(view, R.id.list_country, "field 'countryListView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.toolbar = null;
    target.countryListView = null;
  }
}
