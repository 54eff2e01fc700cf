/*
 * Defines the library's on-device SQLite schema and keeps it versioned. A helper subclass builds
 * seventeen tables the first time the database file is opened: verification, profile, country and
 * plan catalogues, top-ups, purchases, transaction logs, trouble tickets, sessions, registration
 * countries, app usage and currency settings. The Android framework picks which callback runs by
 * comparing the schema version stored in the file with the number passed to the superclass
 * constructor. A missing file runs the full create, while a lower stored version runs an upgrade
 * that rebuilds only the plans and my_plans tables. Callers reach every table through the readable
 * or writable database the helper hands out.
 */
package com.garranex.dataxlibrary.model.contentprovider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Declares no fields of its own, so all connection state lives in the SQLiteOpenHelper base class.
 * That class opens the file lazily, caches the open SQLiteDatabase and releases it on close().
 * Column types in the statements below are SQLite affinities rather than strict types. Yes/no
 * flags are INTEGER columns, and most carry DEFAULT 0, so an insert that leaves a flag out reads
 * back as 0 through Cursor.getInt. Flags declared without a default (for example is_data_x_plan in
 * country_list) read back as NULL when omitted, and Cursor.isNull is the way to tell that case
 * apart from 0.
 */
public class DataXLocalDBHelper extends SQLiteOpenHelper {

    /**
     * Only records the file name and version; the database file is not opened or created here. The
     * first call to getReadableDatabase or getWritableDatabase on the instance opens the file in
     * the app's database directory. That first call is where onCreate or onUpgrade runs, so any
     * schema error surfaces at that point rather than at construction. The Context is used to
     * locate that directory.
     */
    public DataXLocalDBHelper(Context context) {
        // A null cursor factory means queries return the framework's default cursors. Version 15
        // is compared with the file's stored user_version when the file is first opened. With no
        // file, onCreate builds the schema and the stored version becomes 15. A file stored at 14,
        // or at any lower number, leads to onUpgrade(db, old, 15). A file already at 15 skips both
        // callbacks. A stored version above 15 goes to onDowngrade, which in the base class throws
        // an SQLiteException, so this number must not be lowered once shipped.
        super(context, "GarraNexDataX.db", null, 15);
    }


