/*
 * Binds HomeActivity's layout: it looks up views by resource ID, casts them into the activity's
 * fields, and attaches click listeners that call the activity's handler methods. `bind` first
 * delegates to BaseActivity's binder, so the parent's views are ready before these are set.
 * `findRequiredView` fails when an ID is absent from the layout, and `castView` fails when the
 * view is not the field's type; the quoted strings name the field or method in those errors.
 * `unbind` reverses only the field assignments.
 */
package com.welvolin.goru.ui.home;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class HomeActivity$$ViewBinder<T extends HomeActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // One local is reused for every lookup; each block reassigns it before use.
    View view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'currentUserTextView'");
    target.currentUserTextView = finder.castView(view, R.id.text_name, "field 'currentUserTextView'");
    view = finder.findRequiredView(source, R.id.tab_layout_home, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout_home, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.image_avatar, "field 'avatarImageView'");
    target.avatarImageView = finder.castView(view, R.id.image_avatar, "field 'avatarImageView'");
    view = finder.findRequiredView(source, R.id.pager_tabs, "field 'tabsViewPager'");
    target.tabsViewPager = finder.castView(view, R.id.pager_tabs, "field 'tabsViewPager'");
    view = finder.findRequiredView(source, R.id.section_login, "field 'loginView'");
    // No cast is needed because the field is declared as a plain View.
    target.loginView = view;
    view = finder.findRequiredView(source, R.id.text_language, "field 'languageTextView'");
    target.languageTextView = finder.castView(view, R.id.text_language, "field 'languageTextView'");
    view = finder.findRequiredView(source, R.id.fab, "field 'floatingActionButton'");
    target.floatingActionButton = finder.castView(view, R.id.fab, "field 'floatingActionButton'");
    // A single lookup serves both the field and the listener, and the description names both so a
    // missing ID reports each use.
    view = finder.findRequiredView(source, R.id.menu_redeem_free_plan, "field 'redeem_menu' and method 'onRedeemMenuClicked'");
    target.redeem_menu = finder.castView(view, R.id.menu_redeem_free_plan, "field 'redeem_menu'");
    // DebouncingOnClickListener ignores repeated taps that arrive before the previous click has
    // been handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRedeemMenuClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_figo, "field 'menu_figo' and method 'onFigoMenuClicked'");
    target.menu_figo = finder.castView(view, R.id.menu_figo, "field 'menu_figo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFigoMenuClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.goru_title, "field 'goru_title'");
    target.goru_title = finder.castView(view, R.id.goru_title, "field 'goru_title'");
    // Views that only carry a handler are not kept in a field, so `unbind` has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.button_sign_up, "method 'onSignUpClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSignUpClick();
      }
    });
    view = finder.findRequiredView(source, R.id.button_facebook, "method 'onFacebookClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFacebookClick();
      }
    });
    view = finder.findRequiredView(source, R.id.button_profile, "method 'onProfileClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onProfileClick();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_bookmarks, "method 'onMenuBookmarksClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMenuBookmarksClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_free_data, "method 'onDataMenuClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDataMenuClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_tip, "method 'onMenuTipClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMenuTipClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_map, "method 'onMenuMapClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMenuMapClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_send_feedback, "method 'onMenuSendFeedbackClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMenuSendFeedbackClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_settings, "method 'onMenuSettingsClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMenuSettingsClicked();
      }
    });
    // The last listener; every handler reached this way must remain callable on HomeActivity with
    // no arguments.
    view = finder.findRequiredView(source, R.id.menu_change_language, "method 'onChangeLanguageClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onChangeLanguageClicked();
      }
    });
  }

  /**
   * Runs the parent's unbind first, then nulls each field that `bind` assigned so the activity
   * stops holding its views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // Listeners set in `bind` stay attached to the views; only the references held by the target
    // are dropped here.
    target.drawerLayout = null;
    target.currentUserTextView = null;
    target.tabLayout = null;
    target.avatarImageView = null;
    target.tabsViewPager = null;
    target.loginView = null;
    target.languageTextView = null;
    target.floatingActionButton = null;
    target.redeem_menu = null;
    target.menu_figo = null;
    target.goru_title = null;
  }
}
