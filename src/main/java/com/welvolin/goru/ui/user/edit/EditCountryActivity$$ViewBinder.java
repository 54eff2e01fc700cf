/*
 * Looks up the country list view in the layout and stores it in countryListView. Unbind sets the
 * field back to null after the base unbind. The list must exist in the layout, or binding fails.
 */
package com.welvolin.goru.ui.user.edit;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class EditCountryActivity$$ViewBinder<T extends EditCountryActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.list_country, "field 'countryListView'");
    target.countryListView = finder.castView(view, R.id.list_country, "field 'countryListView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.countryListView = null;
  }
}
