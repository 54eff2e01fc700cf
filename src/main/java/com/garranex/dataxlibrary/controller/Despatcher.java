/*
 * Exposes one process-wide object through which the app reaches the library's controllers for
 * login, registration, phone verification, notifications, plans, payment, vouchers, network and
 * transactions. Each public call looks up the controller singleton for the stored application
 * context and forwards its arguments. On the way it adds the session token, read fresh from
 * preferences on every call, and for login the retailer identifier. Because both values live in
 * shared preferences, a token or identifier saved there is picked up by every later request.
 * encryptCard is separate from this flow: it builds the hybrid RSA/AES card string locally and
 * sends no request.
 */
package com.garranex.dataxlibrary.controller;

import android.content.Context;
import android.util.Base64;

import com.garranex.dataxlibrary.model.rest.PlansAndTopUps;
import com.garranex.dataxlibrary.model.rest.TransactionHistoryContent;
import com.garranex.dataxlibrary.model.rest.User;
import com.garranex.dataxlibrary.model.rest.UserPurchaseItems;
import com.garranex.dataxlibrary.model.sharedpreferences.DataXSharedPreferences;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Facade of the data-plan library: the app calls the library only through this singleton. It adds
 * the session token (pref "token") and the retailer identifier and forwards to the controllers.
 */
public class Despatcher {

    /**
     * Key shared by getToken and updateUserToken; every request that carries a session reads the
     * token under this key.
     */
    private static final String PREF_TOKEN = "token";
    /**
     * Preference key that lets getRetailerIdentifier recover the value after the in-memory field
     * is lost.
     */
    private static final String PREF_RETAILER_IDENTIFIER = "retailerIdentifier";
    /** Prefix and version of the encrypted card string sent as the "card" parameter. */
    private static final String CARD_ENCRYPTION_PREFIX = "dataxcse";
    /**
     * Second segment of the card string; the parts are joined with "$", so a "$" inside either
     * constant would blur the segment boundaries.
     */
    private static final String CARD_ENCRYPTION_VERSION = "1";

    /**
     * Created lazily by getmDespatcher and then kept for the life of the process.
     */
    private static Despatcher mDespatcher;

    /**
     * Context from which every controller and preference lookup is built; it holds the application
     * context when there is one, so the singleton does not pin an Activity.
     */
    private Context appCtx;
    /**
     * In-memory copy of the retailer preference; null means it has not been read yet or nothing is
     * stored, and either way the getter consults the preferences again.
     */
    private String retailerIdentifier;

    private Despatcher(Context context) {
        // Falls back to the given context only when getApplicationContext returns null.
        appCtx = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Synchronized so two threads calling at once cannot each build an instance; the context
     * passed on any call after the first is ignored.
     */
    public static synchronized Despatcher getmDespatcher(Context context) {
        if (mDespatcher == null) {
            mDespatcher = new Despatcher(context);
        }
        return mDespatcher;
    }

    /**
     * Looked up on each call instead of held in a field, so every read and write goes through the
     * preferences singleton for appCtx.
     */
    private DataXSharedPreferences prefs() {
        return DataXSharedPreferences.getDataXSharedPreferences(appCtx);
    }

    private String getToken() {
        // Read on every request with an empty default, so a token saved by updateUserToken applies
        // to the next call with no cache to reset.
        return prefs().readStringPreference(PREF_TOKEN, "");
    }

    /**
     * The retailer the app sells for; kept in the preferences so the service still has it after a
     * process restart.
     */
    public String getRetailerIdentifier() {
        // Only a non-null value is cached; while the preference is absent, each call reads the
        // preferences again.
        if (retailerIdentifier == null) {
            retailerIdentifier = prefs().readStringPreference(PREF_RETAILER_IDENTIFIER);
        }
        return retailerIdentifier;
    }

    public void setRetailerIdentifier(String retailerIdentifier) {
        // Field and preference are updated together, so the cached copy matches what a restarted
        // process would read.
        this.retailerIdentifier = retailerIdentifier;
        prefs().savePreference(PREF_RETAILER_IDENTIFIER, retailerIdentifier);
    }

    public void saveBooleanInPreference(String key, boolean value) {
        prefs().savePreference(key, value);
    }

    public boolean getBooleanFromPreference(String key) {
        return prefs().getBooleanPreference(key);
    }

    /**
     * Stores a session token obtained by the app: in the preference the requests read and in the
     * profile row.
     */
    public void updateUserToken(String token) {
        // The preference is what getToken reads for requests; the controller call keeps the
        // profile row in step with it.
        prefs().savePreference(PREF_TOKEN, token);
        LoginController.getLoginController(appCtx).updateUserToken(token);
    }

    // ---- account ----

    private HashMap<String, String> loginParams(String email, String password) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("email", email);
        // hashed the same way as the registration password
        params.put("password", LoginController.getLoginController(appCtx).getEncryptPassword(password));
        // Read through the caching getter; if no retailer was ever set, the map holds a null value
        // under this key, which HashMap accepts.
        params.put("retailerIdentifier", getRetailerIdentifier());
        return params;
    }

