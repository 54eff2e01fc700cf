/*
 * Wires ExploreFragment's three bound views from the given source and sends clicks on the redeem
 * view to the fragment's onRedeemPlanClick. bind must run before the fragment touches those
 * fields, and unbind sets them back to null.
 */
package com.welvolin.goru.ui.figo.explore;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvolin.goru.R;

// Generated code from Butter Knife. Do not modify!
public class ExploreFragment$$ViewBinder<T extends ExploreFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing id fails at bind time; the quoted text names the field
    // in that failure.
    view = finder.findRequiredView(source, R.id.list_plan, "field 'planListListView'");
    target.planListListView = finder.castView(view, R.id.list_plan, "field 'planListListView'");
    view = finder.findRequiredView(source, R.id.view_empty, "field 'emptyView'");
    target.emptyView = view;
    view = finder.findRequiredView(source, R.id.view_redeem_plan, "field 'redeemPlanView' and method 'onRedeemPlanClick'");
    target.redeemPlanView = view;
    // The debouncing listener suppresses rapid repeat taps, so one burst of clicks starts the
    // redeem screen once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onRedeemPlanClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.planListListView = null;
    target.emptyView = null;
    target.redeemPlanView = null;
  }
}
