/*
 * Builds the home screen: a time-of-day header image, a weather strip, a dismissible banner, a
 * mashup list and a paging slider of entities. Every data source is an observable from an injected
 * interactor, subscribed on workerScheduler, observed on uiScheduler and bound to the lifecycle.
 * The slider path runs showSlider, then handleResponseSlider, then either a server fetch through a
 * callback or a local cache read, then loadData, which picks one purchase, then
 * addFigoPlanToSlider, which may put a plan card first. A language-change subject re-runs that
 * path, and taps on cards come back through onItemClick.
 */
package com.welvolin.goru.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.garranex.dataxlibrary.controller.Despatcher;
import com.garranex.dataxlibrary.controller.UIInterface1.UICallbackInterface;
import com.garranex.dataxlibrary.controller.utility.Utils;
import com.garranex.dataxlibrary.model.rest.UserPurchaseItems;
import com.welvolin.goru.R;
import com.welvolin.goru.common.eventbus.RxBus;
import com.welvolin.goru.common.util.ConfigUtils;
import com.welvolin.goru.common.util.EntityUtils;
import com.welvolin.goru.common.util.ImageLoader;
import com.welvolin.goru.data.model.Entity;
import com.welvolin.goru.data.model.EntityType;
import com.welvolin.goru.data.model.GoruWeather;
import com.welvolin.goru.data.model.User;
import com.welvolin.goru.interactor.home.BannerInteractor;
import com.welvolin.goru.interactor.home.SliderEntityInteractor;
import com.welvolin.goru.interactor.home.WeatherInteractor;
import com.welvolin.goru.interactor.mashup.MashupListInteractor;
import com.welvolin.goru.interactor.user.RecentlyViewedEntitiesInteractor;
import com.welvolin.goru.interactor.user.UserInteractor;
import com.welvolin.goru.ui.base.BaseFragment;
import com.welvolin.goru.ui.custom.LinearMashupListView;
import com.welvolin.goru.ui.figo.detail.DetailMyPlanActivity;
import com.welvolin.goru.ui.figo.explore.ExploreFigoActivity;
import com.welvolin.goru.ui.figo.introduction.IntroductionActivity;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import rx.subjects.PublishSubject;

/**
 * Implements the slider's listener so the cards report taps back to this fragment.
 */
public class HomeFragment extends BaseFragment implements SliderAdapter.OnItemInteractionListener {

    /**
     * Stored flag that reads false until the free-trial introduction has been opened once from a
     * generic FIGO card.
     */
    private final static String FIRST_FIGO_KEY = "first_figo";

    @Bind(R.id.view_loading) View sliderLoadingView;
    @Bind(R.id.view_weather) View weatherView;
    @Bind(R.id.view_banner) View bannerView;

    @Bind(R.id.text_banner) TextView bannerTextView;

    @Bind(R.id.text_today_degree) TextView todayDegreeTextView;
    @Bind(R.id.text_today_weather_icon) TextView todayWeatherIconTextView;
    @Bind(R.id.text_tomorrow_weather_icon) TextView tomorrowWeatherIconTextView;

    @Bind(R.id.btn_close_banner) ImageView closeBannerImage;
    @Bind(R.id.image_bg) ImageView backgroundImageView;

    @Bind(R.id.pager) ViewPager pager;
    private SliderAdapter sliderAdapter;
    @Bind(R.id.list_mashup) LinearMashupListView mashupListView;

    /**
     * These fields are left package-visible so the inject adapter in the same package can assign
     * them directly.
     */
    @Inject MashupListInteractor mashupListInteractor;
    @Inject WeatherInteractor weatherInteractor;
    @Inject SliderEntityInteractor sliderEntityInteractor;
    @Inject BannerInteractor bannerInteractor;
    @Inject RxBus rxBus;
    @Inject PublishSubject<Void> languageChangePublishSubject;
    @Inject RecentlyViewedEntitiesInteractor recentlyViewedEntitiesInteractor;
    @Inject UserInteractor userInteractor;
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    public HomeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public List<Object> getModules() {
        return Arrays.<Object>asList(new HomeModule());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // One-time setup runs here, while onResume refreshes the slider and weather and subscribes
        // to language changes on every resume.
        initUIComponents();
    }

    @Override public void onResume() {
        super.onResume();
        showSlider();
        showWeather();
        listenToLanguageChange();
    }

    private void listenToLanguageChange() {
        // The subject carries no value, so each emission only reloads the slider with the current
        // language.
        languageChangePublishSubject.subscribeOn(workerScheduler)
            .observeOn(uiScheduler)
            .compose(bindToLifecycle())
            .subscribe(aVoid -> showSlider());
    }

    private void initUIComponents() {
        pager.setPageMargin(15);
        showMashupList();

        pager.setClipChildren(false);
        showBackground(getBackgroundByCurrentHour());
        initBanner();
    }