    /**
     * Runs once per database file, inside a transaction that SQLiteOpenHelper opens around the
     * callback. If any of the CREATE statements throws, every table created so far is rolled back
     * and the stored version stays unset, so the next open runs onCreate again from scratch.
     * SQLite does not require a referenced table to exist when a FOREIGN KEY clause is declared,
     * so the statement order is not what makes the references valid. Those references are only
     * enforced when foreign key support is switched on for the connection, and nothing in this
     * class switches it on. Tables using INTEGER PRIMARY KEY without AUTOINCREMENT may reuse the
     * id of the highest deleted row and accept an explicit _id on insert. my_topups has no UNIQUE
     * column, so saving the same purchase twice leaves two rows.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // msisdn is NOT NULL and UNIQUE with SQLite's default ABORT conflict handling. A second
        // insert carrying an msisdn that is already stored therefore fails: SQLiteDatabase.insert
        // reports this by returning -1, and insertOrThrow raises SQLiteConstraintException. An
        // insert without an msisdn fails the same way. otp_status starts at 0 whenever the insert
        // leaves it out. AUTOINCREMENT guarantees that each new _id is larger than any id ever
        // handed out in this table, even after deletions. This matters because
        // profile.verification_id stores these ids, so an id freed by a deleted row never comes
        // back to point at a different number.
        db.execSQL("CREATE TABLE verification(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                          "msisdn INTEGER NOT NULL UNIQUE," +
                                          "otp_status INTEGER DEFAULT 0)");

        // Inserts must supply verification_id, uid, firstname, lastname and email, since these
        // five columns are NOT NULL and a missing one fails the whole row. No column here is
        // UNIQUE, so several profile rows can hold the same uid or the same verification_id, and
        // readers that expect one profile must choose a row themselves. Column names mix
        // snake_case and camelCase (agree_t_c beside payAgreement), so ContentValues keys and
        // projections must copy each name exactly. A misspelled key makes insert fail, and a
        // misspelled projection column throws when the query runs. Every unlisted flag column
        // starts at 0.
        db.execSQL("CREATE TABLE profile(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                        "verification_id INTEGER NOT NULL," +
                                        "uid TEXT NOT NULL," +
                                        "firstname TEXT NOT NULL," +
                                        "lastname TEXT NOT NULL," +
                                        "prefix TEXT," +
                                        "encrypted_password TEXT," +
                                        "email TEXT NOT NULL," +
                                        "dob TEXT," +
                                        "additional_number INTEGER," +
                                        "alternate_number INTEGER," +
                                        "mailing_address TEXT," +
                                        "agree_t_c INTEGER DEFAULT 0," +
                                        "marketing_email INTEGER DEFAULT 0," +
                                        "accountType TEXT," +
                                        "imsi TEXT," +
                                        "msisdn TEXT," +
                                        "payAgreement INTEGER DEFAULT 0," +
                                        "needRegister INTEGER DEFAULT 0," +
                                        "advancedRegistration INTEGER DEFAULT 0," +
                                        "selfiePicture INTEGER DEFAULT 0," +
                                        "language TEXT," +
                                        "minAgeForRegistration INTEGER," +
                                        "verificationStatus TEXT," +
                                        "env TEXT," +
                                        "notificationUuid TEXT," +
                                        "token TEXT," +
                                        "activeNetworkMccMnc TEXT," +
                                        "tempPassword INTEGER DEFAULT 0," +
                                        "thresholdNotification INTEGER DEFAULT 0," +
                                        "outOfDataNotification INTEGER DEFAULT 0," +
                                        "card TEXT," +
                                        "number TEXT," +
                                        "valid TEXT," +
                                        "address TEXT," +
                                        "birthday TEXT," +
                                        "city TEXT," +
                                        "country TEXT," +
                                        "visitNetwork INTEGER DEFAULT 0," +
                                        "simStatus TEXT," +
                                        "state TEXT," +
                                        "streetNo TEXT," +
                                        "zip TEXT," +
                                        "personalId TEXT," +
                                        "paymentRefused INTEGER DEFAULT 0," +
                                        "deviceToken TEXT," +
                                        "device TEXT," +
                                        "imei TEXT," +
                                        "countryIsoCode TEXT," +
                                        "FOREIGN KEY(verification_id) REFERENCES verification(_id))");

        // country_list carries no NOT NULL, UNIQUE or foreign key constraints. Writing the same
        // country twice stores two rows unless the caller deletes or updates the existing row
        // first. price and user_price are REAL, so amounts are held as floating point values
        // rather than integer cents. Likewise, nothing stops a row from having a NULL name or
        // iso_code. enabled defaults to 0, while is_data_x_plan and is_data_x_extraplan have no
        // default and stay NULL when an insert omits them. The statements that follow use several
        // different primary key styles, which is worth checking before copying one as a template.
        db.execSQL("CREATE TABLE country_list(_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                                             "name TEXT,"+
                                             "iso_code TEXT,"+
                                             "mcc_mnc TEXT,"+
                                             "pmn TEXT,"+
                                             "enabled INTEGER DEFAULT 0,"+
                                             "provider_title TEXT,"+
                                             "provider_image_url TEXT,"+
                                             "price REAL,"+
                                             "currency TEXT,"+
                                             "validity_term INTEGER,"+
                                             "user_currency TEXT,"+
                                             "is_data_x_plan INTEGER,"+
                                             "is_data_x_extraplan INTEGER,"+
                                             "user_price REAL "+
                                             ")");


        //PLAN TABLE

        db.execSQL("CREATE TABLE plans(_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                                        "plan_id TEXT,"+
                                        "title TEXT,"+
                                        "volume INTEGER,"+
                                        "price REAL,"+
                                        "currency TEXT,"+
                                        "description TEXT," +
                                        "network_type TEXT,"+
                                        "popularity_rating INTEGER,"+
                                        "purchase_start_date TEXT,"+
                                        "purchase_end_date TEXT,"+
                                        "purchaseAllowed INTEGER DEFAULT 0,"+
                                        "inactive INTEGER DEFAULT 0,"+
                                        "subcribed INTEGER DEFAULT 0,"+
                                        "validity_term INTEGER,"+
                                        "validity_term_unit TEXT, "+
                                        "country_name TEXT,"+
                                        "provider_title TEXT,"+
                                        "provider_image_hash TEXT,"+
                                        "image_hash TEXT,"+
                                        "list_image_hash TEXT,"+
                                        "iso TEXT,"+
                                        "enabled INTEGER DEFAULT 0, "+
                                        "user_currency TEXT,"+
                                        "user_price REAL, "+
                                        "vat REAL, " +
                                        "user_vat REAL, " +
                                        "merchant_account TEXT, "+
                                        "plan_type TEXT, "+
                                        "activation_validity_term TEXT, "+
                                        "activation_validity_term_unit TEXT, "+
                                        "reset_validity_term TEXT, "+
                                        "reset_validity_term_unit TEXT, "+
                                        "throttling_volume INTEGER,"+
                                        "throttling_volume_unit TEXT, "+
                                        "throttling_data_speed TEXT, "+
                                        "throttling_data_speed_type TEXT, "+

                                        "mid_night_expiration INTEGER DEFAULT 0, "+
                                        "skip_cent_conversion INTEGER DEFAULT 0, "+
                                        "volume_unit TEXT, "+
                                        "purchase_type TEXT "+

                                        ")");


//        TOP_UP TABLE
        db.execSQL("CREATE TABLE top_ups(_id INTEGER PRIMARY KEY,"+
                                        "top_up_id INTEGER,"+
                                        "plan_id INTEGER NOT NULL,"+
                                        "volume INTEGER,"+
                                        "price INTEGER,"+
                                        "currency TEXT,"+
                                        "description TEXT,"+
                                        "purchase_start_date TEXT,"+
                                        "purchase_end_date TEXT,"+
                                        "inactive INTEGER DEFAULT 0,"+
                                        "subcribed INTEGER DEFAULT 0,"+
                                        "validity_term INTEGER,"+
                                        "activation_start_date TEXT,"+
                                        "activation_end_date TEXT,"+
                                        "title TEXT,"+
                                        "network_type TEXT,"+
                                        "popularity_rating TEXT,"+
                                        "image_hash TEXT,"+
                                        "data_x_provider_image_hash TEXT,"+
                                        "data_x_provider_description TEXT,"+
                                        "data_x_provider_user_name TEXT,"+
                                        "user_currency TEXT,"+
                                        "merchant_account TEXT,"+
                                        "purchase_type TEXT,"+
                                        "user_price REAL, " +
                                        "vat REAL, " +
                                        "user_vat REAL, " +
                                        "purchase_allowed INTEGER DEFAULT 0,"+
                                        "FOREIGN KEY(plan_id) REFERENCES plans(_id)"+
                                        ")");


//        TRANSACTIONS_LOG TABLE
        db.execSQL("CREATE TABLE transaction_logs(_id INTEGER PRIMARY KEY,"+
                                                "transaction_id TEXT,"+
                                                "date TEXT,"+
                                                "purchase_title TEXT,"+
                                                "card_number TEXT,"+
                                                "card_type TEXT,"+
                                                "card_expiry TEXT,"+
                                                "currency TEXT,"+
                                                "provider_title TEXT,"+
                                                "description TEXT,"+
                                                "volume TEXT,"+
                                                "volume_unit TEXT,"+
                                                "price TEXT,"+
                                                "country_name TEXT,"+
                                                "network_type TEXT,"+
                                                "duration TEXT,"+
                                                "user_purchase_id INTEGER,"+
                                                "amount REAL,"+
                                                "iso TEXT,"+
                                                "vat REAL,"+
                                                "amount_without_vat REAL,"+
                                                "activation_date TEXT,"+
                                                "purchase_type TEXT,"+
                                                "consumption_start_date TEXT,"+
                                                "consumption_end_date TEXT, "+
                                                "user_price REAL, " +
                                                "user_vat REAL, "+
                                                "user_currency TEXT"+
                                                ")");

//        TROUBLE_TICKETS
        db.execSQL("CREATE TABLE trouble_tickets(_id INTEGER PRIMARY KEY,"+
                                                "profile_id INTEGER NOT NULL,"+
                                                "subject TEXT,"+
                                                "issue TEXT,"+
                                                "status TEXT,"+
                                                "solution TEXT,"+
                                                "FOREIGN KEY(profile_id) REFERENCES profile(_id)"+
                                                ")");

//        SESSION TABLE
        db.execSQL("CREATE TABLE session(_id INTEGER PRIMARY KEY,"+
                                        "profile_id INTEGER NOT NULL,"+
                                        "user_token TEXT,"+
                                        "FOREIGN KEY(profile_id) REFERENCES profile(_id)"+
                                        ")");

//        PURCHASE_COUNTRY TABLE
        db.execSQL("CREATE TABLE purchase_countries(_id INTEGER PRIMARY KEY,"+
                                                    "plan_id INTEGER,"+
                                                    "name TEXT,"+
                                                    "iso_code TEXT,"+
                                                    "pmn TEXT,"+
                                                    "provider_title TEXT,"+
                                                    "provider_image_url TEXT,"+
                                                    "enabled INTEGER,"+
                                                    "mcc_mnc INTEGER,"+
                                                    "FOREIGN KEY(plan_id) REFERENCES plans(_id)"+
                                                    ")");

//        PURCHASE_COUNTRY topups TABLE
        db.execSQL("CREATE TABLE purchase_countries_topups(_id INTEGER PRIMARY KEY,"+
                                                        "plan_id INTEGER,"+
                                                        "name TEXT,"+
                                                        "iso_code TEXT,"+
                                                        "pmn TEXT,"+
                                                        "provider_title TEXT,"+
                                                        "provider_image_url TEXT,"+
                                                        "mcc_mnc INTEGER DEFAULT 0,"+
                                                        "FOREIGN KEY(plan_id) REFERENCES plans(_id)"+
                                                        ")");
        
//        SURFING_COUNTRY TABLE
        db.execSQL("CREATE TABLE surfing_countries(_id INTEGER PRIMARY KEY,"+
                                                        "plan_id INTEGER NOT NULL,"+
                                                        "name TEXT,"+
                                                        "iso_code TEXT,"+
                                                        "pmn TEXT,"+
                                                        "provider_title TEXT,"+
                                                        "provider_image_url TEXT,"+
                                                        "mcc_mnc INTEGER,"+
                                                        "enabled INTEGER DEFAULT 0,"+
                                                        "list_image_hash TEXT,"+
                                                        "networkgroupid INTEGER DEFAULT 0,"+
                                                        "FOREIGN KEY(plan_id) REFERENCES plans(_id)"+
                                                        ")");

//        SURFING_COUNTRY topups TABLE
        db.execSQL("CREATE TABLE surfing_countries_topups(_id INTEGER PRIMARY KEY,"+
                                                        "topup_id INTEGER NOT NULL,"+
                                                        "name TEXT,"+
                                                        "iso_code TEXT,"+
                                                        "pmn TEXT,"+
                                                        "provider_title TEXT,"+
                                                        "provider_image_url TEXT,"+
                                                        "enabled INTEGER DEFAULT 0,"+
                                                        "list_image_hash TEXT,"+
                                                        "mcc_mnc INTEGER"+
                                                        ")");


//        MY_PLAN TABLE
        db.execSQL("CREATE TABLE my_plans(_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                                            "my_plan_purchase_id TEXT UNIQUE ON CONFLICT REPLACE ,"+
                                            "my_plan_id INTEGER,"+
                                            "type_entry_id TEXT,"+
                                            "type TEXT,"+
                                            "type_entry_name TEXT,"+
                                            "expiration_date TEXT,"+
                                            "expired INTEGER DEFAULT 0, "+
                                            "recurring TEXT,"+
                                            "payment_refuse_date INTEGER,"+
                                            "payment_retry_count TEXT,"+
                                            "volume INTEGER,"+
                                            "start_volume INTEGER,"+
                                            "activated TEXT,"+
                                            "activated_date TEXT,"+
                                            "data_x_provider_title TEXT,"+
                                            "enabled INTEGER DEFAULT 0, "+
                                            "country TEXT,"+
                                            "iso_code TEXT,"+
                                            "data_x_volume INTEGER,"+
                                            "data_x_price INTEGER,"+
                                            "data_x_currency TEXT,"+
                                            "data_x_description TEXT,"+
                                            "data_x_network_type TEXT,"+
                                            "data_x_popularity_rating INTEGER,"+
                                            "data_x_purchase_start_date TEXT,"+
                                            "data_x_purchase_end_date TEXT,"+
                                            "data_x_provider_hash_img TEXT,"+
                                            "data_x_background_hash_img TEXT,"+
                                            "data_x_inactive  INTEGER DEFAULT 0,"+
                                            "data_x_title INTEGER,"+
                                            "data_x_subcribed INTEGER DEFAULT 0,"+
                                            "data_x_validity_term INTEGER,"+
                                            "data_x_activation_start_date TEXT, "+
                                            "purchased_date TEXT, "+
                                            "data_x_activation_end_date TEXT, "+
                                            "plan_type TEXT, "+
                                            "user_currency TEXT, "+
                                            "data_x_validity_term_unit TEXT, "+
                                            "data_x_activationvalidityterm INTEGER,"+
                                            "data_x_activationvaliditytermunit TEXT, "+
                                            "throttlingvolume INTEGER,"+
                                            "throttlingstartvolume INTEGER,"+
                                            "data_x_cap INTEGER,"+
                                            "data_x_resetvalidityterm INTEGER,"+
                                            "data_x_resetvaliditytermunit TEXT, "+
                                            "data_x_throttling_data_speed TEXT, "+
                                            "data_x_throttling_data_speed_type TEXT, "+
                                            "mid_night_expiration INTEGER DEFAULT 0,"+
                                            "user_price REAL"+
                                            ")");

//    MY_TOP_UP TABLE
        db.execSQL("CREATE TABLE my_topups(_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                                        "my_topup_purchase_id TEXT,"+
                                        "my_topup_id INTEGER,"+
                                        "type_entry_id TEXT,"+
                                        "type TEXT,"+
                                        "type_entry_name TEXT,"+
                                        "expiration_date TEXT,"+
                                        "recurring TEXT,"+
                                        "payment_refuse_date INTEGER,"+
                                        "payment_retry_count TEXT,"+
                                        "volume INTEGER,"+
                                        "start_volume INTEGER,"+
                                        "activated TEXT,"+
                                        "enabled INTEGER DEFAULT 0, "+
                                        "purchase_date TEXT,"+
                                        "purchase_type TEXT,"+
                                        "data_x_volume INTEGER,"+
                                        "data_x_price INTEGER,"+
                                        "data_x_currency TEXT,"+
                                        "data_x_description TEXT,"+
                                        "data_x_network_type TEXT,"+
                                        "data_x_popularity_rating INTEGER,"+
                                        "data_x_purchase_start_date TEXT,"+
                                        "data_x_purchase_end_date TEXT,"+
                                        "data_x_provider_hash_img TEXT,"+
                                        "data_x_provider_user_name TEXT,"+
                                        "data_x_plan_id TEXT,"+
                                        "data_x_provider_description TEXT,"+
                                        "data_x_inactive  INTEGER DEFAULT 0,"+
                                        "data_x_title INTEGER,"+
                                        "data_x_subcribed INTEGER DEFAULT 0,"+
                                        "data_x_validity_term INTEGER,"+
                                        "data_x_activation_start_date TEXT, "+
                                        "data_x_activation_end_date TEXT,"+
                                        "data_x_plan_purchase_id TEXT"+
                                        ")");




//        COUNTRY_LIST FOR REGISTRATION TABLE
        db.execSQL("CREATE TABLE countries_for_registration(_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                                                        "country_id TEXT,"+
                                                        "currency TEXT,"+
                                                        "extendedCreditCardData INTEGER DEFAULT 0,"+
                                                        "externalVatCode INTEGER DEFAULT 0,"+
                                                        "merchantAccount TEXT,"+
                                                        "multiStepVerification INTEGER DEFAULT 0,"+
                                                        "sendVerificationEmail INTEGER DEFAULT 0,"+
                                                        "skipMinAgeRestriction INTEGER DEFAULT 0,"+
                                                        "verificationLogic INTEGER DEFAULT 0,"+
                                                        "enabled INTEGER DEFAULT 0,"+
                                                        "isocode TEXT,"+
                                                        "mccmnc TEXT,"+
                                                        "name TEXT,"+
                                                        "pmn TEXT,"+
                                                        "providerTitle TEXT,"+
                                                        "imageHash TEXT,"+
                                                        "listImageHash TEXT"+
                                                        ")");


//        APP USAGE TABLE
        db.execSQL("CREATE TABLE app_usage(_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                                            "category TEXT,"+
                                            "type  TEXT,"+
                                            "subType  TEXT,"+
                                            "timestamp TEXT,"+
                                            "price TEXT,"+
                                            "currency TEXT"+
                                            ")");

//        CURRENCY CONFIG TABLE

        db.execSQL("CREATE TABLE currency_config(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                                "countryTitle TEXT," +
                                                "countryIsoCode  TEXT," +
                                                "currencyIsoCode  TEXT," +
                                                "currencyDescription TEXT," +
                                                "currencySymbol TEXT," +
                                                "countryId INTEGER)");

    }

    /**
     * Runs for any stored version below 15 and never reads oldVersion or newVersion. An upgrade
     * from 14 and an upgrade from 3 therefore execute the same four statements. Like onCreate, it
     * runs inside a transaction opened by SQLiteOpenHelper, so a failing statement rolls back the
     * drops as well. Only plans and my_plans are rebuilt, and every row in them is discarded. All
     * other tables keep their old schema and data. A column added to any other table in onCreate
     * will not exist on upgraded installs, and queries naming it will throw, unless a matching
     * statement is added here.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // IF EXISTS turns the drop into a no-op when plans is missing, so an older file that never
        // had the table does not abort the upgrade. Dropping an AUTOINCREMENT table also deletes
        // its sqlite_sequence entry, so the recreated plans table starts issuing _id values from 1
        // again. Rows in top_ups, purchase_countries, purchase_countries_topups and
        // surfing_countries keep whatever plan_id numbers they already held. After the rebuild,
        // those numbers match whichever new plans rows receive the same ids, or no row at all.
        db.execSQL("DROP TABLE IF EXISTS plans");
        // Removes every stored my_plans row together with the automatic index that backs its
        // UNIQUE purchase id column. The index goes because SQLite drops a table's indexes along
        // with the table. No other table in this schema declares a reference to my_plans, so this
        // drop leaves rows elsewhere untouched. The rebuilt table starts empty, and its _id
        // sequence restarts at 1 for the same reason described for plans.
        db.execSQL("DROP TABLE IF EXISTS my_plans");

        // This statement, and the my_plans statement after it, must stay identical to their
        // counterparts in onCreate, column for column. Otherwise a fresh install and an upgraded
        // install end up with different schemas. In my_plans, my_plan_purchase_id is UNIQUE ON
        // CONFLICT REPLACE. Inserting a row whose purchase id "A" is already stored deletes the
        // old "A" row and inserts the new one under a larger _id, so code holding the old _id then
        // finds nothing. Rows with a NULL purchase id never conflict, so any number of them can
        // coexist.
        db.execSQL("CREATE TABLE plans(_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                                        "plan_id TEXT,"+
                                        "title TEXT,"+
                                        "volume INTEGER,"+
                                        "price REAL,"+
                                        "currency TEXT,"+
                                        "description TEXT," +
                                        "network_type TEXT,"+
                                        "popularity_rating INTEGER,"+
                                        "purchase_start_date TEXT,"+
                                        "purchase_end_date TEXT,"+
                                        "purchaseAllowed INTEGER DEFAULT 0,"+
                                        "inactive INTEGER DEFAULT 0,"+
                                        "subcribed INTEGER DEFAULT 0,"+
                                        "validity_term INTEGER,"+
                                        "validity_term_unit TEXT, "+
                                        "country_name TEXT,"+
                                        "provider_title TEXT,"+
                                        "provider_image_hash TEXT,"+
                                        "image_hash TEXT,"+
                                        "list_image_hash TEXT,"+
                                        "iso TEXT,"+
                                        "enabled INTEGER DEFAULT 0, "+
                                        "user_currency TEXT,"+
                                        "user_price REAL, "+
                                        "vat REAL, " +
                                        "user_vat REAL, " +
                                        "merchant_account TEXT, "+
                                        "plan_type TEXT, "+
                                        "activation_validity_term TEXT, "+
                                        "activation_validity_term_unit TEXT, "+
                                        "reset_validity_term TEXT, "+
                                        "reset_validity_term_unit TEXT, "+
                                        "throttling_volume INTEGER,"+
                                        "throttling_volume_unit TEXT, "+
                                        "throttling_data_speed TEXT, "+
                                        "throttling_data_speed_type TEXT, "+

                                        "mid_night_expiration INTEGER DEFAULT 0, "+
                                        "skip_cent_conversion INTEGER DEFAULT 0, "+
                                        "volume_unit TEXT, "+
                                        "purchase_type TEXT "+

                                        ")");

        //MY PLAN TABLE

        db.execSQL("CREATE TABLE my_plans(_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                                        "my_plan_purchase_id TEXT UNIQUE ON CONFLICT REPLACE ,"+
                                        "my_plan_id INTEGER,"+
                                        "type_entry_id TEXT,"+
                                        "type TEXT,"+
                                        "type_entry_name TEXT,"+
                                        "expiration_date TEXT,"+
                                        "expired INTEGER DEFAULT 0, "+
                                        "recurring TEXT,"+
                                        "payment_refuse_date INTEGER,"+
                                        "payment_retry_count TEXT,"+
                                        "volume INTEGER,"+
                                        "start_volume INTEGER,"+
                                        "activated TEXT,"+
                                        "activated_date TEXT,"+
                                        "data_x_provider_title TEXT,"+
                                        "enabled INTEGER DEFAULT 0, "+
                                        "country TEXT,"+
                                        "iso_code TEXT,"+
                                        "data_x_volume INTEGER,"+
                                        "data_x_price INTEGER,"+
                                        "data_x_currency TEXT,"+
                                        "data_x_description TEXT,"+
                                        "data_x_network_type TEXT,"+
                                        "data_x_popularity_rating INTEGER,"+
                                        "data_x_purchase_start_date TEXT,"+
                                        "data_x_purchase_end_date TEXT,"+
                                        "data_x_provider_hash_img TEXT,"+
                                        "data_x_background_hash_img TEXT,"+
                                        "data_x_inactive  INTEGER DEFAULT 0,"+
                                        "data_x_title INTEGER,"+
                                        "data_x_subcribed INTEGER DEFAULT 0,"+
                                        "data_x_validity_term INTEGER,"+
                                        "data_x_activation_start_date TEXT, "+
                                        "purchased_date TEXT, "+
                                        "data_x_activation_end_date TEXT, "+
                                        "plan_type TEXT, "+
                                        "user_currency TEXT, "+
                                        "data_x_validity_term_unit TEXT, "+
                                        "data_x_activationvalidityterm INTEGER,"+
                                        "data_x_activationvaliditytermunit TEXT, "+
                                        "throttlingvolume INTEGER,"+
                                        "throttlingstartvolume INTEGER,"+
                                        "data_x_cap INTEGER,"+
                                        "data_x_resetvalidityterm INTEGER,"+
                                        "data_x_resetvaliditytermunit TEXT, "+
                                        "data_x_throttling_data_speed TEXT, "+
                                        "data_x_throttling_data_speed_type TEXT, "+
                                        "mid_night_expiration INTEGER DEFAULT 0,"+
                                        "user_price REAL"+
                                        ")");


    }
}
