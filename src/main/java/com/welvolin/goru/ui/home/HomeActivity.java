/*
 * Main screen. onCreate sets up the drawer toggle, builds a pager with a home tab followed by one
 * tab per section, selects the tab named in the intent, shows the user and the stored language,
 * and starts the content sync. The sections list is read both by the pager adapter and by
 * selectTab, always offset by one for the home tab. Drawer rows close the drawer before opening
 * their screen. A language change stores the choice, clears and resyncs the content cache, and
 * emits on the injected subject.
 */
package com.welvolin.goru.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welvolin.goru.R;
import com.welvolin.goru.common.service.SyncContentIntentService;
import com.welvolin.goru.common.util.ConfigUtils;
import com.welvolin.goru.common.util.MashupUtils;
import com.welvolin.goru.data.model.CityTourSection;
import com.welvolin.goru.data.model.GuideSection;
import com.welvolin.goru.data.model.Language;
import com.welvolin.goru.data.model.Mashup;
import com.welvolin.goru.data.model.RestaurantSection;
import com.welvolin.goru.data.model.Section;
import com.welvolin.goru.data.model.User;
import com.welvolin.goru.data.persistent.CacheStorage;
import com.welvolin.goru.interactor.language.CityDataInteractor;
import com.welvolin.goru.interactor.user.AppPrefInteractor;
import com.welvolin.goru.interactor.user.UserInteractor;
import com.welvolin.goru.ui.authentication.EmailConnectActivity;
import com.welvolin.goru.ui.authentication.FacebookLoginActivity;
import com.welvolin.goru.ui.base.BaseActivity;
import com.welvolin.goru.ui.figo.explore.ExploreFigoActivity;
import com.welvolin.goru.ui.figo.introduction.IntroductionActivity;
import com.welvolin.goru.ui.figo.redeem.RedeemPlanFigoActivity;
import com.welvolin.goru.ui.map.NearMeActivity;
import com.welvolin.goru.ui.misc.FreeDataActivity;
import com.welvolin.goru.ui.misc.SendFeedbackActivity;
import com.welvolin.goru.ui.misc.settings.SettingsActivity;
import com.welvolin.goru.ui.user.BookmarkListActivity;
import com.welvolin.goru.ui.user.UserProfileActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The hub: a drawer with the login/profile header and the menu rows, and a tab pager with the
 * home tab first and one tab per section. The "default_tab_name" extra picks the starting tab.
 */
public class HomeActivity extends BaseActivity {

  public static final String DEFAULT_TAB_NAME_KEY = "default_tab_name";

  /**
   * Used by sign-up, the Facebook login and the guest bookmark flow; a RESULT_OK under this code
   * refreshes the drawer header.
   */
  private static final int AUTHENTICATION_REQUEST_CODE = 0;

  /**
   * Preference flag that is set on the first click of the Figo menu row.
   */
  private static final String FIRST_FIGO_KEY = "first_figo";

  @Inject
  UserInteractor userInteractor;

  @Inject
  AppPrefInteractor appPrefInteractor;

  @Inject
  CityDataInteractor cityDataInteractor;

  @Inject
  @Named("ContentCacheStorage")
  CacheStorage contentCacheStorage;

  /**
   * onLanguageSelected emits null on this subject to signal a language change; only the signal
   * matters, not the value.
   */
  @Inject
  PublishSubject<Void> languageChangePublishSubject;

  @Bind(R.id.drawer_layout)
  DrawerLayout drawerLayout;

  @Bind(R.id.text_name)
  TextView currentUserTextView;

  @Bind(R.id.tab_layout_home)
  TabLayout tabLayout;

  @Bind(R.id.image_avatar)
  ImageView avatarImageView;

  @Bind(R.id.pager_tabs)
  ViewPager tabsViewPager;

  @Bind(R.id.section_login)
  View loginView;

  @Bind(R.id.text_language)
  TextView languageTextView;

  @Bind(R.id.fab)
  FloatingActionButton floatingActionButton;

  @Bind(R.id.menu_redeem_free_plan)
  LinearLayout redeem_menu;

  @Bind(R.id.menu_figo)
  LinearLayout menu_figo;

  @Bind(R.id.goru_title)
  TextView goru_title;

