package com.welvolin.goru.interactor.entity;

import static com.welvolin.goru.testing.TestUtil.field;
import static com.welvolin.goru.testing.TestUtil.injected;
import static com.welvolin.goru.testing.TestUtil.login;
import static com.welvolin.goru.testing.TestUtil.stubAdmin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.welvolin.goru.common.exception.RedemptionNotVerifiedException;
import com.welvolin.goru.common.util.DateHelper;
import com.welvolin.goru.data.api.ChopeService;
import com.welvolin.goru.data.model.AgodaAvailabilityResponse;
import com.welvolin.goru.data.model.AgodaBookingRequest;
import com.welvolin.goru.data.model.AgodaCheckAvailabilityForm;
import com.welvolin.goru.data.model.AgodaRoom;
import com.welvolin.goru.data.model.BookingTime;
import com.welvolin.goru.data.model.Redemption;
import com.welvolin.goru.data.model.User;
import com.welvolin.goru.interactor.entity.deal.DealRedeemInteractor;
import com.welvolin.goru.interactor.entity.hotel.HotelBookingInteractor;
import com.welvolin.goru.ui.content.deal.DealDetailActivity;
import com.welvolin.goru.ui.content.deal.redeem.VerifyRedemptionActivity;
import com.welvolin.goru.ui.content.hotel.booking.RoomListActivity;
import com.welvolin.goru.ui.content.restaurant.booking.RestaurantCheckAvailabilityActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.LocalDateTime;
import stubserver.StubServers;

/** Bookings through the API: Agoda (billing), Chope, coupon redemption with passcode. */
@RunWith(RobolectricTestRunner.class)
public class BookingInteractorsTest {

  private User alice;

  @Before public void setUp() {
    StubServers.start();
    stubAdmin("POST", "/__stub/reset");
    alice = login("alice@example.com", "alice-pass-1");
  }

  @Test public void agodaRoomIsBookedOnlyWhenPaid() {
    HotelBookingInteractor hotel = field(injected(RoomListActivity.class), HotelBookingInteractor.class);
    AgodaCheckAvailabilityForm form = new AgodaCheckAvailabilityForm();
    form.setHotelId("101");
    form.setCheckInString(DateHelper.getDateToSubmitAsString(LocalDateTime.now().plusDays(10)));
    form.setNights(2);
    form.setRooms(1);
    form.setAdults(2);
    form.setCurrency("USD");
    AgodaAvailabilityResponse availability = hotel.checkAvailability(form).toBlocking().single().getData();
    AgodaRoom room = availability.getRooms().get(0);
    AgodaBookingRequest request = bookingRequest(availability.getSearchId(), room);

    try {
      hotel.book(request).toBlocking().single();
      fail("booked without payment");
    } catch (RuntimeException declined) {
      assertEquals("The payment was declined", declined.getCause().getMessage());
    }
    assertEquals(0, bookings().size());
    stubAdmin("POST", "/__stub/billing?paid=true");
    hotel.book(request).toBlocking().single();

    assertEquals("agoda", bookings().get(0).getAsJsonObject().get("kind").getAsString());
    assertEquals("1111", bookings().get(0).getAsJsonObject().get("card_last4").getAsString());
  }

  @Test public void chopeTableIsBookedAtAnOfferedTime() {
    ChopeService chope = field(injected(RestaurantCheckAvailabilityActivity.class), ChopeService.class);
    String date = DateHelper.getDateToSubmitAsString(LocalDateTime.now().plusDays(3));

    List<BookingTime> times = chope.getAvailableRestaurantList(date, 2, 0, "203").toBlocking().single().getData();
    assertFalse(times.isEmpty());
    chope.book(times.get(0).getDatetime(), 2, 0, "203", 0, "Ms", "Alice", "Lim", "alice@example.com", "65",
        "91234567", "").toBlocking().single();

    assertEquals("chope", bookings().get(0).getAsJsonObject().get("kind").getAsString());
    assertEquals(times.get(0).getTime(), bookings().get(0).getAsJsonObject().get("time").getAsString());
  }

  @Test public void couponRedemptionIsVerifiedWithThePasscode() {
    DealRedeemInteractor redeem = field(injected(DealDetailActivity.class), DealRedeemInteractor.class);
    Redemption pending = null;
    try {
      redeem.redeem("601", String.valueOf(alice.getUserId())).toBlocking().single();
      fail("redeemed without passcode");
    } catch (RuntimeException e) {
      pending = ((RedemptionNotVerifiedException) e.getCause()).getRedemption();
    }
    assertEquals(Redemption.State.PENDING_STATE, pending.getState());

    Redemption verified = field(injected(VerifyRedemptionActivity.class), DealRedeemInteractor.class)
        .verifyRedemption(pending.getToken(), String.valueOf(pending.getId()), "1234")
        .toBlocking().single().getData();

    assertEquals(Redemption.State.SUCCESS_STATE, verified.getState());
    assertEquals(Redemption.State.SUCCESS_STATE,
        redeem.redeem("602", String.valueOf(alice.getUserId())).toBlocking().single().getData().getState());
  }

  /** Filled as RoomListActivity, AddPaymentActivity and AgodaOrderSummaryActivity do (their required fields). */
  private AgodaBookingRequest bookingRequest(String searchId, AgodaRoom room) {
    AgodaBookingRequest request = new AgodaBookingRequest();
    request.setSearchId(searchId);
    request.setCurrency(room.getCurrency());
    request.setRoomLineItemId(room.getLineItemId());
    request.setRoomRateplan(room.getRatePlan());
    request.setRateInclusive(room.getRate().getInclusive());
    request.setRateExclusive(room.getRate().getExclusive());
    request.setRateFees(room.getRate().getFees());
    request.setRateTax(room.getRate().getTax());
    request.setRoomAdults("2");
    request.setRoomChildren("0");
    request.setRoomCount("1");
    request.setCustomerFirstName("Alice");
    request.setCustomerLast_name("Lim");
    request.setCustomerEmail("alice@example.com");
    request.setCardHolderName("ALICE LIM");
    request.setCardNumber("4111111111111111");
    request.setCardCvc("123");
    request.setCardExpiryDate("122030");
    return request;
  }

  private static JsonArray bookings() {
    return JsonParser.parseString(stubAdmin("GET", "/__stub/bookings")).getAsJsonArray();
  }
}
