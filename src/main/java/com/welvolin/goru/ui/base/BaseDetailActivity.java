/*
 * Base screen for showing one entity's details. It reads the entity id from the launch intent,
 * logs a view event, keeps a bookmark toggle in the action bar in sync with a cache and the
 * server, and offers sharing through a bottom sheet that hands off to Facebook, Google+, Twitter
 * or Pinterest. Subclasses supply the entity's id, type, title, description and image through the
 * abstract getters, which the bookmark, share and tracking code call back into. Every user action
 * is reported under the same event name to Google Analytics, the contest event interactor,
 * AppsFlyer, Firebase Analytics and the Facebook app events logger. The app bar's scroll offset
 * drives a fade of the top info view and a fade-in or fade-out of the toolbar title.
 */
package com.welvolin.goru.ui.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;

import com.appsflyer.AppsFlyerLib;
import com.cocosw.bottomsheet.BottomSheet;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.plus.PlusShare;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rey.material.widget.ProgressView;
import com.welvolin.goru.R;
import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.ContestEvent;
import com.welvolin.goru.data.model.Entity;
import com.welvolin.goru.data.model.EntityBookmarkChanged;
import com.welvolin.goru.data.model.EntityType;
import com.welvolin.goru.interactor.entity.EntityShareInteractor;
import com.welvolin.goru.interactor.user.BookmarkCacheInteractor;
import com.welvolin.goru.interactor.user.BookmarkInteractor;
import com.welvolin.goru.interactor.user.UserInteractor;
import com.welvolin.goru.ui.authentication.EmailConnectActivity;
import com.welvolin.goru.ui.misc.FullScreenGalleryActivity;
import com.welvolin.goru.ui.misc.GalleryActivity;
import com.trello.rxlifecycle.ActivityEvent;

import hugo.weaving.DebugLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.parceler.Parcels;

public abstract class BaseDetailActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {

  /**
   * Also passed when the login screen is opened after a logged-out user taps the bookmark toggle.
   */
  protected static final int LOGIN_REQUEST_CODE = 100;
  private static final int ALPHA_ANIMATIONS_DURATION = 200;
  private static final int SHARE_REQUEST_CODE = 200;
  /**
   * The toolbar title fades in once the app bar has collapsed by at least 90% of its scroll range.
   */
  private static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.9f;
  @Bind(R.id.view_error) View errorView;
  @Bind(R.id.view_loading) View loadingView;
  @Bind(R.id.progress_loading) ProgressView progressView;
  @Bind(R.id.view_top_info) View topInfoView;
  @Bind(R.id.appbar) AppBarLayout appBarLayout;
  @Bind(R.id.text_toolbar_title) protected TextView toolbarTitleTextView;
  /**
   * This is set only in onCreateOptionsMenu, so it stays null until the menu exists, and every
   * setter below checks for null first.
   */
  protected ToggleButton bookmarkToggleButton;
  protected Integer id;
  @Inject EntityShareInteractor entityShareInteractor;
  @Inject UserInteractor userInteractor;
  @Inject BookmarkInteractor bookmarkInteractor;
  @Inject BookmarkCacheInteractor bookmarkCacheInteractor;
  ShareDialog shareDialog;

  /**
   * Tracks whether the title is currently faded in, so the animation only starts when the 90%
   * threshold is crossed and is not restarted on every offset callback.
   */
  private boolean mIsTheTitleVisible = false;
  /**
   * Receives activity results forwarded from onActivityResult, which is what lets the share
   * dialog's callback fire.
   */
  CallbackManager callbackManager;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The Facebook SDK is initialized before the callback manager and the share dialog that depend
    // on it are created.
    FacebookSdk.sdkInitialize(getApplicationContext());
    callbackManager = CallbackManager.Factory.create();
    shareDialog = new ShareDialog(this);
    shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
      @Override public void onSuccess(Sharer.Result result) {
        // A completed Facebook share is counted here. The other share targets are counted through
        // the SHARE_REQUEST_CODE branch of onActivityResult. Cancel and error are ignored.
        trackShareEntity();
      }