    public long doLogin(com.garranex.dataxlibrary.controller.UIInterface1.UICallbackInterface<User> loginCallback,
                        String email, String password) {
        // Both overloads send an identical parameter map and differ only in the callback type
        // handed to the controller.
        return LoginController.getLoginController(appCtx).doLogin(loginCallback, loginParams(email, password));
    }

    public long doLogin(com.garranex.dataxlibrary.controller.UIInterface2.UICallbackInterface loginCallback,
                        String email, String password) {
        return LoginController.getLoginController(appCtx).doLogin(loginCallback, loginParams(email, password));
    }

    public long createAccount(com.garranex.dataxlibrary.controller.UIInterface2.UICallbackInterface registrationCallback,
                              HashMap<String, String> params, String email, String password) {
        // Unlike login, the raw email and password go to the registration controller, and no token
        // or retailer identifier is added here.
        return RegistrationController.getRegistrationController(appCtx).createAccount(params, email, password,
                registrationCallback);
    }

    // ---- phone verification ----

    public void verifyMSISDN(String msisdn,
                             com.garranex.dataxlibrary.controller.UIInterface2.UICallbackInterface verifyCallback) {
        VerificationController.getVerificationController(appCtx).verifyMSISDN(msisdn, verifyCallback);
    }

    public void verifyOTP(String otp, String msisdn,
                          com.garranex.dataxlibrary.controller.UIInterface2.UICallbackInterface otpCallback) {
        VerificationController.getVerificationController(appCtx).verifyOTP(otp, msisdn, otpCallback);
    }

    // ---- notification settings ----

    public Long updateUserNotification(com.garranex.dataxlibrary.controller.UIInterface2.UICallbackInterface notificationCallback,
                                       boolean lowData, boolean noData) {
        // The token is placed ahead of the two flags; the boxed Long result comes straight from
        // the controller.
        return NotificationController.getNotificationController(appCtx).updateUserNotification(getToken(), lowData,
                noData, notificationCallback);
    }

    // ---- plans and purchases ----

    public PlansAndTopUps getPlansForIDfromDb(String planId) {
        return MyPlansController.getMyPlansController(appCtx).getPlansForIDfromDb(planId);
    }

    public UserPurchaseItems getMyPlanByPurchaseIDfromDB(String purchaseId) {
        return MyPlansController.getMyPlansController(appCtx).getMyPlanByPurchaseIDfromDB(purchaseId);
    }

    public long getMyPlans(com.garranex.dataxlibrary.controller.UIInterface1.UICallbackInterface<UserPurchaseItems> myPlansCallback,
                           String userPurchaseType, String userPurchaseId) {
        // Forwards to myPlanUsageDetails, with the token placed before the purchase type and id.
        return MyPlansController.getMyPlansController(appCtx).myPlanUsageDetails(getToken(), userPurchaseType,
                userPurchaseId, myPlansCallback);
    }

    public ArrayList<UserPurchaseItems> getMyPlanPurchasefromDb() {
        return MyPlansController.getMyPlansController(appCtx).getMyPlanPurchasefromDb();
    }

    public int clearMyPlansFromDb() {
        return MyPlansController.getMyPlansController(appCtx).clearMyPlansFromDB();
    }

    public int clearPlansFromDb() {
        return MyPlansController.getMyPlansController(appCtx).clearPlansFromDB();
    }

    public long fetchDataXExtraPlans(com.garranex.dataxlibrary.controller.UIInterface1.UICallbackInterface<PlansAndTopUps> plansCallback,
                                     String iso, String countryName, String purchaseAllowed, String activationAllowed,
                                     String dataXExtraPlanId, String dataXProviderId, String surfingISO, String currency) {
        // The token goes between dataXProviderId and surfingISO in the controller's argument
        // order, which differs from this method's order, so keep both in step when adding
        // parameters.
        return MyPlansController.getMyPlansController(appCtx).fetchDataXExtraPlans(plansCallback, iso, countryName,
                purchaseAllowed, activationAllowed, dataXExtraPlanId, dataXProviderId, getToken(), surfingISO, currency);
    }

    public long buyDataXExtraPlan(String id, boolean payAgreement, String encryptedCard, boolean saveCard,
                                  com.garranex.dataxlibrary.controller.UIInterface2.UICallbackInterface buyCallback) {
        return PaymentController.getPaymentController(appCtx).buyDataXExtraPlan(id, getToken(), payAgreement,
                encryptedCard, saveCard, buyCallback);
    }

