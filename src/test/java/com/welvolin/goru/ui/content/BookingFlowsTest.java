package com.welvolin.goru.ui.content;

import static com.welvolin.goru.testing.Screens.next;
import static com.welvolin.goru.testing.Screens.pickDate;
import static com.welvolin.goru.testing.Screens.row;
import static com.welvolin.goru.testing.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import com.welvolin.goru.R;
import com.welvolin.goru.testing.TestUtil;
import com.welvolin.goru.ui.content.citytour.CityTourDetailActivity;
import com.welvolin.goru.ui.content.citytour.booking.AddPaymentCityTourActivity;
import com.welvolin.goru.ui.content.citytour.booking.CityTourBookingActivity;
import com.welvolin.goru.ui.content.deal.DealDetailActivity;
import com.welvolin.goru.ui.content.deal.OutletListActivity;
import com.welvolin.goru.ui.content.deal.redeem.RedeemSuccessActivity;
import com.welvolin.goru.ui.content.deal.redeem.VerifyRedemptionActivity;
import com.welvolin.goru.ui.content.hotel.HotelDetailActivity;
import com.welvolin.goru.ui.content.hotel.booking.AddPaymentActivity;
import com.welvolin.goru.ui.content.hotel.booking.AgodaOrderSummaryActivity;
import com.welvolin.goru.ui.content.hotel.booking.CheckAvailabilityActivity;
import com.welvolin.goru.ui.content.hotel.booking.RoomListActivity;
import com.welvolin.goru.ui.content.restaurant.RestaurantDetailActivity;
import com.welvolin.goru.ui.content.restaurant.booking.RestaurantCheckAvailabilityActivity;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServers;

