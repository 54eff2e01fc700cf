/*
 * Drives hotel, restaurant and city-tour bookings and deal redemption end to end through real
 * activities under Robolectric, against the server that StubServers starts once per class. Each
 * test resets the stub's state and logs in first. It then opens a detail screen by id with
 * openDetail, waits until the screen shows the entity's name, and moves from screen to screen with
 * next, click and chooseItem. Results are checked on screen, through toasts, finishing state,
 * result codes and dialogs, and on the stub's side through bookings, which returns the stub's
 * recorded bookings as text.
 */
package com.welvolin.goru.ui.content;

import static com.welvolin.goru.testing.Screens.chooseItem;
import static com.welvolin.goru.testing.Screens.next;
import static com.welvolin.goru.testing.Screens.pickDate;
import static com.welvolin.goru.testing.Screens.row;
import static com.welvolin.goru.testing.Screens.shownAlert;
import static com.welvolin.goru.testing.Screens.shownAlertHasText;
import static com.welvolin.goru.testing.TestUtil.click;
import static com.welvolin.goru.testing.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServers;

/** Bookings and redemption through the real screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BookingFlowsTest {

  /**
   * The server is started once for the whole class; each test gets a clean state from the reset in
   * resetAndLogin, not from a restart.
   */
  @BeforeClass public static void startServer() {
    StubServers.start();
  }

  /**
   * The reset runs before the login so that the login lands on fresh stub state; every test in
   * this class expects a signed-in user.
   */
  @Before public void resetAndLogin() {
    TestUtil.stubAdmin("POST", "/__stub/reset");
    TestUtil.login("alice@example.com", "alice-pass-1");
  }

  /**
   * Runs the activity through its full setup with the entity id in the "id" extra. It then blocks
   * in waitFor until the view nameId shows name, which means the detail has loaded. Returning any
   * earlier would let a test click buttons whose data has not arrived yet.
   */
  private static <T extends Activity> T openDetail(Class<T> type, int id, int nameId, String name) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("id", id);
    T activity = Robolectric.buildActivity(type, intent).setup().get();
    TextView nameView = (TextView) activity.findViewById(nameId);
    waitFor(name, () -> name.equals(nameView.getText().toString()));
    return activity;
  }

  /**
   * Sets the text directly, so the field's text watchers fire but no focus or touch handling runs.
   */
  private static void type(Activity activity, int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  /**
   * Returns the stub's recorded bookings as raw text. Tests match quoted JSON fragments in it with
   * contains, so spacing and quoting in that text matter.
   */
  private static String bookings() {
    return TestUtil.stubAdmin("GET", "/__stub/bookings");
  }

  /**
   * Common start of the hotel tests: it opens hotel 101, requires its name to read as given, and
   * taps the booking button. It returns the availability screen that the tap started.
   */
  private static CheckAvailabilityActivity hotelAvailability() {
    HotelDetailActivity hotel = openDetail(HotelDetailActivity.class, 101, R.id.text_hotel_name, "Marina Bay Grand Hotel");
    click(hotel.findViewById(R.id.button_request_booking));
    return next(hotel, CheckAvailabilityActivity.class);
  }

  /**
   * Submits one hotel booking twice. While the stub's billing is unpaid, the submit is declined by
   * a toast and no booking is recorded. Once billing is switched to paid, the same filled-in
   * summary submits again and finishes with RESULT_OK.
   */
  @Test public void hotelBookingIsDeclinedUnpaidAndAcceptedOncePaid() {
    CheckAvailabilityActivity availability = hotelAvailability();
    // Check-out gets the larger value passed to pickDate; checkOutBeforeCheckInIsRefused swaps the
    // two values to trigger the refusal.
    pickDate(availability, R.id.section_check_in, 3);
    pickDate(availability, R.id.section_check_out, 5);
    click(availability.findViewById(R.id.button_find_room));

    RoomListActivity roomList = next(availability, RoomListActivity.class);
    RecyclerView rooms = (RecyclerView) roomList.findViewById(R.id.list_room);
    // The stub offers two rooms for this hotel, so waiting for exactly two rows also waits for the
    // list to finish loading.
    waitFor("rooms", () -> rooms.getAdapter().getItemCount() == 2);
    click(row(rooms, 0).findViewById(R.id.button_book));

    AgodaOrderSummaryActivity summary = next(roomList, AgodaOrderSummaryActivity.class);
    assertEquals("Marina Bay Grand Hotel", ((TextView) summary.findViewById(R.id.text_title)).getText().toString());
    type(summary, R.id.input_first_name, "Alice");
    type(summary, R.id.input_last_name, "Tan");
    type(summary, R.id.input_email, "alice@example.com");
    type(summary, R.id.input_country_code, "65");
    type(summary, R.id.input_phone, "91234567");
    click(summary.findViewById(R.id.input_country));
    // Opens the country field's list and picks its first entry.
    chooseItem(0);

    click(summary.findViewById(R.id.text_add_payment));
    AddPaymentActivity payment = next(summary, AddPaymentActivity.class);
    click(payment.findViewById(R.id.input_payment_method));
    // Picks the third entry of the payment-method picker.
    chooseItem(2);
    type(payment, R.id.input_holder_name, "Alice Tan");
    type(payment, R.id.input_card_number, "4111111111111111");
    type(payment, R.id.input_exp_month, "12");
    type(payment, R.id.input_exp_year, "30");
    type(payment, R.id.input_exp_ccv, "123");
    type(payment, R.id.input_bank_name, "DBS");
    // A finger's tap: the field opens its picker when the tap gives it the focus.
    View country = payment.findViewById(R.id.input_country_of_bank);
    long now = SystemClock.uptimeMillis();
    // The coordinates (1, 1) are relative to the view, so both events land inside its bounds; DOWN
    // followed by UP at the same time and place forms the tap.
    country.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    country.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    chooseItem(0);
    click(payment.findViewById(R.id.button_add_payment));
    // After saving, the payment screen finishes; the test goes on with the summary reference it
    // already holds.
    waitFor("payment saved", payment::isFinishing);

    // First submit, with billing still unpaid. The toast is lowercased before the check, so
    // "declined" matches in any case.
    click(summary.findViewById(R.id.button_submit));
    waitFor("declined", () -> ShadowToast.getTextOfLatestToast() != null
        && ShadowToast.getTextOfLatestToast().toLowerCase().contains("declined"));
    assertFalse(summary.isFinishing());
    assertFalse(bookings().contains("\"agoda\""));

    // Switching the stub's billing to paid between the two submits is the only change, so the
    // second submit on the same summary goes through.
    TestUtil.stubAdmin("POST", "/__stub/billing?paid=true");
    click(summary.findViewById(R.id.button_submit));
    waitFor("booked", summary::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(summary).getResultCode());
    assertTrue(bookings().contains("\"agoda\""));
    // card_last4 holds the last four digits of the card number typed on the payment screen.
    assertTrue(bookings().contains("\"card_last4\":\"1111\""));
  }

  /**
   * A check-out placed before check-in is rejected at the moment the date is picked, with the
   * invalid-date toast. The find-room button then starts nothing.
   */
  @Test public void checkOutBeforeCheckInIsRefused() {
    CheckAvailabilityActivity availability = hotelAvailability();
    pickDate(availability, R.id.section_check_in, 5);
    pickDate(availability, R.id.section_check_out, 3);
    assertEquals(availability.getString(R.string.error_invalid_date), ShadowToast.getTextOfLatestToast());

    click(availability.findViewById(R.id.button_find_room));
    // getNextStartedActivity returns null when no activity has been started since the last time it
    // was taken.
    assertNull(shadowOf(availability).getNextStartedActivity());
  }

  /**
   * Books restaurant 201 with a date, the first time offered and the contact fields. The booking
   * must appear in the stub's records and the confirmation alert must then show.
   */
  @Test public void restaurantBookingThroughChope() {
    RestaurantDetailActivity restaurant = openDetail(RestaurantDetailActivity.class, 201, R.id.text_name,
        "Lau Pa Sat Satay Street");
    click(restaurant.findViewById(R.id.button_request_booking_fake));
    RestaurantCheckAvailabilityActivity booking = next(restaurant, RestaurantCheckAvailabilityActivity.class);

    pickDate(booking, R.id.section_date, 2);
    click(booking.findViewById(R.id.section_time));
    // chooseItem picks from a shown alert, so the test first waits until the time list is on
    // screen.
    waitFor("times", () -> shownAlert() != null);
    chooseItem(0);
    type(booking, R.id.input_first_name, "Alice");
    type(booking, R.id.input_last_name, "Tan");
    type(booking, R.id.input_email, "alice@example.com");
    type(booking, R.id.input_country_code, "65");
    type(booking, R.id.input_phone, "91234567");
    click(booking.findViewById(R.id.button_book));

    // Both checks poll, because the booking reaches the stub after the click returns rather than
    // during it.
    waitFor("confirmed", () -> bookings().contains("\"chope\""));
    waitFor("confirmation shown", () -> shownAlertHasText(booking.getString(R.string.restaurant_booking_confirmed)));
  }

  /**
   * Billing is set to paid before the tour opens. The payment screen is built by hand from the
   * intent that the booking screen started for a result, and its result is handed back with
   * receiveResult.
   */
  @Test public void cityTourBookingIsPaidOnceBillingAllowsIt() {
    TestUtil.stubAdmin("POST", "/__stub/billing?paid=true");
    CityTourDetailActivity tour = openDetail(CityTourDetailActivity.class, 1001, R.id.text_name,
        "Singapore City Hop-on Tour");
    click(tour.findViewById(R.id.button_request_booking));
    CityTourBookingActivity booking = next(tour, CityTourBookingActivity.class);

    pickDate(booking, R.id.section_date, 4);
    click(booking.findViewById(R.id.button_search_hotel));
    waitFor("hotels", () -> shownAlert() != null);
    chooseItem(0);
    type(booking, R.id.input_first_name, "Alice");
    type(booking, R.id.input_last_name, "Tan");
    type(booking, R.id.input_email, "alice@example.com");
    // This form takes the country digits and the number in one phone field, unlike the hotel and
    // restaurant forms.
    type(booking, R.id.input_phone, "6591234567");

    click(booking.findViewById(R.id.text_payment_method));
    // Robolectric does not start the next activity itself, so the intent started for a result is
    // taken here and the payment activity is built from it.
    Intent paymentIntent = shadowOf(booking).getNextStartedActivityForResult().intent;
    AddPaymentCityTourActivity payment =
        Robolectric.buildActivity(AddPaymentCityTourActivity.class, paymentIntent).setup().get();
    click(payment.findViewById(R.id.input_payment_method));
    chooseItem(1); // Visa (this screen offers MasterCard, Visa)
    type(payment, R.id.input_first_name, "Alice");
    type(payment, R.id.input_last_name, "Tan");
    type(payment, R.id.input_card_number, "4111111111111112");
    type(payment, R.id.input_exp_month, "12");
    type(payment, R.id.input_exp_year, "30");
    type(payment, R.id.input_exp_ccv, "123");
    click(payment.findViewById(R.id.button_add_payment));
    assertFalse(payment.isFinishing()); // a mistyped card number is refused
    // The same digits grouped with spaces are accepted, so spaces in the card number do not cause
    // a refusal.
    type(payment, R.id.input_card_number, "4111 1111 1111 1111");
    click(payment.findViewById(R.id.button_add_payment));
    assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
    // Passes the payment screen's result intent back to the booking screen, as the framework would
    // when the payment screen returns.
    shadowOf(booking).receiveResult(paymentIntent, Activity.RESULT_OK, shadowOf(payment).getResultIntent());

    ((android.widget.CheckBox) booking.findViewById(R.id.check_terms)).setChecked(true);
    // The terms box was ticked in code just before this, without a click on it.
    click(booking.findViewById(R.id.button_book));
    waitFor("booked", () -> bookings().contains("\"citytour\""));
    assertTrue(bookings().contains("SGCT01"));
  }

  /**
   * Opens a deal by id, waits for its title, and taps the redeem button. What happens next depends
   * on the deal, so callers wait for either a passcode screen or a success screen.
   */
  private static DealDetailActivity redeemDeal(int id, String name) {
    DealDetailActivity deal = openDetail(DealDetailActivity.class, id, R.id.text_top_title, name);
    click(deal.findViewById(R.id.button_flash));
    return deal;
  }

  /**
   * Deal 601 asks for a passcode. A wrong one leaves the verify screen open with a toast; the
   * right one finishes it with RESULT_OK. Handing that result back makes the deal screen start the
   * success screen.
   */
  @Test public void dealRedeemWithPasscode() {
    DealDetailActivity deal = redeemDeal(601, "1-for-1 Kaya Toast Set");
    // peek leaves the intent in the queue, so the get on the next line can still take it.
    waitFor("passcode asked", () -> shadowOf(deal).peekNextStartedActivityForResult() != null);
    Intent verifyIntent = shadowOf(deal).getNextStartedActivityForResult().intent;
    VerifyRedemptionActivity verify = Robolectric.buildActivity(VerifyRedemptionActivity.class, verifyIntent).setup().get();

    type(verify, R.id.input_passcode, "9999");
    click(verify.findViewById(R.id.button_verify));
    waitFor("wrong passcode told", () -> ShadowToast.getTextOfLatestToast() != null);
    assertFalse(verify.isFinishing());

    type(verify, R.id.input_passcode, "1234");
    click(verify.findViewById(R.id.button_verify));
    waitFor("verified", verify::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
    // The result carries no data intent, so the deal screen has only the result code to act on.
    shadowOf(deal).receiveResult(verifyIntent, Activity.RESULT_OK, null);

    RedeemSuccessActivity success = next(deal, RedeemSuccessActivity.class);
    assertEquals("1-for-1 Kaya Toast Set", ((TextView) success.findViewById(R.id.text_title)).getText().toString());
    // None left for this user (1 per user): the button is hidden, keeping its space.
    assertEquals(android.view.View.INVISIBLE, deal.findViewById(R.id.button_flash).getVisibility());
  }

  /**
   * Deal 602 needs no passcode, so the tap leads straight to the success screen. The outlet list
   * opened afterwards must have at least one row, and that row must have a non-empty name.
   */
  @Test public void dealWithoutPasscodeIsRedeemedAtOnceAndListsItsOutlets() {
    DealDetailActivity deal = redeemDeal(602, "10% off River Cruise");
    waitFor("success", () -> shadowOf(deal).peekNextStartedActivity() != null);
    next(deal, RedeemSuccessActivity.class);

    click(deal.findViewById(R.id.text_show_all_outlet));
    OutletListActivity outlets = next(deal, OutletListActivity.class);
    RecyclerView list = (RecyclerView) outlets.findViewById(R.id.list_outlet);
    assertTrue(list.getAdapter().getItemCount() > 0);
    TextView firstName = (TextView) row(list, 0).findViewById(R.id.text_outlet_name);
    assertFalse(firstName.getText().toString().isEmpty());
  }
}