    public void redeemDataXVoucherCode(String voucherCode, boolean isProtectedPurchase, String mccMnc,
                                       com.garranex.dataxlibrary.controller.UIInterface2.UICallbackInterface redeemCallback) {
        VoucherController.getVoucherController(appCtx).redeemDataXVoucherCode(voucherCode, isProtectedPurchase,
                getToken(), mccMnc, redeemCallback);
    }

    // ---- network ----

    public long ping(com.garranex.dataxlibrary.controller.UIInterface2.UICallbackInterface pingCallback, boolean dataXNetwork) {
        return NetworkController.getNetworkController(appCtx).ping(dataXNetwork, pingCallback);
    }

    public long activateNetwork(com.garranex.dataxlibrary.controller.UIInterface2.UICallbackInterface activateCallback,
                                String mccMnc, String purchaseId, String networkGroupId) {
        return NetworkController.getNetworkController(appCtx).activateNetwork(getToken(), mccMnc, purchaseId,
                networkGroupId, activateCallback);
    }

    // ---- transactions ----

    public int clearTransactions() {
        return TransactionController.getTopUpController(appCtx).clearTransaction();
    }

    public long getTransactions(com.garranex.dataxlibrary.controller.UIInterface1.UICallbackInterface<TransactionHistoryContent> transactionsCallback,
                                int limit, int offset, int offsetStart, int offsetEnd) {
        return TransactionController.getTopUpController(appCtx).getTransactionForPlan(getToken(), limit, offset,
                offsetStart, offsetEnd, transactionsCallback);
    }

    // ---- card encryption ----

    /**
     * Encrypts the card JSON for the payment gateway with its public key, given as
     * "exponentHex|modulusHex": a fresh AES-256 key encrypts the JSON (GCM, random 12-byte IV) and
     * RSA (PKCS#1 v1.5) encrypts that key. Result:
     * "dataxcse$1$" + base64(rsa(aesKey)) + "$" + base64(iv + aesCiphertext). Returns null when the
     * key is unusable.
     */
    public String encryptCard(String publicKey, String cardJson) {
        try {
            // The bar is escaped because split takes a regex, and a bare | would split between
            // every character; parts after the second are ignored, and fewer than two throws and
            // ends in the catch with null.
            String[] parts = publicKey.split("\\|");
            // Both halves are parsed in base 16, so "3|c5" gives exponent 3 and modulus 197; a
            // non-hex character throws NumberFormatException, which is caught below.
            BigInteger exponent = new BigInteger(parts[0], 16);
            BigInteger modulus = new BigInteger(parts[1], 16);
            // RSAPublicKeySpec takes the modulus first and the exponent second, the reverse of the
            // input string's order.
            PublicKey rsaKey = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(modulus, exponent));

            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
            // A 256-bit key means the RSA step below encrypts 32 bytes of key material.
            keyGenerator.init(256);
            SecretKey aesKey = keyGenerator.generateKey();

            byte[] iv = new byte[12];
            // GCM must not reuse an IV under the same key; here both the IV and the key are new on
            // each call.
            new SecureRandom().nextBytes(iv);
            Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
            aes.init(Cipher.ENCRYPT_MODE, aesKey, new GCMParameterSpec(128, iv));
            // GCM output is the plaintext length plus the 16-byte tag set by the 128-bit
            // parameter: a 50-byte JSON gives 66 bytes, 78 with the IV in front, which Base64
            // turns into 104 characters. A null cardJson throws here and returns null.
            byte[] cipherText = aes.doFinal(cardJson.getBytes(Charset.forName("UTF-8")));
            byte[] ivAndCipherText = new byte[iv.length + cipherText.length];
            // IV first, then ciphertext, so the receiver can take the first 12 bytes as the IV.
            System.arraycopy(iv, 0, ivAndCipherText, 0, iv.length);
            System.arraycopy(cipherText, 0, ivAndCipherText, iv.length, cipherText.length);

            // PKCS#1 v1.5 output is as long as the modulus, for example 256 bytes for a 2048-bit
            // key, which Base64 turns into 344 characters.
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, rsaKey);
            byte[] encryptedKey = rsa.doFinal(aesKey.getEncoded());

            // NO_WRAP keeps each Base64 part on one line, so the result has no line breaks between
            // the $ separators.
            return CARD_ENCRYPTION_PREFIX + "$" + CARD_ENCRYPTION_VERSION + "$"
                    + Base64.encodeToString(encryptedKey, Base64.NO_WRAP) + "$"
                    + Base64.encodeToString(ivAndCipherText, Base64.NO_WRAP);
        } catch (Exception e) {
            // Every failure ends here, whether bad key text, an unsupported algorithm or null
            // input, so callers must treat null as no card string.
            e.printStackTrace();
            return null;
        }
    }
}
