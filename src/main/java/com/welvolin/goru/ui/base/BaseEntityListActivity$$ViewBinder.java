/*
 * Binds the entity list, which the layout must contain, and the loading, empty and error views and
 * try-again button, which it may leave out. findOptionalView returns null when an id is missing,
 * so the three optional fields may be null, and the try-again listener is attached only when the
 * button exists.
 */
package com.welvolin.goru.ui.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvolin.goru.R;

public class BaseEntityListActivity$$ViewBinder<T extends BaseEntityListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.list_entity, "field 'entityRecyclerView'");
    target.entityRecyclerView = finder.castView(view, R.id.list_entity, "field 'entityRecyclerView'");
    // Optional view: the subclass then works without a loading indicator, which is why
    // BaseEntityListActivity null-checks it.
    view = finder.findOptionalView(source, R.id.view_loading, null);
    target.loadingView = view;
    view = finder.findOptionalView(source, R.id.view_empty, null);
    target.emptyView = view;
    view = finder.findOptionalView(source, R.id.view_error, null);
    target.errorView = view;
    view = finder.findOptionalView(source, R.id.button_try_again, null);
    // Without the button there is no retry action, and only scrolling or a new request loads
    // again.
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onTryAgainClicked();
        }
      });
    }
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.entityRecyclerView = null;
    target.loadingView = null;
    target.emptyView = null;
    target.errorView = null;
  }
}
