/*
 * Defines the addressing scheme shared by the local database content provider and its callers.
 * Each table name becomes both a content URI under one authority and a pair of integer match
 * codes. Each table's columns are listed once and reused to build projections. A caller picks or
 * builds a URI, the provider resolves it through uriMatcher to a code, and the column arrays and
 * projection maps limit which columns a query may return. All members are static and are built in
 * declaration order when the class first loads, so the column arrays exist before the maps derived
 * from them.
 */
package com.garranex.dataxlibrary.model.contentprovider;

import android.content.UriMatcher;
import android.net.Uri;

import java.util.HashMap;

/**
 * Contract of DataXLocalDBContentProvider: its authority, the content URI of every table, the
 * match codes the provider switches on (odd = whole table, even = one row by _id; currency_config
 * has only the table form) and the column lists of each table.
 */
public class DataXLocalDBContract {

    public static final String AUTHORITY = "com.garranex.dataxlibrary.DataXLocalDBContentProvider";

    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);

    /**
     * Each path segment here must equal one added to uriMatcher: CONTENT_URI_PLANS_TABLE resolves
     * to code 5, and appending "12" to it gives plans/12, which resolves to 6.
     */
    public static final Uri CONTENT_URI_VERIFICATION_TABLE = Uri.withAppendedPath(CONTENT_URI, "verification");
    public static final Uri CONTENT_URI_PROFILE_TABLE = Uri.withAppendedPath(CONTENT_URI, "profile");
    public static final Uri CONTENT_URI_PLANS_TABLE = Uri.withAppendedPath(CONTENT_URI, "plans");
    public static final Uri CONTENT_URI_TOPUPS_TABLE = Uri.withAppendedPath(CONTENT_URI, "top_ups");
    public static final Uri CONTENT_URI_COUNTRY_LIST_TABLE = Uri.withAppendedPath(CONTENT_URI, "country_list");
    public static final Uri CONTENT_URI_TRANSACTION_LOGS_TABLE = Uri.withAppendedPath(CONTENT_URI, "transaction_logs");
    public static final Uri CONTENT_URI_SURFING_COUNTRIES_TABLE = Uri.withAppendedPath(CONTENT_URI, "surfing_countries");
    public static final Uri CONTENT_URI_SURFING_COUNTRIES_TOPUPS_TABLE = Uri.withAppendedPath(CONTENT_URI, "surfing_countries_topups");
    public static final Uri CONTENT_URI_MY_PLAN_PURCHASE_TABLE = Uri.withAppendedPath(CONTENT_URI, "my_plans");
    public static final Uri CONTENT_URI_COUNTRIES_FOR_REGISTRATION_TABLE = Uri.withAppendedPath(CONTENT_URI, "countries_for_registration");
    public static final Uri CONTENT_URI_MY_TOPUP_PURCHASE_TABLE = Uri.withAppendedPath(CONTENT_URI, "my_topups");
    public static final Uri CONTENT_URI_APP_USAGE_TABLE = Uri.withAppendedPath(CONTENT_URI, "app_usage");
    /**
     * Thirteen tables get a Uri constant; session, trouble_tickets, purchase_countries and
     * purchase_countries_topups are matched below but have no constant, so their URIs must be
     * built from CONTENT_URI.
     */
    public static final Uri CONTENT_URI_CURRENCY_CONFIG_TABLE = Uri.withAppendedPath(CONTENT_URI, "currency_config");

    /**
     * Returns NO_MATCH (-1) for any path not registered below, including one under a different
     * authority; as a shared public static, any path added to it at run time changes matching for
     * every caller.
     */
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // The provider switches on the codes, not the paths, so renumbering an entry sends its
        // URIs to a different branch; each code must stay unique across the whole list.
        uriMatcher.addURI(AUTHORITY, "verification", 1);
        // "#" matches one segment made only of digits: verification/7 gives 2, while
        // verification/abc and verification/7/x give NO_MATCH.
        uriMatcher.addURI(AUTHORITY, "verification/#", 2);
        uriMatcher.addURI(AUTHORITY, "profile", 3);
        uriMatcher.addURI(AUTHORITY, "profile/#", 4);
        uriMatcher.addURI(AUTHORITY, "plans", 5);
        uriMatcher.addURI(AUTHORITY, "plans/#", 6);
        uriMatcher.addURI(AUTHORITY, "top_ups", 7);
        uriMatcher.addURI(AUTHORITY, "top_ups/#", 8);
        uriMatcher.addURI(AUTHORITY, "session", 9);
        uriMatcher.addURI(AUTHORITY, "session/#", 10);
        uriMatcher.addURI(AUTHORITY, "trouble_tickets", 11);
        uriMatcher.addURI(AUTHORITY, "trouble_tickets/#", 12);
        uriMatcher.addURI(AUTHORITY, "country_list", 13);
        uriMatcher.addURI(AUTHORITY, "country_list/#", 14);
        uriMatcher.addURI(AUTHORITY, "transaction_logs", 15);
        uriMatcher.addURI(AUTHORITY, "transaction_logs/#", 16);
        uriMatcher.addURI(AUTHORITY, "purchase_countries", 17);
        uriMatcher.addURI(AUTHORITY, "purchase_countries/#", 18);
        uriMatcher.addURI(AUTHORITY, "surfing_countries", 19);
        uriMatcher.addURI(AUTHORITY, "surfing_countries/#", 20);
        uriMatcher.addURI(AUTHORITY, "purchase_countries_topups", 21);
        uriMatcher.addURI(AUTHORITY, "purchase_countries_topups/#", 22);
        uriMatcher.addURI(AUTHORITY, "surfing_countries_topups", 23);
        uriMatcher.addURI(AUTHORITY, "surfing_countries_topups/#", 24);
        // The path text must equal the segment used for CONTENT_URI_MY_PLAN_PURCHASE_TABLE, so
        // my_plans gives 25 and my_plans/5 gives 26.
        uriMatcher.addURI(AUTHORITY, "my_plans", 25);
        uriMatcher.addURI(AUTHORITY, "my_plans/#", 26);
        uriMatcher.addURI(AUTHORITY, "countries_for_registration", 27);
        uriMatcher.addURI(AUTHORITY, "countries_for_registration/#", 28);
        uriMatcher.addURI(AUTHORITY, "my_topups", 29);
        uriMatcher.addURI(AUTHORITY, "my_topups/#", 30);
        uriMatcher.addURI(AUTHORITY, "app_usage", 31);
        uriMatcher.addURI(AUTHORITY, "app_usage/#", 32);
        // Only the table form is registered, so currency_config/3 yields NO_MATCH; 35 follows 32
        // with 33 and 34 unused, so a new table should take codes not already listed.
        uriMatcher.addURI(AUTHORITY, "currency_config", 35);
    }

    /** Columns of verification. */
    public static final String[] VERIFICATION_COLUMNS = {"_id", "msisdn", "otp_status"};
    /** Columns of profile. */
    public static final String[] PROFILE_COLUMNS = {"_id", "verification_id", "uid", "firstname", "lastname", "prefix", "encrypted_password", "email", "dob", "additional_number", "alternate_number", "mailing_address", "agree_t_c", "marketing_email", "accountType", "imsi", "msisdn", "payAgreement", "needRegister", "advancedRegistration", "selfiePicture", "language", "minAgeForRegistration", "verificationStatus", "env", "notificationUuid", "token", "activeNetworkMccMnc", "tempPassword", "thresholdNotification", "outOfDataNotification", "card", "number", "valid", "address", "birthday", "city", "country", "visitNetwork", "simStatus", "state", "streetNo", "zip", "personalId", "paymentRefused", "deviceToken", "device", "imei", "countryIsoCode"};
    /** Columns of plans. */
    public static final String[] PLANS_COLUMNS = {"_id", "plan_id", "title", "volume", "price", "currency", "description", "network_type", "popularity_rating", "purchase_start_date", "purchase_end_date", "purchaseAllowed", "inactive", "subcribed", "validity_term", "validity_term_unit", "country_name", "provider_title", "provider_image_hash", "image_hash", "list_image_hash", "iso", "enabled", "user_currency", "user_price", "vat", "user_vat", "merchant_account", "plan_type", "activation_validity_term", "activation_validity_term_unit", "reset_validity_term", "reset_validity_term_unit", "throttling_volume", "throttling_volume_unit", "throttling_data_speed", "throttling_data_speed_type", "mid_night_expiration", "skip_cent_conversion", "volume_unit", "purchase_type"};
    /** Columns of top_ups. */
    public static final String[] TOPUPS_COLUMNS = {"_id", "top_up_id", "plan_id", "volume", "price", "currency", "description", "purchase_start_date", "purchase_end_date", "inactive", "subcribed", "validity_term", "activation_start_date", "activation_end_date", "title", "network_type", "popularity_rating", "image_hash", "data_x_provider_image_hash", "data_x_provider_description", "data_x_provider_user_name", "user_currency", "merchant_account", "purchase_type", "user_price", "vat", "user_vat", "purchase_allowed"};
    /** Columns of session. */
    public static final String[] SESSION_COLUMNS = {"_id", "profile_id", "user_token"};
    /** Columns of trouble_tickets. */
    public static final String[] TROUBLE_TICKET_COLUMNS = {"_id", "profile_id", "subject", "issue", "status", "solution"};
    /** Columns of country_list. */
    public static final String[] COUNTRY_LIST_COLUMNS = {"_id", "name", "iso_code", "mcc_mnc", "pmn", "enabled", "provider_title", "provider_image_url", "price", "currency", "validity_term", "user_currency", "is_data_x_plan", "is_data_x_extraplan", "user_price"};
    /** Columns of transaction_logs. */
    public static final String[] TRANSACTION_LOGS_COLUMNS = {"_id", "transaction_id", "date", "purchase_title", "card_number", "card_type", "card_expiry", "currency", "provider_title", "description", "volume", "volume_unit", "price", "country_name", "network_type", "duration", "user_purchase_id", "amount", "iso", "vat", "amount_without_vat", "activation_date", "purchase_type", "consumption_start_date", "consumption_end_date", "user_price", "user_vat", "user_currency"};
    /** Columns of purchase_countries. */
    public static final String[] PURCHASE_COUNTRIES_COLUMNS = {"_id", "plan_id", "name", "iso_code", "pmn", "provider_title", "provider_image_url", "enabled", "mcc_mnc"};
    /** Columns of surfing_countries. */
    public static final String[] SURFING_COUNTRIES_COLUMNS = {"_id", "plan_id", "name", "iso_code", "pmn", "provider_title", "provider_image_url", "mcc_mnc", "enabled", "list_image_hash", "networkgroupid"};
    /** Columns of purchase_countries_topups. */
    public static final String[] PURCHASE_COUNTRIES_TOPUPS_COLUMNS = {"_id", "plan_id", "name", "iso_code", "pmn", "provider_title", "provider_image_url", "mcc_mnc"};
    /** Columns of surfing_countries_topups. */
    public static final String[] SURFING_COUNTRIES_TOPUPS_COLUMNS = {"_id", "topup_id", "name", "iso_code", "pmn", "provider_title", "provider_image_url", "enabled", "list_image_hash", "mcc_mnc"};
    /** Columns of my_plans. */
    public static final String[] MY_PLAN_PURCHASE_COLUMNS = {"_id", "my_plan_purchase_id", "my_plan_id", "type_entry_id", "type", "type_entry_name", "expiration_date", "expired", "recurring", "payment_refuse_date", "payment_retry_count", "volume", "start_volume", "activated", "activated_date", "data_x_provider_title", "enabled", "country", "iso_code", "data_x_volume", "data_x_price", "data_x_currency", "data_x_description", "data_x_network_type", "data_x_popularity_rating", "data_x_purchase_start_date", "data_x_purchase_end_date", "data_x_provider_hash_img", "data_x_background_hash_img", "data_x_inactive", "data_x_title", "data_x_subcribed", "data_x_validity_term", "data_x_activation_start_date", "purchased_date", "data_x_activation_end_date", "plan_type", "user_currency", "data_x_validity_term_unit", "data_x_activationvalidityterm", "data_x_activationvaliditytermunit", "throttlingvolume", "throttlingstartvolume", "data_x_cap", "data_x_resetvalidityterm", "data_x_resetvaliditytermunit", "data_x_throttling_data_speed", "data_x_throttling_data_speed_type", "mid_night_expiration", "user_price"};
    /** Columns of countries_for_registration. */
    public static final String[] COUNTRIES_FOR_REGISTRATION_COLUMNS = {"_id", "country_id", "currency", "extendedCreditCardData", "externalVatCode", "merchantAccount", "multiStepVerification", "sendVerificationEmail", "skipMinAgeRestriction", "verificationLogic", "enabled", "isocode", "mccmnc", "name", "pmn", "providerTitle", "imageHash", "listImageHash"};
    /** Columns of my_topups. */
    public static final String[] MY_TOPUP_PURCHASE_COLUMNS = {"_id", "my_topup_purchase_id", "my_topup_id", "type_entry_id", "type", "type_entry_name", "expiration_date", "recurring", "payment_refuse_date", "payment_retry_count", "volume", "start_volume", "activated", "enabled", "purchase_date", "purchase_type", "data_x_volume", "data_x_price", "data_x_currency", "data_x_description", "data_x_network_type", "data_x_popularity_rating", "data_x_purchase_start_date", "data_x_purchase_end_date", "data_x_provider_hash_img", "data_x_provider_user_name", "data_x_plan_id", "data_x_provider_description", "data_x_inactive", "data_x_title", "data_x_subcribed", "data_x_validity_term", "data_x_activation_start_date", "data_x_activation_end_date", "data_x_plan_purchase_id"};
    /** Columns of app_usage. */
    public static final String[] APP_USAGE_COLUMNS = {"_id", "category", "type", "subType", "timestamp", "price", "currency"};
    /** Columns of currency_config. */
    public static final String[] CURRENCY_CONFIG_COLUMNS = {"_id", "countryTitle", "countryIsoCode", "currencyIsoCode", "currencyDescription", "currencySymbol", "countryId"};

    /**
     * These maps are built from the arrays above, which works only because static fields are
     * initialized in textual order; moving a map above its array would pass null to projectionMap
     * and the class would fail to load.
     */
    public static final HashMap<String, String> VERIFICATION_LIST_PROJECTION = projectionMap(VERIFICATION_COLUMNS);
    public static final HashMap<String, String> PROFILE_LIST_PROJECTION = projectionMap(PROFILE_COLUMNS);
    /**
     * When a map is handed to SQLiteQueryBuilder.setProjectionMap, any requested column missing
     * from its keys throws IllegalArgumentException, so a column added to a table must also be
     * added to its array here.
     */
    public static final HashMap<String, String> PLANS_LIST_PROJECTION = projectionMap(PLANS_COLUMNS);
    public static final HashMap<String, String> TOPUPS_LIST_PROJECTION = projectionMap(TOPUPS_COLUMNS);
    public static final HashMap<String, String> SESSION_LIST_PROJECTION = projectionMap(SESSION_COLUMNS);
    public static final HashMap<String, String> TROUBLE_TICKET_LIST_PROJECTION = projectionMap(TROUBLE_TICKET_COLUMNS);
    public static final HashMap<String, String> COUNTRY_LIST_LIST_PROJECTION = projectionMap(COUNTRY_LIST_COLUMNS);
    public static final HashMap<String, String> TRANSACTION_LOGS_LIST_PROJECTION = projectionMap(TRANSACTION_LOGS_COLUMNS);
    public static final HashMap<String, String> PURCHASE_COUNTRIES_LIST_PROJECTION = projectionMap(PURCHASE_COUNTRIES_COLUMNS);
    public static final HashMap<String, String> SURFING_COUNTRIES_LIST_PROJECTION = projectionMap(SURFING_COUNTRIES_COLUMNS);
    public static final HashMap<String, String> PURCHASE_COUNTRIES_TOPUPS_LIST_PROJECTION = projectionMap(PURCHASE_COUNTRIES_TOPUPS_COLUMNS);
    public static final HashMap<String, String> SURFING_COUNTRIES_TOPUPS_LIST_PROJECTION = projectionMap(SURFING_COUNTRIES_TOPUPS_COLUMNS);
    public static final HashMap<String, String> MY_PLAN_PURCHASE_LIST_PROJECTION = projectionMap(MY_PLAN_PURCHASE_COLUMNS);
    public static final HashMap<String, String> COUNTRIES_FOR_REGISTRATION_LIST_PROJECTION = projectionMap(COUNTRIES_FOR_REGISTRATION_COLUMNS);
    public static final HashMap<String, String> MY_TOPUP_PURCHASE_LIST_PROJECTION = projectionMap(MY_TOPUP_PURCHASE_COLUMNS);
    public static final HashMap<String, String> APP_USAGE_LIST_PROJECTION = projectionMap(APP_USAGE_COLUMNS);
    /**
     * currency_config gets a map like the others even though its URI has no single-row form; the
     * map limits columns, not rows.
     */
    public static final HashMap<String, String> CURRENCY_CONFIG_LIST_PROJECTION = projectionMap(CURRENCY_CONFIG_COLUMNS);

    /**
     * These are the same array objects as the column lists, not copies, so writing into an element
     * of one changes the other; only ten tables get such an array alias.
     */
    public static final String[] PROFILE_PROJECTION = PROFILE_COLUMNS;
    public static final String[] PLANS_PROJECTION = PLANS_COLUMNS;
    public static final String[] TOPUPS_PROJECTION = TOPUPS_COLUMNS;
    public static final String[] TRANSACTION_LOGS_PROJECTION = TRANSACTION_LOGS_COLUMNS;
    public static final String[] SURFING_COUNTRIES_PROJECTION = SURFING_COUNTRIES_COLUMNS;
    public static final String[] SURFING_COUNTRIES_TOPUPS_PROJECTION = SURFING_COUNTRIES_TOPUPS_COLUMNS;
    public static final String[] MY_PLAN_PURCHASE_PLANS_PROJECTION = MY_PLAN_PURCHASE_COLUMNS;
    public static final String[] MY_TOPUP_PURCHASE_TOPUPS_PROJECTION = MY_TOPUP_PURCHASE_COLUMNS;
    public static final String[] COUNTRIES_FOR_REGISTRATION_PROJECTTION = COUNTRIES_FOR_REGISTRATION_COLUMNS;
    public static final String[] CURRENCY_CONFIG_PROJECTION = CURRENCY_CONFIG_COLUMNS;

    /**
     * Maps each column to itself, for SQLiteQueryBuilder.setProjectionMap.
     */
    private static HashMap<String, String> projectionMap(String[] columns) {
        // HashMap keeps no order, so the map only decides which names are allowed: with a
        // projection array the builder follows that array's order, and with none it takes the
        // map's entries in hash order.
        HashMap<String, String> map = new HashMap<String, String>();
        for (String column : columns) {
            // Identity mapping, so a name repeated in the array collapses to one entry and an
            // empty array gives an empty map.
            map.put(column, column);
        }
        return map;
    }
}
