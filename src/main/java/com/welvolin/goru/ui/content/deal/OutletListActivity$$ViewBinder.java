/*
 * Binds the outlet RecyclerView into an OutletListActivity after the base activity binding and
 * clears it on unbind; a layout without list_outlet makes bind fail on the required lookup.
 */
package com.welvolin.goru.ui.content.deal;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class OutletListActivity$$ViewBinder<T extends com.welvolin.goru.ui.content.deal.OutletListActivity> extends com.welvolin.goru.ui.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.list_outlet, "field 'outletRecyclerView'");
    target.outletRecyclerView = finder.castView(view, R.id.list_outlet, "field 'outletRecyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.outletRecyclerView = null;
  }
}