    public void initBanner() {
        // Once the user has closed the banner, the stored flag keeps it hidden for good and no
        // banner request is made.
        if (ConfigUtils.getBoolean(getActivity(), "close_banner")) {
            bannerView.setVisibility(View.GONE);
        } else {
            // The banner's content is never read; a successful response only reveals the banner
            // view, and a failure is logged and leaves the view as it is.
            bannerInteractor.getBanner().subscribeOn(workerScheduler).observeOn(uiScheduler).compose(bindToLifecycle())
                .subscribe(banner -> showBanner(), throwable -> Log.d(TAG, String.valueOf(throwable.getMessage())));
        }
    }

    private void showBanner() {
        bannerView.setVisibility(View.VISIBLE);
        // Closing hides the view and persists the flag that initBanner checks.
        closeBannerImage.setOnClickListener(view -> {
            bannerView.setVisibility(View.GONE);
            ConfigUtils.setBoolean(getActivity(), "close_banner", true);
        });

        bannerTextView.setOnClickListener(view -> goToIntroductionFigo());
    }

    private void goToIntroductionFigo() {
        Intent intent = new Intent(getActivity(), IntroductionActivity.class);
        startActivity(intent);
    }

    @DebugLog
    final void handleResponseSlider(List<Entity> entities) {

        // Only users with a FIGO account get a plan card: for them connectivity chooses between
        // the server and the local cache, and everyone else gets the plain slider.
        User user = userInteractor.get();
        if(user!=null && user.getFigoUser()!=null) {
            if (Utils.isConnectedToInternet(getActivity())) {
                loadFromServer(entities);
            } else {
                loadFromLocalCache(entities);
            }
        }else{
            addFigoPlanToSlider(entities, null);
        }
    }

    private void loadFromServer(List<Entity> entities){
        // Stored plans are cleared before the request, so the database is empty until new plans
        // are stored.
        Despatcher.getmDespatcher(getActivity().getApplicationContext()).clearMyPlansFromDb();

        // The callback's type, message and status are passed along, but loadData reads only the
        // list; the UI work happens later in addFigoPlanToSlider on the UI thread, whatever thread
        // this runs on.
        UICallbackInterface<UserPurchaseItems> userPurchaseItemsUICallbackInterface = new UICallbackInterface<UserPurchaseItems>() {
            @Override
            public void responseRecieved(int status, String type, String message, int httpStatus, ArrayList userPurchaseItemsArrayList) {
                handlePurchasePlan(entities, type, message, httpStatus, userPurchaseItemsArrayList);
            }
        };
        Despatcher.getmDespatcher(getActivity().getApplicationContext()).getMyPlans(userPurchaseItemsUICallbackInterface, "", "");
    }

    private void loadFromLocalCache(List<Entity> entities){
        ArrayList<UserPurchaseItems> cacheData = Despatcher.getmDespatcher(getActivity().getApplicationContext()).getMyPlanPurchasefromDb();
        loadData(entities, cacheData);
    }

    @DebugLog
    private void handlePurchasePlan(List<Entity> entities, String type, String message, int httpStatus, ArrayList<UserPurchaseItems> userPurchaseItemsArrayList){
        loadData(entities, userPurchaseItemsArrayList);
    }

    private void loadData(List<Entity> entities, ArrayList<UserPurchaseItems> userPurchaseItemsArrayList){
        // The first purchase with checking enabled becomes the plan card, and the loop stops
        // there. For [A off, B on, C on], B is shown. A null or all-off list gives a slider with
        // no plan card.
        if (userPurchaseItemsArrayList!=null) {
            for (UserPurchaseItems userPurchaseItems : userPurchaseItemsArrayList) {
                if (userPurchaseItems.isCheckEnabled()) {
                    addFigoPlanToSlider(entities, userPurchaseItems);
                    return;
                }
            }
            addFigoPlanToSlider(entities, null);

        }else{
            addFigoPlanToSlider(entities, null);

        }
    }