      @Override public void onCancel() {

      }

      @Override public void onError(FacebookException error) {

      }
    });
    // The id is read before trackViewEntityEvent runs, because that method sends the id as the
    // event label.
    getIdFromExtras(getIntent().getExtras());
    trackViewEntityEvent();
  }

  private void getIdFromExtras(Bundle extras) {
    if (extras != null) {
      // getInt returns 0 when the key is missing. id stays null only when the intent carries no
      // extras at all.
      id = extras.getInt(ID_KEY);
      if (id == null) {
      }
    }
  }

  @Override public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // appBarLayout is a bound view, so it can only be used after the layout has been inflated by
    // the super call.
    appBarLayout.addOnOffsetChangedListener(this);
  }

  private void trackViewEntityEvent() {
    // The engagement value is 1 for a view, 3 for a bookmark and 10 for a share, and it is sent as
    // the event value to Google Analytics and the Facebook logger.
    int engagementPoint = 1;
    tracker.send(
        new HitBuilders.EventBuilder().setCategory(getGAEntityTypeToTrack()).setAction("View Entity")
            .setLabel("" + id)
            .setValue(engagementPoint)
            .build());
    contestEventInteractor.sendEvent(new ContestEvent.Builder("view_entity").addParam(
        "entity_type",
        getEntityTypeToTrack()).build());
    Map<String, Object> eventValue = new HashMap<String, Object>();
    eventValue.put("entity_type", getEntityTypeToTrack());
    AppsFlyerLib.getInstance().trackEvent(this, "view_entity", eventValue);
    Bundle params = new Bundle();
    params.putString("entity_type", getEntityTypeToTrack());
    FirebaseAnalytics.getInstance(this).logEvent("view_entity", params);
    AppEventsLogger.newLogger(this).logEvent("view_entity", engagementPoint, params);
  }

  private void trackBookmark(Entity entity) {
    // Unlike the view and share events, the contest event and the Firebase user property use the
    // type of the bookmarked entity passed in, not the screen's getEntityTypeToTrack().
    int engagementPoint = 3;
    tracker.send(new HitBuilders.EventBuilder().setCategory(getGAEntityTypeToTrack())
        .setAction("Bookmark Entity")
        .setValue(engagementPoint)
        .build());
    contestEventInteractor.sendEvent(new ContestEvent.Builder("bookmark_entity").addParam(
        "entity_type", getEntityTypeToTrack(entity)).build());
    Map<String, Object> eventValue = new HashMap<String, Object>();
    eventValue.put("entity_type", getEntityTypeToTrack());
    AppsFlyerLib.getInstance().trackEvent(this, "bookmark_entity", eventValue);
    Bundle params = new Bundle();
    params.putString("entity_type", getEntityTypeToTrack());
    FirebaseAnalytics.getInstance(this).logEvent("bookmark_entity", params);
    AppEventsLogger.newLogger(this).logEvent("bookmark_entity", engagementPoint, params);
    FirebaseAnalytics.getInstance(this).setUserProperty("Bookmark", getEntityTypeToTrack(entity));
  }

  public String getGAEntityTypeToTrack(Entity entity) {
    String gaEntityTypeToTrack = getEntityTypeToTrack(entity);
    if (!TextUtils.isEmpty(gaEntityTypeToTrack)) {
      // Capitalizes only the first letter, for example "city_tour" becomes "City_tour". An empty
      // or null type is returned unchanged.
      gaEntityTypeToTrack = gaEntityTypeToTrack.substring(0, 1).toUpperCase() + gaEntityTypeToTrack.substring(1);
    }
    return gaEntityTypeToTrack;
  }

  private String getEntityTypeToTrack(Entity entity) {
    String entityType;
    // Maps entity types to tracking labels, which differ from the enum names for several types,
    // for example RESTAURANT becomes "dine" and DEAL becomes "offer". Any other type becomes
    // "unknown".
    switch (entity.getEntityType()) {
      case TIP:
        entityType = "tip";
        break;
      case EVENT:
        entityType = "event";
        break;
      case GUIDE:
        entityType = "guide";
        break;
      case RESTAURANT:
        entityType = "dine";
        break;
      case HOTEL:
        entityType = "stay";
        break;
      case DEAL:
        entityType = "offer";
        break;
      case TOUR:
        entityType = "visit";
        break;
      case CITY_TOUR:
        entityType = "city_tour";
        break;
      default:
        entityType = "unknown";
        break;
    }
    return entityType;
  }

  @DebugLog public String getGAEntityTypeToTrack() {
    String gaEntityTypeToTrack = getEntityTypeToTrack();
    if (!TextUtils.isEmpty(gaEntityTypeToTrack)) {
      gaEntityTypeToTrack = gaEntityTypeToTrack.substring(0, 1).toUpperCase() + gaEntityTypeToTrack.substring(1);
    }
    return gaEntityTypeToTrack;
  }

  protected void bindBookmarkButton() {
    int entityType = getEntityTypeId();
    int entityId = getEntityId();
    getBookmarkButtonState(entityType, entityId);
  }

  private void getBookmarkButtonState(final int entityType, final int entityId) {
    // The initial state is read from the local bookmark cache with no network call.
    boolean bookmarkState = bookmarkCacheInteractor.bookmarked(entityType, entityId);
    bindBookmarkButton(bookmarkState);
  }

  protected abstract void getEntityDetail(Integer id);

  protected abstract int getEntityId();

  protected abstract String getEntityTitle();

  protected abstract String getEntityDescription();

  protected abstract String getEntityImageUrl();

  protected abstract String getEntityTypeToTrack();

  protected abstract int getEntityTypeId();

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.stay_detail_menu, menu);
    View view = menu.findItem(R.id.action_bookmark).getActionView();
    // The toggle lives inside the bookmark item's custom action view, not in the activity layout.
    bookmarkToggleButton = (ToggleButton) view.findViewById(R.id.toggle_bookmark);
    initToggleButton();
    return super.onCreateOptionsMenu(menu);
  }

  public void showLoginScreen() {
    Intent intent = new Intent(this, EmailConnectActivity.class);
    startActivityForResult(intent, LOGIN_REQUEST_CODE);
  }

  protected void initToggleButton() {
    ((View) bookmarkToggleButton.getParent()).setOnClickListener(view -> {
      boolean isChecked = !bookmarkToggleButton.isChecked();
      if (bookmarkToggleButton != null) {
        // The toggle is flipped right away, before the request, and is set back by
        // restoreBookmarkState if the user is logged out or the request fails.
        bookmarkToggleButton.setChecked(isChecked);
      }
      if (isChecked) {
        handleEntityBookmarked(getEntityTypeId(), getEntityId());
      } else {
        handleEntityUnbookmarked(getEntityTypeId(), getEntityId());
      }
    });
  }

  private void handleEntityUnbookmarked(int entityType, int entityId) {
    if (!userInteractor.isLoggedIn()) {
      // A logged-out user cannot unbookmark, so the toggle is set back to checked.
      restoreBookmarkState(true);
      startActivityForResult(new Intent(this, EmailConnectActivity.class), LOGIN_REQUEST_CODE);
    } else {
      Entity entity = new Entity();
      entity.setEntityId(entityId);
      entity.setEntityType(EntityType.fromInt(entityType));
      // The request runs on the worker scheduler, its result is delivered on the UI scheduler, and
      // the subscription ends when the activity is destroyed, so the callbacks below never run
      // after destroy.
      bookmarkInteractor.unbookmark(entity)
          .subscribeOn(workerScheduler)
          .observeOn(uiScheduler)
          .compose(bindUntilEvent(ActivityEvent.DESTROY))
          .subscribe(goruResponse -> onUnbookmarkSuccess(entity, goruResponse),
              throwable -> onUnbookmarkError(throwable));
    }
  }

  final void onUnbookmarkSuccess(Entity entity, GoruResponse goruResponse) {
    showMessage(goruResponse.getMessage());
    // Posts a change event on the bus so that other screens can update their own bookmark state.
    rxBus.send(new EntityBookmarkChanged(entity, false));
  }

  final void onUnbookmarkError(Throwable throwable) {
    showMessage(throwable.getMessage());
    restoreBookmarkState(true);
  }

  private void handleEntityBookmarked(int contextType, int contextId) {
    if (!userInteractor.isLoggedIn()) {
      // Puts the toggle back to unchecked because a logged-out user cannot bookmark.
      restoreBookmarkState(false);
      startActivityForResult(new Intent(this, EmailConnectActivity.class), LOGIN_REQUEST_CODE);
    } else {
      Entity entity = new Entity();
      entity.setEntityId(contextId);
      entity.setEntityType(EntityType.fromInt(contextType));
      bookmarkInteractor.bookmark(entity)
          .subscribeOn(workerScheduler)
          .observeOn(uiScheduler)
          .compose(bindUntilEvent(ActivityEvent.DESTROY))
          .subscribe(goruResponse -> onBookmarkSuccess(entity, goruResponse),
              throwable -> onBookmarkError(throwable));
    }
  }

  final void onBookmarkSuccess(Entity entity, GoruResponse goruResponse) {
    showMessage(goruResponse.getMessage());
    rxBus.send(new EntityBookmarkChanged(entity, true));
    // Only a successful bookmark is tracked. Unbookmarking sends no analytics event.
    trackBookmark(entity);
  }

  final void onBookmarkError(Throwable throwable) {
    showMessage(throwable.getMessage());
    restoreBookmarkState(false);
  }

  public void bindBookmarkButton(final boolean isBookmarked) {
    if (bookmarkToggleButton != null) {
      bookmarkToggleButton.setChecked(isBookmarked);
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled;
    if (item.getItemId() == R.id.action_share) {
      showMessage(getString(R.string.sharing));
      // The share link is produced asynchronously, and the bottom sheet opens only once it
      // arrives. Any error is shown as a message.
      entityShareInteractor.shareEntity(getEntityTypeId(), getEntityId(), getEntityTitle(), getEntityDescription(),
          getEntityImageUrl()).subscribe(this::onShareLinkReady, this::onShareError);
      handled = true;
    } else {
      handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }

  final void onShareLinkReady(String shareUrl) {
    showShareDialog(shareUrl);
  }

  final void onShareError(Throwable throwable) {
    showMessage(throwable.getMessage());
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results are forwarded to the Facebook callback manager for every request code, because the
    // share dialog's result comes back through this method.
    callbackManager.onActivityResult(requestCode, resultCode, data);
    if (requestCode == SHARE_REQUEST_CODE) {
      // Only an OK result from the Twitter, Pinterest or Google+ intents counts as a share.
      if (resultCode == RESULT_OK) {
        trackShareEntity();
      }
    }
  }

  private void trackShareEntity() {
    int engagementPoint = 10;
    tracker.send(
        new HitBuilders.EventBuilder().setCategory(getGAEntityTypeToTrack()).setAction("Share Entity")
            .setValue(engagementPoint)
            .build());
    contestEventInteractor.sendEvent(new ContestEvent.Builder("share_entity").addParam(
        "entity_type", getEntityTypeToTrack()).build());
    Map<String, Object> eventValue = new HashMap<String, Object>();
    eventValue.put("entity_type", getEntityTypeToTrack());
    AppsFlyerLib.getInstance().trackEvent(this, "share_entity", eventValue);
    Bundle params = new Bundle();
    params.putString("entity_type", getEntityTypeToTrack());
    FirebaseAnalytics.getInstance(this).logEvent("share_entity", params);
    AppEventsLogger.newLogger(this).logEvent("share_entity", engagementPoint, params);
  }

  private void showShareDialog(final String shareUrl) {
    // The sheet's items come from the share menu resource, and the tapped item's id reaches
    // onShareOptionSelected as which.
    new BottomSheet.Builder(this).title(String.format(getString(R.string.share_title_format), getEntityTitle()))
        .sheet(R.menu.menu_share)
        .listener((dialog, which) -> onShareOptionSelected(shareUrl, dialog, which))
        .show();
  }

  final void onShareOptionSelected(String shareUrl, DialogInterface dialog, int which) {
    // which is the menu item id, not a list position, so any id not listed here is ignored.
    switch (which) {
      case R.id.share_facebook:
        handleFacebookShare(shareUrl);
        break;
      case R.id.share_google_plus:
        handleGPlusShare(shareUrl);
        break;
      case R.id.share_twitter:
        handleTwitterShare(shareUrl);
        break;
      case R.id.share_pinterest:
        handlePinterestShare(shareUrl);
        break;
      default:
        break;
    }
  }

  private void handlePinterestShare(String shareUrl) {
    String packageName = "com.pinterest";
    // If the app is missing, the user is sent to its store page and no share intent is started.
    if (packageInstalled(packageName)) {
      final String url = shareUrl;
      final String media = getEntityImageUrl();
      final String description = getEntityTitle();
      final String PIN_IT_URL = "https://www.pinterest.com/pin/create/button/" + "?url=%s&media=%s&description=%s";
      // The link and image URL are form-encoded into the query, while the description is inserted
      // as it is.
      String shareURL =
          String.format(PIN_IT_URL, urlEncode(url), urlEncode(media), description);
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(shareURL));
      // The package restriction keeps the link from opening in a browser instead of the app.
      intent.setPackage("com.pinterest");
      startActivityForResult(intent, SHARE_REQUEST_CODE);
    } else {
      showAppOnGooglePlay(packageName);
    }
  }

  private void handleTwitterShare(String shareUrl) {
    String packageName = "com.twitter.android";
    if (packageInstalled(packageName)) {
      Intent sendIntent = new Intent();
      sendIntent.setAction(Intent.ACTION_SEND);
      // The tweet text is the title, then a space, then the link.
      sendIntent.putExtra(Intent.EXTRA_TEXT, getEntityTitle() + " " + shareUrl);
      sendIntent.putExtra(Intent.EXTRA_TITLE, getEntityTitle());
      sendIntent.setType("text/plain");
      sendIntent.setPackage(packageName);
      startActivityForResult(sendIntent, SHARE_REQUEST_CODE);
    } else {
      showAppOnGooglePlay(packageName);
    }
  }

  private void handleGPlusShare(String shareUrl) {
    Intent shareIntent = new PlusShare.Builder(this).setType("text/plain")
        .setText(getEntityTitle())
        .setContentUrl(Uri.parse(shareUrl))
        .getIntent();
    // Instead of checking whether the package is installed, this branch relies on the start call
    // throwing when nothing handles the intent.
    try {
      startActivityForResult(shareIntent, SHARE_REQUEST_CODE);
    } catch (Exception e) {
      showMessage("Google+ not installed");
    }
  }

  private void handleFacebookShare(String shareUrl) {
    String packageName = "com.facebook.katana";
    if (packageInstalled(packageName)) {
      ShareLinkContent.Builder builder = new ShareLinkContent.Builder().setContentUrl(Uri.parse(shareUrl))
          .setContentTitle(getEntityTitle())
          .setContentDescription(getEntityDescription());
      // The image is only attached when the subclass returns a non-empty URL.
      if (!TextUtils.isEmpty(getEntityImageUrl())) {
        builder.setImageUrl(Uri.parse(getEntityImageUrl()));
      }
      shareDialog.show(this, builder.build());
    } else {
      showAppOnGooglePlay(packageName);
    }
  }

  private void showAppOnGooglePlay(String packageName) {
    try {
      // First tries the market scheme for the store app. If no activity handles it, the same page
      // is opened over https.
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    } catch (android.content.ActivityNotFoundException anfe) {
      startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }
  }

  public static String urlEncode(String s) {
    String encodedString;
    try {
      // Form encoding, so a space becomes "+" and "&" becomes "%26", for example "a b&c" becomes
      // "a+b%26c".
      encodedString = URLEncoder.encode(s, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      Log.wtf("", "UTF-8 should always be supported", e);
      // Returns an empty string if UTF-8 is reported as unsupported.
      encodedString = "";
    }
    return encodedString;
  }

  public void restoreBookmarkState(boolean bookmarked) {
    if (bookmarkToggleButton != null) {
      bookmarkToggleButton.setChecked(bookmarked);
    }
  }

  private boolean packageInstalled(String packageName) {
    PackageManager pm = this.getPackageManager();
    try {
      // The lookup throws NameNotFoundException for a package that is not installed, which is
      // turned into false.
      pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  @Override public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
    int maxScroll = appBarLayout.getTotalScrollRange();
    // The offset is zero when the bar is fully expanded and grows more negative as it collapses.
    // For example, a range of 400 and an offset of -360 give 0.9, which shows the title.
    float percentage = (float) Math.abs(i) / (float) maxScroll;
    handleToolbarTitleVisibility(percentage);
  }

  private void handleToolbarTitleVisibility(float percentage) {
    // The top info view fades in step with the collapse, fully opaque at 0 and transparent at 1.
    topInfoView.setAlpha(1 - percentage);
    if (percentage >= PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR) {
      if (!mIsTheTitleVisible) {
        startAlphaAnimation(toolbarTitleTextView, ALPHA_ANIMATIONS_DURATION, View.VISIBLE);
        mIsTheTitleVisible = true;
      }
    } else {
      if (mIsTheTitleVisible) {
        startAlphaAnimation(toolbarTitleTextView, ALPHA_ANIMATIONS_DURATION, View.INVISIBLE);
        mIsTheTitleVisible = false;
      }
    }
  }

  public static void startAlphaAnimation(View v, long duration, int visibility) {
    AlphaAnimation alphaAnimation = (visibility == View.VISIBLE)
        ? new AlphaAnimation(0f, 1f)
        : new AlphaAnimation(1f, 0f);
    alphaAnimation.setDuration(duration);
    // Keeps the final alpha after the animation ends, so the title stays hidden or shown.
    alphaAnimation.setFillAfter(true);
    v.startAnimation(alphaAnimation);
  }

  protected void showGalleryInFullScreen(List<String> thumbnailList, int position) {
    Intent intent = new Intent(this, FullScreenGalleryActivity.class);
    // The list is wrapped with Parceler so it can travel as an intent extra, together with the
    // index of the tapped image.
    intent.putExtra("images", Parcels.wrap(thumbnailList));
    intent.putExtra("picked_item_position", position);
    startActivity(intent);
  }

  /**
   * The extra key under which the entity id is read in getIdFromExtras.
   */
  public static final String ID_KEY = "id";

  protected void onGalleryRequest(List<String> thumbnailList) {
    Intent intent = new Intent(this, GalleryActivity.class);
    intent.putExtra("images_list", Parcels.wrap(thumbnailList));
    startActivity(intent);
  }

  public void showLoadingScreen() {
    loadingView.setVisibility(View.VISIBLE);
    progressView.setVisibility(View.VISIBLE);
    // Hides any earlier error while a new load is running.
    errorView.setVisibility(View.INVISIBLE);
  }

  public void hideLoadingScreen() {
    // Only the loading container is hidden. The progress view inside it is left as it is.
    loadingView.setVisibility(View.GONE);
  }

  public void askUserToTryAgain() {
    errorView.setVisibility(View.VISIBLE);
    // The error view is shown and the spinner is removed, while the loading container stays as it
    // was.
    progressView.setVisibility(View.GONE);
  }
}