/** Bookings and redemption through the real screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BookingFlowsTest {

  @BeforeClass public static void startServer() {
    StubServers.start();
  }

  @Before public void resetAndLogin() {
    TestUtil.stubAdmin("POST", "/__stub/reset");
    TestUtil.login("alice@example.com", "alice-pass-1");
  }

  private static <T extends Activity> T openDetail(Class<T> type, int id, int nameId, String name) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("id", id);
    T activity = Robolectric.buildActivity(type, intent).setup().get();
    TextView nameView = (TextView) activity.findViewById(nameId);
    waitFor(name, () -> name.equals(nameView.getText().toString()));
    return activity;
  }

  private static void type(Activity activity, int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  private static String bookings() {
    return TestUtil.stubAdmin("GET", "/__stub/bookings");
  }

  private static CheckAvailabilityActivity hotelAvailability() {
    HotelDetailActivity hotel = openDetail(HotelDetailActivity.class, 101, R.id.text_hotel_name, "Marina Bay Grand Hotel");
    hotel.findViewById(R.id.button_request_booking).performClick();
    return next(hotel, CheckAvailabilityActivity.class);
  }

  @Test public void hotelBookingIsDeclinedUnpaidAndAcceptedOncePaid() {
    CheckAvailabilityActivity availability = hotelAvailability();
    pickDate(availability, R.id.section_check_in, 3);
    pickDate(availability, R.id.section_check_out, 5);
    availability.findViewById(R.id.button_find_room).performClick();

    RoomListActivity roomList = next(availability, RoomListActivity.class);
    RecyclerView rooms = (RecyclerView) roomList.findViewById(R.id.list_room);
    waitFor("rooms", () -> rooms.getAdapter().getItemCount() == 2);
    row(rooms, 0).findViewById(R.id.button_book).performClick();

    AgodaOrderSummaryActivity summary = next(roomList, AgodaOrderSummaryActivity.class);
    assertEquals("Marina Bay Grand Hotel", ((TextView) summary.findViewById(R.id.text_title)).getText().toString());
    type(summary, R.id.input_first_name, "Alice");
    type(summary, R.id.input_last_name, "Tan");
    type(summary, R.id.input_email, "alice@example.com");
    type(summary, R.id.input_country_code, "65");
    type(summary, R.id.input_phone, "91234567");
    summary.findViewById(R.id.input_country).performClick();
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

    summary.findViewById(R.id.text_add_payment).performClick();
    AddPaymentActivity payment = next(summary, AddPaymentActivity.class);
    payment.findViewById(R.id.input_payment_method).performClick();
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
    type(payment, R.id.input_holder_name, "Alice Tan");
    type(payment, R.id.input_card_number, "4111111111111111");
    type(payment, R.id.input_exp_month, "12");
    type(payment, R.id.input_exp_year, "30");
    type(payment, R.id.input_exp_ccv, "123");
    type(payment, R.id.input_bank_name, "DBS");
    payment.findViewById(R.id.input_country_of_bank).requestFocus();
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    payment.findViewById(R.id.button_add_payment).performClick();
    waitFor("payment saved", payment::isFinishing);

    summary.findViewById(R.id.button_submit).performClick();
    waitFor("declined", () -> ShadowToast.getTextOfLatestToast() != null
        && ShadowToast.getTextOfLatestToast().toLowerCase().contains("declined"));
    assertFalse(summary.isFinishing());
    assertFalse(bookings().contains("\"agoda\""));

    TestUtil.stubAdmin("POST", "/__stub/billing?paid=true");
    summary.findViewById(R.id.button_submit).performClick();
    waitFor("booked", summary::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(summary).getResultCode());
    assertTrue(bookings().contains("\"agoda\""));
  }

  @Test public void checkOutBeforeCheckInIsRefused() {
    CheckAvailabilityActivity availability = hotelAvailability();
    pickDate(availability, R.id.section_check_in, 5);
    pickDate(availability, R.id.section_check_out, 3);
    assertEquals(availability.getString(R.string.error_invalid_date), ShadowToast.getTextOfLatestToast());

    availability.findViewById(R.id.button_find_room).performClick();
    assertNull(shadowOf(availability).getNextStartedActivity());
  }

  @Test public void restaurantBookingThroughChope() {
    RestaurantDetailActivity restaurant = openDetail(RestaurantDetailActivity.class, 201, R.id.text_name,
        "Lau Pa Sat Satay Street");
    restaurant.findViewById(R.id.button_request_booking_fake).performClick();
    RestaurantCheckAvailabilityActivity booking = next(restaurant, RestaurantCheckAvailabilityActivity.class);

    pickDate(booking, R.id.section_date, 2);
    booking.findViewById(R.id.section_time).performClick();
    waitFor("times", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    type(booking, R.id.input_first_name, "Alice");
    type(booking, R.id.input_last_name, "Tan");
    type(booking, R.id.input_email, "alice@example.com");
    type(booking, R.id.input_country_code, "65");
    type(booking, R.id.input_phone, "91234567");
    booking.findViewById(R.id.button_book).performClick();

    waitFor("confirmed", () -> bookings().contains("\"chope\""));
    waitFor("confirmation shown", () -> ShadowAlertDialog.getLatestAlertDialog() != null
        && ShadowAlertDialog.getLatestAlertDialog().isShowing()
        && booking.getString(R.string.restaurant_booking_confirmed)
            .equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
  }

  @Test public void cityTourBookingIsPaidOnceBillingAllowsIt() {
    TestUtil.stubAdmin("POST", "/__stub/billing?paid=true");
    CityTourDetailActivity tour = openDetail(CityTourDetailActivity.class, 1001, R.id.text_name,
        "Singapore City Hop-on Tour");
    tour.findViewById(R.id.button_request_booking).performClick();
    CityTourBookingActivity booking = next(tour, CityTourBookingActivity.class);

    pickDate(booking, R.id.section_date, 4);
    booking.findViewById(R.id.button_search_hotel).performClick();
    waitFor("hotels", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    type(booking, R.id.input_first_name, "Alice");
    type(booking, R.id.input_last_name, "Tan");
    type(booking, R.id.input_email, "alice@example.com");
    type(booking, R.id.input_phone, "6591234567");

    booking.findViewById(R.id.text_payment_method).performClick();
    Intent paymentIntent = shadowOf(booking).getNextStartedActivityForResult().intent;
    AddPaymentCityTourActivity payment =
        Robolectric.buildActivity(AddPaymentCityTourActivity.class, paymentIntent).setup().get();
    payment.findViewById(R.id.input_payment_method).performClick();
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
    type(payment, R.id.input_first_name, "Alice");
    type(payment, R.id.input_last_name, "Tan");
    type(payment, R.id.input_card_number, "4111111111111111");
    type(payment, R.id.input_exp_month, "12");
    type(payment, R.id.input_exp_year, "30");
    type(payment, R.id.input_exp_ccv, "123");
    payment.findViewById(R.id.button_add_payment).performClick();
    assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
    shadowOf(booking).receiveResult(paymentIntent, Activity.RESULT_OK, shadowOf(payment).getResultIntent());

    ((android.widget.CheckBox) booking.findViewById(R.id.check_terms)).setChecked(true);
    booking.findViewById(R.id.button_book).performClick();
    waitFor("booked", () -> bookings().contains("\"citytour\""));
    assertTrue(bookings().contains("SGCT01"));
  }

  private static DealDetailActivity redeemDeal(int id, String name) {
    DealDetailActivity deal = openDetail(DealDetailActivity.class, id, R.id.text_top_title, name);
    deal.findViewById(R.id.button_flash).performClick();
    return deal;
  }

  @Test public void dealRedeemWithPasscode() {
    DealDetailActivity deal = redeemDeal(601, "1-for-1 Kaya Toast Set");
    waitFor("passcode asked", () -> shadowOf(deal).peekNextStartedActivityForResult() != null);
    Intent verifyIntent = shadowOf(deal).getNextStartedActivityForResult().intent;
    VerifyRedemptionActivity verify = Robolectric.buildActivity(VerifyRedemptionActivity.class, verifyIntent).setup().get();

    type(verify, R.id.input_passcode, "9999");
    verify.findViewById(R.id.button_verify).performClick();
    waitFor("wrong passcode told", () -> ShadowToast.getTextOfLatestToast() != null);
    assertFalse(verify.isFinishing());

    type(verify, R.id.input_passcode, "1234");
    verify.findViewById(R.id.button_verify).performClick();
    waitFor("verified", verify::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
    shadowOf(deal).receiveResult(verifyIntent, Activity.RESULT_OK, null);

    RedeemSuccessActivity success = next(deal, RedeemSuccessActivity.class);
    assertEquals("1-for-1 Kaya Toast Set", ((TextView) success.findViewById(R.id.text_title)).getText().toString());
    assertEquals(android.view.View.GONE, deal.findViewById(R.id.button_flash).getVisibility());
  }

  @Test public void dealWithoutPasscodeIsRedeemedAtOnceAndListsItsOutlets() {
    DealDetailActivity deal = redeemDeal(602, "10% off River Cruise");
    waitFor("success", () -> shadowOf(deal).peekNextStartedActivity() != null);
    next(deal, RedeemSuccessActivity.class);

    deal.findViewById(R.id.text_show_all_outlet).performClick();
    OutletListActivity outlets = next(deal, OutletListActivity.class);
    RecyclerView list = (RecyclerView) outlets.findViewById(R.id.list_outlet);
    assertTrue(list.getAdapter().getItemCount() > 0);
    TextView firstName = (TextView) row(list, 0).findViewById(R.id.text_outlet_name);
    assertFalse(firstName.getText().toString().isEmpty());
  }
}