    @DebugLog
    private void addFigoPlanToSlider(List<Entity> entities, UserPurchaseItems userPurchaseItems){
        // The adapter and pager are rebuilt on the UI thread because this can be reached from the
        // purchase callback.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The incoming list is copied so that adding the plan card at index 0 doesn't
                // change the caller's list.
                List<Entity> sliderEntities = new ArrayList<>(entities);
                if (userPurchaseItems != null) {
                    sliderEntities.add(0, toPlanEntity(userPurchaseItems));
                }
                sliderAdapter = new SliderAdapter(getActivity(), sliderEntities);

                sliderAdapter.setOnItemInteractionListener(HomeFragment.this);

                pager.setAdapter(sliderAdapter);
                // The limit equals the page count, so every page stays loaded; 4 entities plus a
                // plan card gives a limit of 5.
                pager.setOffscreenPageLimit(sliderAdapter.getCount());
                hideSliderLoading();
                showTooltip();
            }
        });
    }

    /**
     * The plan card: a FIGO entity whose id is the purchase id, which opens the plan detail.
     */
    private Entity toPlanEntity(UserPurchaseItems userPurchaseItems) {
        // A non-numeric purchase id makes Integer.parseInt throw. A non-zero id makes onItemClick
        // open the plan detail rather than the generic FIGO flow.
        Entity entity = new Entity();
        entity.setEntityType(EntityType.FIGO);
        entity.setEntityId(Integer.parseInt(userPurchaseItems.getId()));
        entity.setName(userPurchaseItems.getTypeEntryName());
        entity.setExpirationDate(userPurchaseItems.getExpirationDate());
        entity.setVolume(userPurchaseItems.getVolume());
        entity.setStartVolume(userPurchaseItems.getStartVolume());
        entity.setThrottlingVolume(userPurchaseItems.getThrottlingVolume());
        entity.setThrottlingStartVolume(userPurchaseItems.getThrottlingStartVolume());
        return entity;
    }

    public void showSlider() {
        // The loading view stays up until the slider is rebuilt or the request fails. On the
        // server path that includes the wait for the purchase callback.
        showSliderLoading();

        sliderEntityInteractor.getSlider()
            .subscribeOn(workerScheduler)
            .observeOn(uiScheduler)
            .compose(bindToLifecycle())
            .subscribe(this::handleResponseSlider, throwable -> hideSliderLoading());
    }

    private void showMashupList() {
        // Only the "home" section's mashups are loaded; errors go to the shared errorHandleAction.
        mashupListInteractor.getMashupListBySection("home")
            .subscribeOn(workerScheduler)
            .observeOn(uiScheduler)
            .compose(bindToLifecycle())
            .subscribe(mashups -> mashupListView.bind(mashups), errorHandleAction);
    }

    private void showWeather() {
        // The weather view becomes visible only on success; a failure is only logged.
        weatherInteractor.getWeather()
            .subscribeOn(workerScheduler)
            .observeOn(uiScheduler)
            .compose(bindToLifecycle())
            .subscribe(goruWeather -> showWeather(goruWeather.getTemperatureInDegree(), goruWeather.getTodayWeatherIcon(), goruWeather.getTomorrowWeatherIcon()),
                throwable -> Log.d(TAG, String.valueOf(throwable.getMessage())));
    }

    public void showTooltip() {
    }

    public void showSliderLoading() {
        sliderLoadingView.setVisibility(View.VISIBLE);
    }

    @DebugLog
    public void hideSliderLoading() {
        sliderLoadingView.setVisibility(View.GONE);
    }

    public void showBackground(int backgroundByCurrentHour) {
        ImageLoader.loadUrlToImageView(getContext(), backgroundByCurrentHour, backgroundImageView);
    }

    public void showWeather(int degree, String todayWeather, String tomorrowWeather) {
        weatherView.setVisibility(View.VISIBLE);
        // The degree is formatted through the temperature_format resource.
        todayDegreeTextView.setText(String.format(getString(R.string.temperature_format), degree));
        todayWeatherIconTextView.setText(todayWeather);
        tomorrowWeatherIconTextView.setText(tomorrowWeather);
    }

    private int getBackgroundByCurrentHour() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        // Hours 6 through 17 use the day image. For example, hour 6 gives day, while 5 and 18 give
        // night.
        return hour >= 6 && hour < 18 ? R.drawable.home_header_day : R.drawable.home_header_night;
    }

    @Override public void onItemClick(Entity entity) {
        // Non-FIGO entities open their detail screen and are recorded as recently viewed; FIGO
        // cards are not recorded.
        if(entity.getEntityType()!=EntityType.FIGO) {
            startActivity(EntityUtils.getDetailIntent(getContext(), entity));
            recentlyViewedEntitiesInteractor.add(entity);
        }else{
            // Id 0 marks the generic FIGO card. The first tap sets the flag and opens the
            // introduction, and later taps open the explore screen.
            if(entity.getEntityId()==0){
                boolean showFreeTrial = ConfigUtils.getBoolean(getActivity(), FIRST_FIGO_KEY);

                if(!showFreeTrial){
                    ConfigUtils.setBoolean(getActivity(), FIRST_FIGO_KEY, true);
                    startActivity(new Intent(getActivity(), IntroductionActivity.class));
                }else{
                    startActivity(new Intent(getActivity(), ExploreFigoActivity.class));
                }
            }else{
                Intent intent = new Intent(getActivity(), DetailMyPlanActivity.class);
                // The id is passed as a string and is the same purchase id that toPlanEntity
                // parsed into the entity.
                intent.putExtra("id", ""+ entity.getEntityId());
                startActivity(intent);
            }
        }
    }
}
