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
import com.welvolin.goru.data.model.BookingTime;
import com.welvolin.goru.data.model.Redemption;
import com.welvolin.goru.data.model.User;
import com.welvolin.goru.interactor.entity.deal.DealRedeemInteractor;
import com.welvolin.goru.ui.content.deal.DealDetailActivity;
import com.welvolin.goru.ui.content.deal.redeem.VerifyRedemptionActivity;
import com.welvolin.goru.ui.content.restaurant.booking.RestaurantCheckAvailabilityActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.LocalDateTime;
import stubserver.StubServers;

/** Bookings through the API: Chope, coupon redemption with passcode. */
@RunWith(RobolectricTestRunner.class)
public class BookingInteractorsTest {

  private User alice;

  @Before public void setUp() {
    StubServers.start();
    stubAdmin("POST", "/__stub/reset");
    alice = login("alice@example.com", "alice-pass-1");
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

  private static JsonArray bookings() {
    return JsonParser.parseString(stubAdmin("GET", "/__stub/bookings")).getAsJsonArray();
  }
}
