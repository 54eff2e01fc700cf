package com.garranex.dataxlibrary.controller;

import static com.garranex.dataxlibrary.controller.DataXTesting.admin;
import static com.garranex.dataxlibrary.controller.DataXTesting.count;
import static com.garranex.dataxlibrary.controller.DataXTesting.login;
import static com.garranex.dataxlibrary.controller.DataXTesting.runServices;
import static com.garranex.dataxlibrary.controller.DataXTesting.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garranex.dataxlibrary.appusage.AppUsageDBWrapper;
import com.garranex.dataxlibrary.controller.DataXTesting.Reply;
import com.garranex.dataxlibrary.model.contentprovider.DataXLocalDBContract;
import com.garranex.dataxlibrary.model.rest.TransactionHistoryContent;
import com.garranex.dataxlibrary.model.rest.UserPurchaseItems;
import com.google.gson.JsonElement;
import com.welvolin.goru.testing.TestUtil;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Buying, vouchers, network activation, transactions and bills, tickets and the app usage upload. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseJobsTest {

  /** The payment gateway key the app's card screen encrypts with. */
  private static final String GATEWAY_KEY = "10001|C0DDEC25D8851E5600B4CC17F7E6C46FC9AE701374F3E3C97D792E583C0A2A01CDC16586FFDD7409587D15522C33D220AB2E3325A8C869B81E039BD362661CA48587E68505C0A8AA13C694AD8DDA356987C9B98BFA034FB429DB9D6DBAB82AA939A63FD3A15AD14D695A10D71B1A28CDF17572C8F782E0AC723E040C03F65C818657BCEED97BBC5319FB557B18D152AB8B1593DBBC6FE54E26023EA6791E00C8581CABF2A136A2691C13BBFCC7B7E70E3D6DCC278A55FDB33E112E002F3C8A71531E026CADD50BC0A6409306C4DA5C232808CF634AEE7759D2E1C259566FE3CE2BEC7869E1EF8CB3BCC16696D66886AB4D1BFE9F52A57B89ADB5EF5AFD6F5389";

  /**
   * The process-wide application from freshProcess, shared by the controller singletons fetched
   * below.
   */
  private Application app;
  private Despatcher despatcher;
  /**
   * Bob's session token as stored at login; some controller calls take it as an explicit argument
   * instead of reading preferences.
   */
  private String token;

  @Before public void setUp() {
    app = DataXTesting.freshProcess();
    despatcher = Despatcher.getmDespatcher(app);
    token = login("bob@example.com", "bob-pass-2");
  }

  private int purchasesOf(String email, String planId) {
    int n = 0;
    for (JsonElement e : new com.google.gson.JsonParser().parse(admin("state")).getAsJsonObject().getAsJsonArray("purchases")) {
      if (email.equals(e.getAsJsonObject().get("email").getAsString())
          && planId.equals(e.getAsJsonObject().get("typeEntryId").getAsString())) {
        n++;
      }
    }
    return n;
  }

  /** The user's purchase of the plan, after refreshing my plans as the app does. */
  private UserPurchaseItems myPurchaseOf(String planId) {
    // Clears the locally stored plans before fetching, so the returned list comes from this fetch
    // rather than rows kept from an earlier one.
    despatcher.clearMyPlansFromDb();
    Reply<UserPurchaseItems> mine = new Reply<>();
    despatcher.getMyPlans(mine, "", "");
    runServices();
    // assertSuccess returns the same Reply, so its list can be read directly. The method returns
    // null when no purchase has the plan id.
    for (UserPurchaseItems item : mine.assertSuccess().list) {
      if (planId.equals(item.getTypeEntryId())) {
        return item;
      }
    }
    return null;
  }

  @Test public void cardPurchaseIsDeclinedUntilBillingIsPaidAndVoucherPurchasesAreFree() {
    String card = despatcher.encryptCard(GATEWAY_KEY,
        "{\"generationtime\":\"2026-01-01T10:00\",\"number\":\"4111111111111111\",\"holderName\":\"Bob Lim\","
            + "\"cvc\":\"737\",\"expiryMonth\":\"10\",\"expiryYear\":\"2030\"}");
    // encryptCard's output must carry this prefix; a plain or failed result makes the test stop
    // here.
    assertTrue(card, card.startsWith("dataxcse$1$"));

    Reply<UserPurchaseItems> declined = new Reply<>();
    despatcher.buyDataXExtraPlan("201", true, card, false, declined);
    runServices();
    assertEquals("error", declined.type);
    // Reply stores the callback's resultCount in code and the resultCode in status, so the 402 is
    // read from code.
    assertEquals(402, declined.code);
    assertEquals(0, purchasesOf("bob@example.com", "201"));

    admin("billing?paid=true");
    Reply<UserPurchaseItems> paid = new Reply<>();
    despatcher.buyDataXExtraPlan("201", true, card, false, paid);
    runServices();
    paid.assertSuccess();
    assertEquals(1, purchasesOf("bob@example.com", "201"));
    assertNotNull(myPurchaseOf("201"));

    admin("billing?paid=false");
    Reply<UserPurchaseItems> voucher = new Reply<>();
    // Both voucher calls are only queued here; the single runServices below runs their services in
    // the order they were started.
    PaymentController.getPaymentController(app).buyDataxPlanWithVoucherCode(token, "103", "PLAN-ANY", voucher);
    Reply<UserPurchaseItems> extraVoucher = new Reply<>();
    PaymentController.getPaymentController(app).redeemDataXExtraPlanVoucherCode(token, "203", "EXTRA-ANY", true, extraVoucher);
    runServices();
    voucher.assertSuccess();
    extraVoucher.assertSuccess();
    assertEquals(1, purchasesOf("bob@example.com", "103"));
    assertEquals(1, purchasesOf("bob@example.com", "203"));
  }

  /**
   * The first redeem of a code succeeds and yields plan 202. The same code in other letter case is
   * refused with 409, which shows the match ignores case. An unknown code gets 404. The
   * VoucherController paths are then checked for promo and plan vouchers.
   */
  @Test public void vouchersRedeemOnceAndBadCodesAreRefused() {
    Reply<UserPurchaseItems> redeemed = new Reply<>();
    despatcher.redeemDataXVoucherCode("datax-explore3", true, "52501", redeemed);
    runServices();
    redeemed.assertSuccess();
    assertNotNull(myPurchaseOf("202"));

    Reply<UserPurchaseItems> again = new Reply<>();
    despatcher.redeemDataXVoucherCode("DATAX-EXPLORE3", true, "52501", again);
    Reply<UserPurchaseItems> unknown = new Reply<>();
    despatcher.redeemDataXVoucherCode("NO-SUCH-CODE", true, "52501", unknown);
    runServices();
    assertEquals("error", again.type);
    assertEquals(409, again.code);
    assertEquals(404, unknown.code);

    // Validation, promo redemption and plan-voucher redemption are queued together and run by one
    // runServices.
    VoucherController vouchers = VoucherController.getVoucherController(app);
    Reply<UserPurchaseItems> valid = new Reply<>();
    vouchers.validatePromoCodeVoucher("PROMO-WELCOME", valid);
    Reply<UserPurchaseItems> promo = new Reply<>();
    vouchers.redeemRegistrationPromoVoucher("PROMO-WELCOME", token, promo);
    Reply<UserPurchaseItems> plan = new Reply<>();
    vouchers.redeemPlanVoucherCode("PLAN-SG1GB", false, token, plan);
    runServices();
    valid.assertSuccess();
    promo.assertSuccess();
    plan.assertSuccess();
    // The promo voucher and the plan voucher each leave exactly one purchase, of plan 301 and plan
    // 101 respectively.
    assertEquals(1, purchasesOf("bob@example.com", "301"));
    assertEquals(1, purchasesOf("bob@example.com", "101"));
  }

  /**
   * Walks one purchase through activation, enabling and disabling. The ping and the redeem share
   * one runServices; the redeem's Reply is never checked, and the redeemed plan is found through
   * myPurchaseOf instead.
   */
  @Test public void pingActivateEnableAndDisableAPurchase() {
    Reply<UserPurchaseItems> ping = new Reply<>();
    despatcher.ping(ping, true);
    despatcher.redeemDataXVoucherCode("DATAX-ASIA3", true, "52501", new Reply<UserPurchaseItems>());
    runServices();
    ping.assertSuccess();
    String id = myPurchaseOf("104").getId();

    Reply<UserPurchaseItems> notCovered = new Reply<>();
    // Activation on network "44010" is refused with 403, while "52501", the network passed when
    // redeeming, succeeds below.
    despatcher.activateNetwork(notCovered, "44010", id, null);
    runServices();
    assertEquals(403, notCovered.code);

    Reply<UserPurchaseItems> activated = new Reply<>();
    despatcher.activateNetwork(activated, "52501", id, null);
    runServices();
    activated.assertSuccess();
    // After activation, the local purchase row is marked activated but not yet enabled.
    assertEquals(1, count(DataXLocalDBContract.CONTENT_URI_MY_PLAN_PURCHASE_TABLE, "my_plan_purchase_id = ? AND activated = 1 AND enabled = 0", id));

    PurchaseController purchases = PurchaseController.getPurchaseController(app);
    Reply<UserPurchaseItems> enabled = new Reply<>();
    // plain() makes Java pick the UIInterface2 overload of the controller method.
    purchases.enableUserPurchase(token, id, enabled.plain());
    runServices();
    enabled.assertSuccess();
    // The local row now reads as enabled.
    assertTrue(despatcher.getMyPlanByPurchaseIDfromDB(id).isCheckEnabled());

    Reply<UserPurchaseItems> disabled = new Reply<>();
    purchases.disableUserPurchase(token, id, disabled.plain());
    runServices();
    disabled.assertSuccess();
    assertEquals(1, count(DataXLocalDBContract.CONTENT_URI_MY_PLAN_PURCHASE_TABLE, "my_plan_purchase_id = ? AND activated = 1 AND enabled = 0", id));
    assertEquals("false", state("purchases", "id", id).get("enabled").getAsString());
  }

  /**
   * Switches the session to alice, who is the account with transactions. Her receipt and itemised
   * bill each land in her outbox. Bob's session is then refused her bill.
   */
  @Test public void transactionsItemisedBillAndEmailedReceipt() {
    token = login("alice@example.com", "alice-pass-1");
    // Clears the stored transactions so the three counted below come from this fetch.
    despatcher.clearTransactions();
    Reply<TransactionHistoryContent> history = new Reply<>();
    despatcher.getTransactions(history, 100, 0, 1, 100);
    runServices();
    history.assertSuccess();
    assertEquals(3, history.list.size());

    PurchaseController purchases = PurchaseController.getPurchaseController(app);
    Reply<UserPurchaseItems> bill = new Reply<>();
    purchases.getItemisedBill(token, "1001", "pdf", "9001", bill.plain());
    runServices();
    bill.assertSuccess();
    Reply<UserPurchaseItems> receipt = new Reply<>();
    purchases.getEmailReciept(token, "pdf", "", 9001L, receipt.plain());
    runServices();
    receipt.assertSuccess();
    // Two mails in alice's outbox: one from the itemised bill and one from the receipt.
    assertEquals(2, new com.google.gson.JsonParser().parse(admin("outbox?email=alice@example.com"))
        .getAsJsonObject().getAsJsonArray("mails").size());

    Reply<UserPurchaseItems> foreign = new Reply<>();
    // Logging bob in replaces the stored token, so it is read again from preferences; with bob's
    // token, the request for alice's bill gets an error.
    login("bob@example.com", "bob-pass-2");
    purchases.getItemisedBill(DataXTesting.prefs().readStringPreference("token"), "1001", "pdf", "9001", foreign.plain());
    runServices();
    assertEquals("error", foreign.type);
  }

  /**
   * The ticket reply is awaited with waitFor rather than after runServices alone; calls is
   * volatile so the poll sees it. Two app-usage records are written, and logging in again uploads
   * them and deletes the local rows.
   */
  @Test public void supportTicketIsPostedAndAppUsageIsUploadedAfterLogin() {
    HashMap<String, String> ticket = new HashMap<>();
    ticket.put("subject", "No data in Singapore");
    ticket.put("email", "bob@example.com");
    ticket.put("contents", "Activated but no data");
    Reply<UserPurchaseItems> raised = new Reply<>();
    TicketController.getTicketController(app).raiseTicket(ticket, raised);
    runServices();
    TestUtil.waitFor("ticket reply", () -> raised.calls > 0);
    assertEquals(200, raised.status);
    assertTrue(raised.bundle.getString("result_status"), raised.bundle.getString("result_status").contains("<displayid>TKT-"));
    assertTrue(admin("tickets"), admin("tickets").contains("No data in Singapore"));

    AppUsageDBWrapper.getInstance(app).appUsageClickRecord(AppUsageDBWrapper.CATEGORY1);
    AppUsageDBWrapper.getInstance(app).appUsagePurchaseXPlanRecord(AppUsageDBWrapper.CATEGORY2, "3.00", "SGD");
    // The two usage rows are written asynchronously, so the test waits until both are in the table
    // before logging in.
    TestUtil.waitFor("usage rows", () -> count(DataXLocalDBContract.CONTENT_URI_APP_USAGE_TABLE, null) == 2);
    login("bob@example.com", "bob-pass-2");
    TestUtil.waitFor("uploaded rows deleted", () -> count(DataXLocalDBContract.CONTENT_URI_APP_USAGE_TABLE, null) == 0);
    assertEquals(2, new com.google.gson.JsonParser().parse(admin("state")).getAsJsonObject()
        .getAsJsonArray("appUsage").size());
  }
}