  /**
   * Set in initTabs. Pager position p greater than zero shows sections.get(p - 1).
   */
  private List<Section> sections;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home);

    initDrawer();
    // initTabs must run before selectTab, because selectTab reads sections and moves the pager.
    initTabs();
    selectTab(getIntent());
    showUser();
    showLanguage(appPrefInteractor.getLanguage());
    floatingActionButton.setOnClickListener(view -> startActivity(NearMeActivity.class));

    // The home and section tabs read cached content only; this fills the caches.
    SyncContentIntentService.startSyncService(this);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replacing the stored intent makes later getIntent calls return the newest one, not the one
    // that first created the activity.
    setIntent(intent);
    selectTab(intent);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The header is re-read on every resume, so a login or logout done in another screen shows on
    // return.
    showUser();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == AUTHENTICATION_REQUEST_CODE && resultCode == RESULT_OK) {
      showUser();
    }
  }

  @Override
  public void onBackPressed() {
    // Back closes an open drawer first and leaves the activity only when the drawer is already
    // closed.
    if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
      drawerLayout.closeDrawer(GravityCompat.START);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected String getScreenName() {
    return "Home";
  }

  @Override
  public List<Object> getModules() {
    return Arrays.<Object>asList(new HomeModule());
  }

  private void initDrawer() {
    // toolbar comes from the base class and may be null; without it no drawer toggle is created.
    if (toolbar != null) {
      // The toolbar shows goru_title, so the activity label is not shown next to it.
      getSupportActionBar().setDisplayShowTitleEnabled(false);
      ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
          R.string.navigation_drawer_open, R.string.navigation_drawer_close);
      drawerLayout.addDrawerListener(drawerToggle);
      // syncState makes the toggle icon match the drawer's current open or closed state.
      drawerToggle.syncState();
    }
  }

  private void initTabs() {
    sections = Arrays.<Section>asList(new RestaurantSection(), new GuideSection(), new CityTourSection());
    tabsViewPager.setAdapter(new HomeTabsAdapter(getSupportFragmentManager()));
    // With 3 sections there are 4 pages. A limit of 3 on each side keeps every page alive while
    // the user swipes.
    tabsViewPager.setOffscreenPageLimit(sections.size());
    tabLayout.setupWithViewPager(tabsViewPager);
  }

  /**
   * Position 0 is the home tab; the section whose code equals the extra gets its own tab.
   */
  private void selectTab(Intent intent) {
    // A null intent or a missing extra leaves the current tab unchanged.
    String tabName = intent == null ? null : intent.getStringExtra(DEFAULT_TAB_NAME_KEY);
    if (tabName == null) {
      return;
    }
    for (int i = 0; i < sections.size(); i++) {
      if (tabName.equals(sections.get(i).getCode())) {
        // Example: a name equal to the code of sections.get(1) selects pager position 2. A name
        // matching no section changes nothing.
        tabsViewPager.setCurrentItem(i + 1);
        return;
      }
    }
  }

  private void showUser() {
    if (userInteractor.isLoggedIn()) {
      User user = userInteractor.get();
      loginView.setVisibility(View.GONE);
      // button_profile is looked up on each call rather than bound as a field.
      findViewById(R.id.button_profile).setVisibility(View.VISIBLE);
      currentUserTextView.setText(user.getFullName());
    } else {
      loginView.setVisibility(View.VISIBLE);
      findViewById(R.id.button_profile).setVisibility(View.GONE);
    }
  }

  private void showLanguage(Language language) {
    // With no stored language, the label keeps its layout text.
    if (language != null) {
      languageTextView.setText(language.getName());
    }
  }

  private void closeDrawer() {
    drawerLayout.closeDrawer(GravityCompat.START);
  }

  @OnClick(R.id.menu_redeem_free_plan)
  void onRedeemMenuClicked() {
    closeDrawer();
    startActivity(RedeemPlanFigoActivity.class);
  }

  /**
   * Same rule as the home tab's plan card: the introduction the first time, the hub after that.
   */
  @OnClick(R.id.menu_figo)
  void onFigoMenuClicked() {
    closeDrawer();
    // The first click sets the flag and opens the introduction; every later click opens the
    // explore screen.
    if (!ConfigUtils.getBoolean(this, FIRST_FIGO_KEY)) {
      ConfigUtils.setBoolean(this, FIRST_FIGO_KEY, true);
      startActivity(IntroductionActivity.class);
    } else {
      startActivity(ExploreFigoActivity.class);
    }
  }

  @OnClick(R.id.button_sign_up)
  void onSignUpClick() {
    closeDrawer();
    startActivityForResult(new Intent(this, EmailConnectActivity.class), AUTHENTICATION_REQUEST_CODE);
  }

  @OnClick(R.id.button_facebook)
  void onFacebookClick() {
    closeDrawer();
    startActivityForResult(new Intent(this, FacebookLoginActivity.class), AUTHENTICATION_REQUEST_CODE);
  }

  @OnClick(R.id.button_profile)
  void onProfileClick() {
    closeDrawer();
    startActivity(UserProfileActivity.class);
  }

  /**
   * Bookmarks belong to an account, so a guest is asked to sign up first.
   */
  @OnClick(R.id.menu_bookmarks)
  void onMenuBookmarksClicked() {
    closeDrawer();
    // A guest goes through sign-up with the authentication code, so the header refreshes when it
    // succeeds.
    if (userInteractor.isLoggedIn()) {
      startActivity(BookmarkListActivity.class);
    } else {
      startActivityForResult(new Intent(this, EmailConnectActivity.class), AUTHENTICATION_REQUEST_CODE);
    }
  }

  @OnClick(R.id.menu_free_data)
  void onDataMenuClicked() {
    closeDrawer();
    startActivity(FreeDataActivity.class);
  }

  /**
   * All tips, listed like a "golocal" mashup of type TIP; it has no id, as no mashup holds them.
   */
  @OnClick(R.id.menu_tip)
  void onMenuTipClicked() {
    closeDrawer();
    Mashup tips = new Mashup(0, getString(R.string.tips), "", null, Mashup.MashupType.TIP, Mashup.HashTag.GUIDE);
    startActivity(MashupUtils.from(tips).getDetailIntent(this));
  }

  @OnClick(R.id.menu_map)
  void onMenuMapClicked() {
    closeDrawer();
    startActivity(NearMeActivity.class);
  }

  @OnClick(R.id.menu_send_feedback)
  void onMenuSendFeedbackClicked() {
    closeDrawer();
    startActivity(SendFeedbackActivity.class);
  }

  @OnClick(R.id.menu_settings)
  void onMenuSettingsClicked() {
    closeDrawer();
    startActivity(SettingsActivity.class);
  }

  /**
   * Lists the languages of the chosen city (the default city's when none is chosen); the choice is
   * stored, the content cache refreshed and the home tab told to reload.
   */
  @OnClick(R.id.menu_change_language)
  void onChangeLanguageClicked() {
    closeDrawer();
    Observable<List<Language>> languages = appPrefInteractor.getCity() != null
        ? cityDataInteractor.getLanguageByCityId(appPrefInteractor.getCity().getId())
        : cityDataInteractor.getDefaultLanguages();
    // The indicator is hidden in showLanguageDialog once the list arrives.
    showProgressIndicator();
    // The list loads on the worker scheduler and is delivered on the UI scheduler. bindToLifecycle
    // ends the subscription with the activity's lifecycle.
    languages.subscribeOn(workerScheduler)
        .observeOn(uiScheduler)
        .compose(this.<List<Language>>bindToLifecycle())
        .subscribe(this::showLanguageDialog, errorHandleAction);
  }

  private void showLanguageDialog(List<Language> languages) {
    hideProgressIndicator();
    List<String> names = new ArrayList<>();
    for (Language language : languages) {
      names.add(language.getName());
    }
    // Names were added in the same order as languages, so the clicked index picks the matching
    // Language.
    new AlertDialog.Builder(this)
        .setTitle(R.string.change_language)
        .setItems(names.toArray(new String[names.size()]), (dialog, which) -> onLanguageSelected(languages.get(which)))
        .show();
  }

  void onLanguageSelected(Language language) {
    // The language is stored before the cache is cleared and the sync started, so the sync runs
    // after the new choice is saved.
    appPrefInteractor.setLanguage(language);
    showLanguage(language);
    // Clearing drops content cached in the previous language before the new sync refills it.
    contentCacheStorage.clear();
    SyncContentIntentService.startSyncService(this);
    // The home tab reloads its slider from the cache just cleared: it shows once the sync has
    // stored the slider in the new language.
    languageChangePublishSubject.onNext(null);
  }

  /**
   * Non-static so it can read the activity's sections list.
   */
  private class HomeTabsAdapter extends FragmentPagerAdapter {

    HomeTabsAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      // Position 0 is always the home fragment; any other position maps to section position - 1.
      if (position == 0) {
        return HomeFragment.newInstance();
      }
      return MashupSectionFragment.newInstance(sections.get(position - 1));
    }

    @Override
    public int getCount() {
      // One more than the section count for the home tab, so 3 sections give 4 pages.
      return sections.size() + 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
      if (position == 0) {
        return getString(R.string.home);
      }
      return getString(sections.get(position - 1).getNameResId());
    }
  }
}
