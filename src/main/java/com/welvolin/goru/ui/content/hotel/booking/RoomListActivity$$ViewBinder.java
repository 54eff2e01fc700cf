/*
 * Binds RoomListActivity's views after the base binder has bound its own. Four fields are looked
 * up by id and cast to their declared types, and the retry button is wired to
 * onTryAgainButtonClicked.
 */
package com.welvolin.goru.ui.content.hotel.booking;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class RoomListActivity$$ViewBinder<T extends com.welvolin.goru.ui.content.hotel.booking.RoomListActivity> extends com.welvolin.goru.ui.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the quoted description if the bound layout lacks the id, so
    // every id listed here must exist there.
    view = finder.findRequiredView(source, R.id.list_room, "field 'roomRecyclerView'");
    target.roomRecyclerView = finder.castView(view, R.id.list_room, "field 'roomRecyclerView'");
    view = finder.findRequiredView(source, R.id.view_loading, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.view_loading, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.progress_loading, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progress_loading, "field 'progressView'");
    view = finder.findRequiredView(source, R.id.view_error, "field 'errorView'");
    target.errorView = finder.castView(view, R.id.view_error, "field 'errorView'");
    view = finder.findRequiredView(source, R.id.button_try_again, "method 'onTryAgainButtonClicked'");
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not start two
    // reloads.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onTryAgainButtonClicked();
      }
    });
  }

  /**
   * Clears only the fields; the click listener stays on the button view.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.roomRecyclerView = null;
    target.loadingView = null;
    target.progressView = null;
    target.errorView = null;
  }
}
