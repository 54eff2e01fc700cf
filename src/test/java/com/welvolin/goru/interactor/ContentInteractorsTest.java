/*
 * Tests the content interactors against the stub server: the slider and section mashups, a
 * filtered, sorted and paged hotel list, restaurant detail with reviews, and weather. setUp resets
 * the server and creates a real SyncContentIntentService whose onCreate injection supplies most of
 * the interactors. Screen-specific pieces come from injected activities by field type. Each
 * "update" call fetches from the server and caches the result, and the matching getter reads that
 * cache back.
 */
package com.welvolin.goru.interactor;

import static com.welvolin.goru.testing.TestUtil.field;
import static com.welvolin.goru.testing.TestUtil.injected;
import static com.welvolin.goru.testing.TestUtil.stubAdmin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import com.welvolin.goru.common.service.SyncContentIntentService;
import com.welvolin.goru.data.api.ChopeService;
import com.welvolin.goru.data.model.Entity;
import com.welvolin.goru.data.model.GoruWeather;
import com.welvolin.goru.data.model.Mashup;
import com.welvolin.goru.data.model.RestaurantDetail;
import com.welvolin.goru.data.model.Review;
import com.welvolin.goru.data.model.filter.Filter;
import com.welvolin.goru.data.model.filter.RatingScore;
import com.welvolin.goru.data.model.filter.RatingScoreFilter;
import com.welvolin.goru.data.model.sortby.PriceSort;
import com.welvolin.goru.data.model.sortby.Sort;
import com.welvolin.goru.interactor.entity.restaurant.RestaurantDetailInteractor;
import com.welvolin.goru.interactor.home.SliderEntityInteractor;
import com.welvolin.goru.interactor.home.WeatherInteractor;
import com.welvolin.goru.interactor.mashup.MashupDetailInteractor;
import com.welvolin.goru.interactor.mashup.MashupListInteractor;
import com.welvolin.goru.ui.content.hotel.HotelMashupDetailActivity;
import com.welvolin.goru.ui.content.restaurant.RestaurantDetailActivity;
import com.welvolin.goru.ui.content.restaurant.ReviewListActivity;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServers;

/** Content as the app fetches and caches it: slider, mashups, mashup entity lists, details, reviews, weather. */
@RunWith(RobolectricTestRunner.class)
public class ContentInteractorsTest {

  private SyncContentIntentService sync;

  // Started here, not in @BeforeClass: started from @BeforeClass after another test class has run, the
  // stand-in's TLS set-up breaks the Robolectric sandbox (android.os.Build fails to initialize).
  @Before public void setUp() {
    StubServers.start();
    stubAdmin("POST", "/__stub/reset");
    // Creating the service is what fills its interactor fields, which the tests read back by type.
    sync = Robolectric.buildService(SyncContentIntentService.class).create().get();
  }

  @Test public void sliderAndSectionMashupsAreFetchedAndCached() {
    SliderEntityInteractor slider = field(sync, SliderEntityInteractor.class);
    MashupListInteractor mashups = field(sync, MashupListInteractor.class);

    // Updating fetches from the server and caches the result, which the getters below read back.
    List<Entity> sliderItems = slider.updateSlider().toBlocking().single();
    List<Mashup> home = mashups.updateMashupBySection("home").toBlocking().single();

    assertFalse(sliderItems.isEmpty());
    // The cached slider must hold as many items as were just fetched.
    assertEquals(sliderItems.size(), slider.getSlider().toBlocking().<List<Entity>>first().size());
    assertFalse(home.isEmpty());
    assertEquals(home.get(0).getName(), mashups.getMashupListBySection("home").toBlocking().<List<Mashup>>first().get(0).getName());
  }

  @Test public void hotelMashupListIsFilteredSortedAndPaged() {
    Mashup hotels = null;
    // Scans the home mashups, and the last HOTEL mashup found is the one kept.
    for (Mashup m : field(sync, MashupListInteractor.class).updateMashupBySection("home").toBlocking().single()) {
      if (m.getMashupType() == Mashup.MashupType.HOTEL) hotels = m;
    }
    HotelMashupDetailActivity screen = injected(HotelMashupDetailActivity.class);
    MashupDetailInteractor list = field(screen, MashupDetailInteractor.class);
    // Binds the detail interactor to the hotel mashup before any page is requested.
    list.init(0, hotels.getId());
    // The screen's filter list is found by its List field type; the entry at index 1 is the
    // rating-score filter.
    @SuppressWarnings("unchecked") List<Filter> filters = field(screen, List.class);
    Map<String, Object> query = new HashMap<>();
    // Selects only scores of 4 and up, so 5 and 4 are on while 3 is off.
    for (RatingScore score : ((RatingScoreFilter) filters.get(1)).getRatingScores()) {
      score.setSelected(score.getScore() >= 4);
    }
    PriceSort byPrice = new PriceSort();
    byPrice.setSortDirection(Sort.DESC);
    query.putAll(filters.get(1).getQueryMap());
    // The filter's and the descending price sort's query parameters are merged into one map sent
    // with each page request.
    query.putAll(byPrice.getQueryMap());

    List<Entity> page1 = list.getEntities(1, query).toBlocking().single();
    List<Entity> page2 = list.getEntities(2, query).toBlocking().single();

    // The filtered result fits on page 1: two hotels in the order 101 then 103, leaving page 2
    // empty.
    assertEquals(2, page1.size());
    assertEquals(101, page1.get(0).getEntityId());
    assertEquals(103, page1.get(1).getEntityId());
    assertTrue(page2.isEmpty());
  }

  @Test public void restaurantDetailAndReviews() {
    RestaurantDetail detail = field(injected(RestaurantDetailActivity.class), RestaurantDetailInteractor.class)
        .getDetail(201).toBlocking().single();
    List<Review> reviews = field(injected(ReviewListActivity.class), ChopeService.class)
        .getReviews(201, 1).toBlocking().single().getData();

    assertEquals(201, detail.getId());
    assertEquals(2, detail.getCuisines().size());
    assertEquals(3, detail.getNumReviews());
    assertEquals(3, reviews.size());
    assertNotNull(reviews.get(0).getContent());
  }

  @Test public void weatherIsFetchedForTheLocationAndCached() {
    // Both location permissions are granted so the interactor can read the last known location set
    // below.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION);
    LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(1.29);
    here.setLongitude(103.85);
    // Gives the location fix the current time, so it is a recent fix.
    here.setTime(System.currentTimeMillis());
    shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    WeatherInteractor weather = field(sync, WeatherInteractor.class);

    GoruWeather fetched = weather.updateWeather().toBlocking().single();
    // With the network down, the second update must fall back on what the first one cached.
    stubAdmin("POST", "/__stub/network?down=true");
    GoruWeather again = weather.updateWeather().toBlocking().single();

    assertNotNull(fetched.getTodayWeatherIcon());
    // Equal temperature and icon show the cached weather was returned instead of an error.
    assertEquals(fetched.getTemperatureInDegree(), again.getTemperatureInDegree());
    assertEquals(fetched.getTodayWeatherIcon(), again.getTodayWeatherIcon());
  }
}
