/*
 * Checks the library's catalogue calls against StubServers: countries and registration countries,
 * currencies and the user's currency, the plan catalogue with extra plans and top-ups, and the
 * user's purchased plans with their top-ups. Each test starts from DataXTesting.freshProcess,
 * queues controller or Despatcher calls with Reply collectors and runs runServices. Results are
 * then compared with what the local DB returns through the library's read methods and with the
 * server state.
 */
package com.garranex.dataxlibrary.controller;

import static com.garranex.dataxlibrary.controller.DataXTesting.count;
import static com.garranex.dataxlibrary.controller.DataXTesting.login;
import static com.garranex.dataxlibrary.controller.DataXTesting.runServices;
import static com.garranex.dataxlibrary.controller.DataXTesting.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garranex.dataxlibrary.controller.DataXTesting.Reply;
import com.garranex.dataxlibrary.model.contentprovider.DataXLocalDBContract;
import com.garranex.dataxlibrary.model.rest.Country;
import com.garranex.dataxlibrary.model.rest.CountryCurrency;
import com.garranex.dataxlibrary.model.rest.PlansAndTopUps;
import com.garranex.dataxlibrary.model.rest.UserPurchaseItems;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Countries, currencies, the plan catalogue and the user's own plans, with the local DB reads. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueJobsTest {

  private Application app;
  private Despatcher despatcher;

  @Before public void setUp() {
    app = DataXTesting.freshProcess();
    despatcher = Despatcher.getmDespatcher(app);
  }

  /**
   * Plan ids go into a set so the checks ignore the order plans arrive in and any repeats.
   */
  private static Set<String> ids(List<PlansAndTopUps> plans) {
    Set<String> ids = new HashSet<>();
    for (PlansAndTopUps p : plans) {
      ids.add(p.getId());
    }
    return ids;
  }

  @Test public void countriesRegistrationCountriesAndCurrencies() {
    String token = login("alice@example.com", "alice-pass-1");
    CountriesController countries = CountriesController.getCountriesController(app);
    Reply<Country> summaries = new Reply<>();
    countries.getCountries(summaries.rows());
    runServices();
    summaries.assertSuccess();
    Set<String> isos = new HashSet<>();
    for (Country c : summaries.list) {
      isos.add(c.getIsocode());
    }
    // The summary must hold SG and FR but not US; the set is printed if it fails.
    assertTrue(isos.toString(), isos.contains("SG") && isos.contains("FR") && !isos.contains("US"));
    assertEquals(0, count(DataXLocalDBContract.CONTENT_URI_COUNTRIES_FOR_REGISTRATION_TABLE, "isocode = ?", "ID"));
    int registration = countries.getRegistrationCountriesfromDB().size();
    assertTrue(registration > 0);
    countries.getCountries(new Reply<Country>().rows());
    runServices();
    // Fetching a second time leaves the registration-country count unchanged, so the stored rows
    // are replaced, not appended.
    assertEquals("refresh replaces the rows", registration, countries.getRegistrationCountriesfromDB().size());

    CurrencyController currencies = CurrencyController.getCurrencyController(app);
    Reply<Country> supported = new Reply<>();
    currencies.getSupportedCurrencies(supported);
    Reply<Country> configs = new Reply<>();
    currencies.getCountryCurrencyConfig(token, configs);
    Reply<Country> updated = new Reply<>();
    currencies.updateUserCurrency(updated, "USD", token);
    Reply<Country> unknown = new Reply<>();
    currencies.updateUserCurrency(unknown, "XXX", token);
    // The four currency calls were only queued above, and this single run executes them all.
    runServices();
    supported.assertSuccess();
    // The supported-currency reply is checked as raw text containing the quoted code.
    assertTrue(supported.text, supported.text.contains("\"SGD\""));
    assertEquals(200, configs.status);
    ArrayList<CountryCurrency> sgd = currencies.getCurrencyDataFromDB("SGD");
    assertEquals("SG", sgd.get(0).getCountryIsoCode());
    updated.assertSuccess();
    assertEquals("USD", state("users", "email", "alice@example.com").get("currency").getAsString());
    // An unknown currency code is refused with 400, while USD was stored on the server.
    assertEquals(400, unknown.code);
  }

  @Test public void plansExtraPlansAndTopUpsAreStoredUnderTheirCountry() {
    MyPlansController plansController = MyPlansController.getMyPlansController(app);
    Reply<PlansAndTopUps> plans = new Reply<>();
    plansController.getPlans(plans.rows(), "SG", "SINGAPORE", "true", "true", "", "", "", "SG", "SGD");
    runServices();
    plans.assertSuccess();
    assertEquals(new HashSet<>(java.util.Arrays.asList("101", "102", "104")), ids(plans.list));

    // as ExploreFragment asks for them
    despatcher.clearPlansFromDb();
    Reply<PlansAndTopUps> extra = new Reply<>();
    despatcher.fetchDataXExtraPlans(extra.rows(), "SG", "SINGAPORE", "true", "true", "", "", "SG", "SGD");
    runServices();
    extra.assertSuccess();
    assertEquals(new HashSet<>(java.util.Arrays.asList("201", "202")), ids(extra.list));
    assertEquals("Singapore Explorer 500 MB", despatcher.getPlansForIDfromDb("201").getTitle());
    assertEquals(2, count(DataXLocalDBContract.CONTENT_URI_PLANS_TABLE, null));

    Reply<PlansAndTopUps> topUps = new Reply<>();
    // Asking for top-ups of plan 101 yields exactly one, id 401.
    TopUpController.getTopUpController(app).getTopupsForPlan(topUps.rows(), "", true, true, "101", "", "", "SG", "SG", "SGD");
    runServices();
    topUps.assertSuccess();
    assertEquals(ids(topUps.list).toString(), 1, topUps.list.size());
    assertEquals("401", topUps.list.get(0).getId());
  }

  @Test public void myPlansAreStoredWithTheirTopUpsAndReadBackFromTheDb() {
    login("alice@example.com", "alice-pass-1");
    Reply<UserPurchaseItems> mine = new Reply<>();
    despatcher.getMyPlans(mine, "", "");
    runServices();
    mine.assertSuccess();

    // getMyPlans also saved the purchases locally, so the DB read has as many entries as the
    // reply.
    ArrayList<UserPurchaseItems> stored = despatcher.getMyPlanPurchasefromDb();
    assertEquals(mine.list.size(), stored.size());
    UserPurchaseItems plan = despatcher.getMyPlanByPurchaseIDfromDB("1001");
    assertNotNull(plan);
    assertEquals("101", plan.getTypeEntryId());
    assertTrue(plan.isCheckEnabled());
    List<PlansAndTopUps> topUps = plan.getDataXPlan().getPurchasedTopUps();
    assertEquals(1, topUps.size());
    assertEquals("Singapore +500 MB", topUps.get(0).getTitle());

    Reply<UserPurchaseItems> expired = new Reply<>();
    // The token comes from preferences, where login stored it.
    MyPlansController.getMyPlansController(app).getExpiredPlans(expired.plain(), DataXTesting.prefs().readStringPreference("token"));
    runServices();
    expired.assertSuccess();
    // The expired-plans call adds purchase 1003 to the same local store that
    // getMyPlanByPurchaseIDfromDB reads.
    assertNotNull(despatcher.getMyPlanByPurchaseIDfromDB("1003"));

    // Clearing my plans empties both the purchase list and the purchased top-up table.
    despatcher.clearMyPlansFromDb();
    assertTrue(despatcher.getMyPlanPurchasefromDb().isEmpty());
    assertEquals(0, count(DataXLocalDBContract.CONTENT_URI_MY_TOPUP_PURCHASE_TABLE, null));
  }
}
