package com.welvolin.goru.ui.figo.support;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class TransactionHistoryActivity$$ViewBinder<T extends com.welvolin.goru.ui.figo.support.TransactionHistoryActivity> extends com.welvolin.goru.ui.base.BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // All three ids must be in activity_transaction_history or binding throws; the list view must
    // also be a RecyclerView.
    view = finder.findRequiredView(source, R.id.list_history, "field 'planListListView'");
    target.planListListView = finder.castView(view, R.id.list_history, "field 'planListListView'");
    view = finder.findRequiredView(source, R.id.view_empty, "field 'emptyView'");
    target.emptyView = view;
    view = finder.findRequiredView(source, R.id.layout_loading, "field 'loadingView'");
    target.loadingView = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Fields are nulled so the views are not held after unbind.
    target.planListListView = null;
    target.emptyView = null;
    target.loadingView = null;
  }
}
