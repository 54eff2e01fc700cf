/*
 * Finds the plan list, the empty-state view and the loading view in a MyPlanFragment layout by id
 * and stores them in its fields, then clears them on unbind.
 */
package com.welvolin.goru.ui.figo.explore;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class MyPlanFragment$$ViewBinder<T extends MyPlanFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_plan, "field 'planListListView'");
        target.planListListView = finder.castView(view, R.id.list_plan, "field 'planListListView'");
        view = finder.findRequiredView(source, R.id.view_empty, "field 'emptyView'");
        // emptyView and loadingView are plain View fields, so no cast is needed.
        target.emptyView = view;
        view = finder.findRequiredView(source, R.id.layout_loading, "field 'loadingView'");
        target.loadingView = view;
    }

    @Override public void unbind(T target) {
        target.planListListView = null;
        target.emptyView = null;
        target.loadingView = null;
    }
}
