/*
 * Exposes one local SQLite database through the Android ContentProvider interface, turning each
 * URI into a table name through the match code returned by the contract's matcher. Codes 1 to 32
 * come in pairs: the odd code names a whole table and the even code names one row of it, whose _id
 * is the URI's last path segment. Code 35 has only the table form. query, insert, delete and
 * update each fetch a database from the helper built in onCreate, so onCreate must run before any
 * of them, and each call overwrites the shared db field. Successful writes call notifyChange and
 * query registers its cursor on the requested URI, so observers can reload after changes.
 */
package com.garranex.dataxlibrary.model.contentprovider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

/**
 * The table-per-code mapping is written out separately in each of query, getType, insert, delete
 * and update, with no shared lookup. A new table therefore needs matching cases in all five
 * switches, and in the contract's matcher, or some operations will reject its URIs.
 */
public class DataXLocalDBContentProvider extends ContentProvider {

    /**
     * Created once in onCreate and kept for the provider's lifetime. Every CRUD method asks it for
     * a database handle, so it must be non-null before any of them runs.
     */
    private DataXLocalDBHelper mdbHelper;
    /**
     * Holds the handle from the most recent call: readable after query, writable after insert,
     * delete or update. Each method reassigns it before use, so nothing depends on the value left
     * by an earlier call.
     */
    private SQLiteDatabase db;



    /**
     * Only constructs the helper. The database handle is requested later by each operation through
     * getReadableDatabase or getWritableDatabase.
     */
    @Override
    public boolean onCreate() {
        mdbHelper = new DataXLocalDBHelper(getContext());
        return false;
    }


    /**
     * Builds a SELECT with SQLiteQueryBuilder for the table chosen by the match code. Table codes
     * install the contract's projection map for that table. Row codes add a where clause pinning
     * _id to the escaped last path segment. Returns a cursor that watches the requested URI, or
     * null if anything in the try block throws.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        // A readable handle is enough because this method never writes.
        db = mdbHelper.getReadableDatabase();
        Cursor cursor = null;
        // A new builder per call, so the tables, projection map and where clause set in one case
        // never carry over to another query.
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        // Logs each requested URI at info level under the tag "DB LOGS".
        Log.i("DB LOGS", "Quering DB" + uri);

        try{
        // Odd match codes address a whole table, even ones a single row by _id
        switch (DataXLocalDBContract.uriMatcher.match(uri)) {
            // Table URI for verification. The projection map limits which column names the
            // caller's projection may use and what each one is translated to. A requested name
            // with no entry in the map is rejected by the builder, and the catch below then turns
            // that into a null result.
            case 1:
                queryBuilder.setTables("verification");
                queryBuilder.setProjectionMap(DataXLocalDBContract.VERIFICATION_LIST_PROJECTION);
                break;

            // Row URI for verification. No projection map is set, so the caller's projection
            // reaches SQL as given.
            case 2:
                queryBuilder.setTables("verification");
                queryBuilder.appendWhere("_id = ");
                // The segment is added as a quoted literal. For a URI ending in /verification/7
                // the where fragment becomes _id = '7'. A quote inside the segment is doubled, so
                // 7'x becomes '7''x' and cannot close the literal early.
                queryBuilder.appendWhereEscapeString(uri.getLastPathSegment());
                break;
            case 3:
                queryBuilder.setTables("profile");
                queryBuilder.setProjectionMap(DataXLocalDBContract.PROFILE_LIST_PROJECTION);
                break;

            case 4:
                queryBuilder.setTables("profile");
                queryBuilder.appendWhere("_id = ");
                queryBuilder.appendWhereEscapeString(uri.getLastPathSegment());
                break;
            case 5:
                queryBuilder.setTables("plans");
                queryBuilder.setProjectionMap(DataXLocalDBContract.PLANS_LIST_PROJECTION);
                break;

            case 6:
                queryBuilder.setTables("plans");
                queryBuilder.appendWhere("_id = ");
                queryBuilder.appendWhereEscapeString(uri.getLastPathSegment());
                break;
            case 7:
                queryBuilder.setTables("top_ups");
                queryBuilder.setProjectionMap(DataXLocalDBContract.TOPUPS_LIST_PROJECTION);
                break;

            case 8:
                queryBuilder.setTables("top_ups");
                queryBuilder.appendWhere("_id = ");
                queryBuilder.appendWhereEscapeString(uri.getLastPathSegment());
                break;
            case 9:
                queryBuilder.setTables("session");
                queryBuilder.setProjectionMap(DataXLocalDBContract.SESSION_LIST_PROJECTION);
                break;

            case 10:
                queryBuilder.setTables("session");
                queryBuilder.appendWhere("_id = ");
                queryBuilder.appendWhereEscapeString(uri.getLastPathSegment());
                break;
            case 11:
                queryBuilder.setTables("trouble_tickets");
                queryBuilder.setProjectionMap(DataXLocalDBContract.TROUBLE_TICKET_LIST_PROJECTION);
                break;

            case 12:
                queryBuilder.setTables("trouble_tickets");
                queryBuilder.appendWhere("_id = ");
                queryBuilder.appendWhereEscapeString(uri.getLastPathSegment());
                break;
            // The same table-or-row pattern repeats for every table below. Only the table name and
            // the contract's projection map constant change.
            case 13:
                queryBuilder.setTables("country_list");
                queryBuilder.setProjectionMap(DataXLocalDBContract.COUNTRY_LIST_LIST_PROJECTION);
                break;

            case 14:
                queryBuilder.setTables("country_list");
                queryBuilder.appendWhere("_id = ");
                queryBuilder.appendWhereEscapeString(uri.getLastPathSegment());
                break;
            case 15:
                queryBuilder.setTables("transaction_logs");
                queryBuilder.setProjectionMap(DataXLocalDBContract.TRANSACTION_LOGS_LIST_PROJECTION);
                break;

            case 16:
                queryBuilder.setTables("transaction_logs");
                queryBuilder.appendWhere("_id = ");
                queryBuilder.appendWhereEscapeString(uri.getLastPathSegment());
                break;
            case 17:
                queryBuilder.setTables("purchase_countries");
                queryBuilder.setProjectionMap(DataXLocalDBContract.PURCHASE_COUNTRIES_LIST_PROJECTION);
                break;

            case 18:
                queryBuilder.setTables("purchase_countries");
                queryBuilder.appendWhere("_id = ");
                queryBuilder.appendWhereEscapeString(uri.getLastPathSegment());
                break;
            case 19:
                queryBuilder.setTables("surfing_countries");
                queryBuilder.setProjectionMap(DataXLocalDBContract.SURFING_COUNTRIES_LIST_PROJECTION);
                break;

            case 20:
                queryBuilder.setTables("surfing_countries");
                queryBuilder.appendWhere("_id = ");
                queryBuilder.appendWhereEscapeString(uri.getLastPathSegment());
                break;
            case 21:
                queryBuilder.setTables("purchase_countries_topups");
                queryBuilder.setProjectionMap(DataXLocalDBContract.PURCHASE_COUNTRIES_TOPUPS_LIST_PROJECTION);
                break;

            case 22:
                queryBuilder.setTables("purchase_countries_topups");
                queryBuilder.appendWhere("_id = ");
                queryBuilder.appendWhereEscapeString(uri.getLastPathSegment());
                break;
            case 23:
                queryBuilder.setTables("surfing_countries_topups");
                queryBuilder.setProjectionMap(DataXLocalDBContract.SURFING_COUNTRIES_TOPUPS_LIST_PROJECTION);
                break;

            case 24:
                queryBuilder.setTables("surfing_countries_topups");
                queryBuilder.appendWhere("_id = ");
                queryBuilder.appendWhereEscapeString(uri.getLastPathSegment());
                break;
            case 25:
                queryBuilder.setTables("my_plans");
                queryBuilder.setProjectionMap(DataXLocalDBContract.MY_PLAN_PURCHASE_LIST_PROJECTION);
                break;

            case 26:
                queryBuilder.setTables("my_plans");
                queryBuilder.appendWhere("_id = ");
                queryBuilder.appendWhereEscapeString(uri.getLastPathSegment());
                break;
            case 27:
                queryBuilder.setTables("countries_for_registration");
                queryBuilder.setProjectionMap(DataXLocalDBContract.COUNTRIES_FOR_REGISTRATION_LIST_PROJECTION);
                break;

            case 28:
                queryBuilder.setTables("countries_for_registration");
                queryBuilder.appendWhere("_id = ");
                queryBuilder.appendWhereEscapeString(uri.getLastPathSegment());
                break;
            case 29:
                queryBuilder.setTables("my_topups");
                queryBuilder.setProjectionMap(DataXLocalDBContract.MY_TOPUP_PURCHASE_LIST_PROJECTION);
                break;

            case 30:
                queryBuilder.setTables("my_topups");
                queryBuilder.appendWhere("_id = ");
                queryBuilder.appendWhereEscapeString(uri.getLastPathSegment());
                break;
            case 31:
                queryBuilder.setTables("app_usage");
                queryBuilder.setProjectionMap(DataXLocalDBContract.APP_USAGE_LIST_PROJECTION);
                break;

            case 32:
                queryBuilder.setTables("app_usage");
                queryBuilder.appendWhere("_id = ");
                queryBuilder.appendWhereEscapeString(uri.getLastPathSegment());
                break;
            // currency_config has a table case only. A row URI for it would fall through to the
            // default branch.
            case 35:
                queryBuilder.setTables("currency_config");
                queryBuilder.setProjectionMap(DataXLocalDBContract.CURRENCY_CONFIG_LIST_PROJECTION);
                break;
            // The switch sits inside the try, so this exception is caught below. As a result,
            // query returns null for an unsupported URI, while getType, insert, delete and update
            // let the same exception reach their caller.
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }

        // The builder places its appendWhere part and the caller's selection in separate
        // parentheses joined by AND. On row URIs the caller's selection can therefore only narrow
        // the single-row match. The two nulls leave out GROUP BY and HAVING, and selectionArgs
        // bind only to placeholders in the caller's selection.
        cursor = queryBuilder.query(db, projection, selection, selectionArgs, null,
                null, sortOrder);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Guards the null left by a failed query so that setNotificationUri is only called on a
        // real cursor.
        if (cursor != null) {
            // Registers the cursor on the exact URI that was queried. A later notifyChange for
            // that URI from delete or update marks the cursor's contents as changed for its
            // observers.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }


    /**
     * Maps the same match codes to MIME type strings, each ending in the table name. For codes 1
     * to 32, odd codes return the vnd.android.cursor.dir form and even codes the
     * vnd.android.cursor.item form. There is no try here, so an unknown URI throws straight to the
     * caller.
     */
    @Override
    public String getType(Uri uri) {
        String sqlType;
        switch (DataXLocalDBContract.uriMatcher.match(uri)) {
            case 1:
                // The dir prefix describes a URI that can return many rows. Here that is the whole
                // verification table.
                sqlType = "vnd.android.cursor.dir/vnd.com.garranex.dataxlibrary.DataXLocalDBContentProvider.verification";
                break;
            case 2:
                // The item prefix describes a URI that returns at most one row. Here that is the
                // row selected by _id.
                sqlType = "vnd.android.cursor.item/vnd.com.garranex.dataxlibrary.DataXLocalDBContentProvider.verification";
                break;
            case 3:
                sqlType = "vnd.android.cursor.dir/vnd.com.garranex.dataxlibrary.DataXLocalDBContentProvider.profile";
                break;
            case 4:
                sqlType = "vnd.android.cursor.item/vnd.com.garranex.dataxlibrary.DataXLocalDBContentProvider.profile";
                break;
            case 5:
                sqlType = "vnd.android.cursor.dir/vnd.com.garranex.dataxlibrary.DataXLocalDBContentProvider.plans";
                break;
            case 6:
                sqlType = "vnd.android.cursor.item/vnd.com.garranex.dataxlibrary.DataXLocalDBContentProvider.plans";
                break;
            case 7:
                sqlType = "vnd.android.cursor.dir/vnd.com.garranex.dataxlibrary.DataXLocalDBContentProvider.top_ups";
                break;
            case 8:
                sqlType = "vnd.android.cursor.item/vnd.com.garranex.dataxlibrary.DataXLocalDBContentProvider.top_ups";
                break;
            case 9:
                sqlType = "vnd.android.cursor.dir/vnd.com.garranex.dataxlibrary.DataXLocalDBContentProvider.session";
                break;
            case 10:
                sqlType = "vnd.android.cursor.item/vnd.com.garranex.dataxlibrary.DataXLocalDBContentProvider.session";
                break;
            case 11:
                sqlType = "vnd.android.cursor.dir/vnd.com.garranex.dataxlibrary.DataXLocalDBContentProvider.trouble_tickets";
                break;
            case 12:
                sqlType = "vnd.android.cursor.item/vnd.com.garranex.dataxlibrary.DataXLocalDBContentProvider.trouble_tickets";
                break;
            case 13:
                sqlType = "vnd.android.cursor.dir/vnd.com.garranex.dataxlibrary.DataXLocalDBContentProvider.country_list";
                break;
            case 14:
                sqlType = "vnd.android.cursor.item/vnd.com.garranex.dataxlibrary.DataXLocalDBContentProvider.country_list";
                break;
            case 15:
                sqlType = "vnd.android.cursor.dir/vnd.com.garranex.dataxlibrary.DataXLocalDBContentProvider.transaction_logs";
                break;
            case 16:
                sqlType = "vnd.android.cursor.item/vnd.com.garranex.dataxlibrary.DataXLocalDBContentProvider.transaction_logs";
                break;
            case 17:
                sqlType = "vnd.android.cursor.dir/vnd.com.garranex.dataxlibrary.DataXLocalDBContentProvider.purchase_countries";
                break;
            case 18:
                sqlType = "vnd.android.cursor.item/vnd.com.garranex.dataxlibrary.DataXLocalDBContentProvider.purchase_countries";
                break;
            case 19:
                sqlType = "vnd.android.cursor.dir/vnd.com.garranex.dataxlibrary.DataXLocalDBContentProvider.surfing_countries";
                break;
            case 20:
                sqlType = "vnd.android.cursor.item/vnd.com.garranex.dataxlibrary.DataXLocalDBContentProvider.surfing_countries";
                break;
            case 21:
                sqlType = "vnd.android.cursor.dir/vnd.com.garranex.dataxlibrary.DataXLocalDBContentProvider.purchase_countries_topups";
                break;
            case 22:
                sqlType = "vnd.android.cursor.item/vnd.com.garranex.dataxlibrary.DataXLocalDBContentProvider.purchase_countries_topups";
                break;
            case 23:
                sqlType = "vnd.android.cursor.dir/vnd.com.garranex.dataxlibrary.DataXLocalDBContentProvider.surfing_countries_topups";
                break;
            case 24:
                sqlType = "vnd.android.cursor.item/vnd.com.garranex.dataxlibrary.DataXLocalDBContentProvider.surfing_countries_topups";
                break;
            case 25:
                sqlType = "vnd.android.cursor.dir/vnd.com.garranex.dataxlibrary.DataXLocalDBContentProvider.my_plans";
                break;
            case 26:
                sqlType = "vnd.android.cursor.item/vnd.com.garranex.dataxlibrary.DataXLocalDBContentProvider.my_plans";
                break;
            case 27:
                sqlType = "vnd.android.cursor.dir/vnd.com.garranex.dataxlibrary.DataXLocalDBContentProvider.countries_for_registration";
                break;
            case 28:
                sqlType = "vnd.android.cursor.item/vnd.com.garranex.dataxlibrary.DataXLocalDBContentProvider.countries_for_registration";
                break;
            case 29:
                sqlType = "vnd.android.cursor.dir/vnd.com.garranex.dataxlibrary.DataXLocalDBContentProvider.my_topups";
                break;
            case 30:
                sqlType = "vnd.android.cursor.item/vnd.com.garranex.dataxlibrary.DataXLocalDBContentProvider.my_topups";
                break;
            case 31:
                sqlType = "vnd.android.cursor.dir/vnd.com.garranex.dataxlibrary.DataXLocalDBContentProvider.app_usage";
                break;
            case 32:
                sqlType = "vnd.android.cursor.item/vnd.com.garranex.dataxlibrary.DataXLocalDBContentProvider.app_usage";
                break;
            case 35:
                sqlType = "vnd.android.cursor.item/vnd.com.garranex.dataxlibrary.DataXLocalDBContentProvider.currency_config";
                break;

            // Any code without a case, including codes 33 and 34, throws IllegalArgumentException
            // here.
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
        return sqlType;
    }


    /**
     * Inserts values into the table named by a table code and returns the new row's URI. Row codes
     * have no case here, so a URI that already ends in an id falls to the default branch and
     * throws. The resulting URI is instead built from the id that SQLite assigns.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // A writable handle is required for insert. It is stored in the shared field like every
        // other operation's handle.
        db = mdbHelper.getWritableDatabase();
        Uri _uri;

        // Boxed copy of the long returned by db.insert. It is unboxed again when passed to
        // getUriForId.
        Long id;

        // Stores the match code in a local before switching on it. Every case below is an odd
        // table code or 35.
        int temp = DataXLocalDBContract.uriMatcher.match(uri);
        switch (temp) {
            case 1:
                // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails,
                // instead of throwing for ordinary SQL errors. The null second argument gives no
                // column to fill with NULL when values is empty.
                id = db.insert("verification", null, values);
                // Every case hands its raw id to getUriForId. That method decides between
                // returning a URI and throwing.
                _uri = getUriForId(id, uri);
                break;
            case 3:
                id = db.insert("profile", null, values);
                _uri = getUriForId(id, uri);
                break;
            case 5:
                id = db.insert("plans", null, values);
                _uri = getUriForId(id, uri);
                break;
            case 7:
                id = db.insert("top_ups", null, values);
                _uri = getUriForId(id, uri);
                break;
            case 9:
                id = db.insert("session", null, values);
                _uri = getUriForId(id, uri);
                break;
            case 11:
                id = db.insert("trouble_tickets", null, values);
                _uri = getUriForId(id, uri);
                break;
            case 13:
                id = db.insert("country_list", null, values);
                _uri = getUriForId(id, uri);
                break;
            case 15:
                id = db.insert("transaction_logs", null, values);
                _uri = getUriForId(id, uri);
                break;
            case 17:
                id = db.insert("purchase_countries", null, values);
                _uri = getUriForId(id, uri);
                break;
            case 19:
                id = db.insert("surfing_countries", null, values);
                _uri = getUriForId(id, uri);
                break;
            case 21:
                id = db.insert("purchase_countries_topups", null, values);
                _uri = getUriForId(id, uri);
                break;
            case 23:
                id = db.insert("surfing_countries_topups", null, values);
                _uri = getUriForId(id, uri);
                break;
            case 25:
                id = db.insert("my_plans", null, values);
                _uri = getUriForId(id, uri);
                break;
            case 27:
                id = db.insert("countries_for_registration", null, values);
                _uri = getUriForId(id, uri);
                break;
            case 29:
                id = db.insert("my_topups", null, values);
                _uri = getUriForId(id, uri);
                break;
            case 31:
                id = db.insert("app_usage", null, values);
                _uri = getUriForId(id, uri);
                break;
            // currency_config is insertable through its table URI, the same as the other tables.
            case 35:
                id = db.insert("currency_config", null, values);
                _uri = getUriForId(id, uri);
                break;
            // Reached by every even row code, by code 33 and 34, and by any URI the matcher does
            // not recognise.
            default:
                throw new IllegalArgumentException("Unsupported URI for insertion: "
                        + uri);
        }
        return _uri;
    }


    /**
     * Converts the id from SQLiteDatabase.insert into the new row's URI, announcing the change
     * first. If the insert did not produce a usable id, it throws instead.
     */
    private Uri getUriForId(long id, Uri uri) {
        // A failed insert reports -1, so only positive ids are treated as success.
        if (id > 0) {
            // Appends the id as a new path segment. A table URI ending in /plans with id 12
            // becomes one ending in /plans/12, which the matcher's row code for plans would then
            // match.
            Uri itemUri = ContentUris.withAppendedId(uri, id);
            // The notification goes to the new item's URI, not to the table URI the caller passed
            // in.
            getContext().getContentResolver().notifyChange(itemUri, null);
            return itemUri;
        }
        // android.database.SQLException is unchecked, so it leaves insert without being caught and
        // reaches the resolver's caller.
        throw new SQLException("Problem while inserting into uri: " + uri);

    }


    /**
     * Quotes the URI's last path segment as an SQL string literal, for the row cases of delete and
     * update. For example, "7" becomes '7' and "7'x" becomes '7''x'. A URI with no path segments
     * yields null.
     */
    private static String escapedLastPathSegment(Uri uri) {
        String segment = uri.getLastPathSegment();
        return segment != null ? DatabaseUtils.sqlEscapeString(segment) : null;
    }


    /**
     * Deletes from the table chosen by the match code and returns the number of rows removed.
     * Table URIs pass the caller's selection unchanged, so a null or empty selection removes every
     * row in that table. Row URIs always restrict the delete to the row whose _id equals the last
     * path segment.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deleting needs a writable handle, fetched fresh from the helper on each call.
        db = mdbHelper.getWritableDatabase();
        int delCount = 0;
        // Computed once before the switch for every URI. Only the even row cases read it, and
        // table cases ignore it.
        String id = escapedLastPathSegment(uri);
        switch (DataXLocalDBContract.uriMatcher.match(uri)) {
            // Table URI: selection and selectionArgs go straight to SQLiteDatabase.delete with no
            // extra condition.
            case 1:
                delCount = db.delete("verification",
                        selection, selectionArgs);
                break;
            case 2:
                // For a URI ending in /verification/7 this yields _id = '7', the same literal form
                // that query uses for row URIs.
                String idStr = "_id = " + id;
                // TextUtils.isEmpty is true for both null and "". In either case the row's id
                // alone forms the where clause.
                if (!TextUtils.isEmpty(selection)) {
                    // The parentheses keep an OR in the caller's selection from escaping the id
                    // constraint. For example, "a=1 OR b=2" becomes _id = '7' AND (a=1 OR b=2)
                    // rather than matching rows of other ids.
                    idStr += " AND (" + selection + ")";
                }
                // The id is written inline as a literal, so selectionArgs bind only to ?
                // placeholders in the caller's selection.
                delCount = db.delete("verification", idStr, selectionArgs);
                break;
            case 3:
                delCount = db.delete("profile",
                        selection, selectionArgs);
                break;
            case 4:
                String idStr1 = "_id = " + id;
                if (!TextUtils.isEmpty(selection)) {
                    idStr1 += " AND (" + selection + ")";
                }
                delCount = db.delete("profile", idStr1, selectionArgs);
                break;
            case 5:
                delCount = db.delete("plans",
                        selection, selectionArgs);
                break;
            case 6:
                String idStr2 = "_id = " + id;
                if (!TextUtils.isEmpty(selection)) {
                    idStr2 += " AND (" + selection + ")";
                }
                delCount = db.delete("plans", idStr2, selectionArgs);
                break;
            case 7:
                delCount = db.delete("top_ups",
                        selection, selectionArgs);
                break;
            case 8:
                String idStr3 = "_id = " + id;
                if (!TextUtils.isEmpty(selection)) {
                    idStr3 += " AND (" + selection + ")";
                }
                delCount = db.delete("top_ups", idStr3, selectionArgs);
                break;
            case 9:
                delCount = db.delete("session",
                        selection, selectionArgs);
                break;
            case 10:
                String idStr4 = "_id = " + id;
                if (!TextUtils.isEmpty(selection)) {
                    idStr4 += " AND (" + selection + ")";
                }
                delCount = db.delete("session", idStr4, selectionArgs);
                break;
            case 11:
                delCount = db.delete("trouble_tickets",
                        selection, selectionArgs);
                break;
            case 12:
                String idStr5 = "_id = " + id;
                if (!TextUtils.isEmpty(selection)) {
                    idStr5 += " AND (" + selection + ")";
                }
                delCount = db.delete("trouble_tickets", idStr5, selectionArgs);
                break;
            case 13:
                delCount = db.delete("country_list",
                        selection, selectionArgs);
                break;
            case 14:
                String idStr6 = "_id = " + id;
                if (!TextUtils.isEmpty(selection)) {
                    idStr6 += " AND (" + selection + ")";
                }
                delCount = db.delete("country_list", idStr6, selectionArgs);
                break;
            case 15:
                delCount = db.delete("transaction_logs",
                        selection, selectionArgs);
                break;
            case 16:
                String idStr7 = "_id = " + id;
                if (!TextUtils.isEmpty(selection)) {
                    idStr7 += " AND (" + selection + ")";
                }
                delCount = db.delete("transaction_logs", idStr7, selectionArgs);
                break;
            case 17:
                delCount = db.delete("purchase_countries",
                        selection, selectionArgs);
                break;
            case 18:
                String idStr8 = "_id = " + id;
                if (!TextUtils.isEmpty(selection)) {
                    idStr8 += " AND (" + selection + ")";
                }
                delCount = db.delete("purchase_countries", idStr8, selectionArgs);
                break;
            case 19:
                delCount = db.delete("surfing_countries",
                        selection, selectionArgs);
                break;
            case 20:
                String idStr9 = "_id = " + id;
                if (!TextUtils.isEmpty(selection)) {
                    idStr9 += " AND (" + selection + ")";
                }
                delCount = db.delete("surfing_countries", idStr9, selectionArgs);
                break;
            case 21:
                delCount = db.delete("purchase_countries_topups",
                        selection, selectionArgs);
                break;
            case 22:
                String idStr10 = "_id = " + id;
                if (!TextUtils.isEmpty(selection)) {
                    idStr10 += " AND (" + selection + ")";
                }
                delCount = db.delete("purchase_countries_topups", idStr10, selectionArgs);
                break;
            case 23:
                delCount = db.delete("surfing_countries_topups",
                        selection, selectionArgs);
                break;
            case 24:
                String idStr11 = "_id = " + id;
                if (!TextUtils.isEmpty(selection)) {
                    idStr11 += " AND (" + selection + ")";
                }
                delCount = db.delete("surfing_countries_topups", idStr11, selectionArgs);
                break;
            case 25:
                delCount = db.delete("my_plans",
                        selection, selectionArgs);
                break;
            case 26:
                String idStr12 = "_id = " + id;
                if (!TextUtils.isEmpty(selection)) {
                    idStr12 += " AND (" + selection + ")";
                }
                delCount = db.delete("my_plans", idStr12, selectionArgs);
                break;
            case 27:
                delCount = db.delete("countries_for_registration",
                        selection, selectionArgs);
                break;
            case 28:
                String idStr13 = "_id = " + id;
                if (!TextUtils.isEmpty(selection)) {
                    idStr13 += " AND (" + selection + ")";
                }
                delCount = db.delete("countries_for_registration", idStr13, selectionArgs);
                break;
            case 29:
                delCount = db.delete("my_topups",
                        selection, selectionArgs);
                break;
            case 30:
                String idStr14 = "_id = " + id;
                if (!TextUtils.isEmpty(selection)) {
                    idStr14 += " AND (" + selection + ")";
                }
                delCount = db.delete("my_topups", idStr14, selectionArgs);
                break;
            case 31:
                delCount = db.delete("app_usage",
                        selection, selectionArgs);
                break;
            case 32:
                String idStr15 = "_id = " + id;
                if (!TextUtils.isEmpty(selection)) {
                    idStr15 += " AND (" + selection + ")";
                }
                delCount = db.delete("app_usage", idStr15, selectionArgs);
                break;
            // currency_config supports only table-wide deletes. A row URI for it reaches the
            // default branch.
            case 35:
                delCount = db.delete("currency_config",
                        selection, selectionArgs);
                break;


            // Unknown codes, including 33 and 34, make delete throw IllegalArgumentException to
            // its caller.
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // Observers are notified only when at least one row was removed. The notification uses the
        // URI as passed, which is the item URI for row deletes and the table URI for table
        // deletes.
        if (delCount > 0)
            getContext().getContentResolver().notifyChange(uri, null);
        // Zero means no row matched. That is a normal outcome, not an error.
        return delCount;
    }

    /**
     * Applies values to the rows chosen by the match code and returns how many rows changed. The
     * where clause is built the same way as in delete: the caller's selection as is for table
     * codes, or the escaped _id literal ANDed with the parenthesised selection for row codes.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        // Updates need a writable handle, which replaces whatever handle the shared field held
        // before.
        db = mdbHelper.getWritableDatabase();
        int updateCount = 0;
        // Produces the same quoted literal as in delete. It is used only in the even cases below.
        String id = escapedLastPathSegment(uri);
        switch (DataXLocalDBContract.uriMatcher.match(uri)) {
            // With a null or empty selection, this table-URI update changes every row of
            // verification.
            case 1:
                updateCount = db.update("verification",
                        values, selection, selectionArgs);
                break;
            case 2:
                // For a URI ending in /verification/3 with selection "status=?", the clause
                // becomes _id = '3' AND (status=?), and selectionArgs fills the placeholder.
                String idStr = "_id = " + id;
                if (!TextUtils.isEmpty(selection)) {
                    idStr += " AND (" + selection + ")";
                }
                // values names only the columns to change. Columns not present in values keep
                // their stored data.
                updateCount = db.update("verification",
                        values, idStr, selectionArgs);
                break;
            case 3:
                updateCount = db.update("profile",
                        values, selection, selectionArgs);
                break;
            case 4:
                String idStr1 = "_id = " + id;
                if (!TextUtils.isEmpty(selection)) {
                    idStr1 += " AND (" + selection + ")";
                }
                updateCount = db.update("profile",
                        values, idStr1, selectionArgs);
                break;
            case 5:
                updateCount = db.update("plans",
                        values, selection, selectionArgs);
                break;
            case 6:
                String idStr2 = "_id = " + id;
                if (!TextUtils.isEmpty(selection)) {
                    idStr2 += " AND (" + selection + ")";
                }
                updateCount = db.update("plans",
                        values, idStr2, selectionArgs);
                break;
            case 7:
                updateCount = db.update("top_ups",
                        values, selection, selectionArgs);
                break;
            case 8:
                String idStr3 = "_id = " + id;
                if (!TextUtils.isEmpty(selection)) {
                    idStr3 += " AND (" + selection + ")";
                }
                updateCount = db.update("top_ups",
                        values, idStr3, selectionArgs);
                break;
            case 9:
                updateCount = db.update("session",
                        values, selection, selectionArgs);
                break;
            case 10:
                String idStr4 = "_id = " + id;
                if (!TextUtils.isEmpty(selection)) {
                    idStr4 += " AND (" + selection + ")";
                }
                updateCount = db.update("session",
                        values, idStr4, selectionArgs);
                break;
            case 11:
                updateCount = db.update("trouble_tickets",
                        values, selection, selectionArgs);
                break;
            case 12:
                String idStr5 = "_id = " + id;
                if (!TextUtils.isEmpty(selection)) {
                    idStr5 += " AND (" + selection + ")";
                }
                updateCount = db.update("trouble_tickets",
                        values, idStr5, selectionArgs);
                break;
            case 13:
                updateCount = db.update("country_list",
                        values, selection, selectionArgs);
                break;
            case 14:
                String idStr6 = "_id = " + id;
                if (!TextUtils.isEmpty(selection)) {
                    idStr6 += " AND (" + selection + ")";
                }
                updateCount = db.update("country_list",
                        values, idStr6, selectionArgs);
                break;
            case 15:
                updateCount = db.update("transaction_logs",
                        values, selection, selectionArgs);
                break;
            case 16:
                String idStr7 = "_id = " + id;
                if (!TextUtils.isEmpty(selection)) {
                    idStr7 += " AND (" + selection + ")";
                }
                updateCount = db.update("transaction_logs",
                        values, idStr7, selectionArgs);
                break;
            case 17:
                updateCount = db.update("purchase_countries",
                        values, selection, selectionArgs);
                break;
            case 18:
                String idStr8 = "_id = " + id;
                if (!TextUtils.isEmpty(selection)) {
                    idStr8 += " AND (" + selection + ")";
                }
                updateCount = db.update("purchase_countries",
                        values, idStr8, selectionArgs);
                break;
            case 19:
                updateCount = db.update("surfing_countries",
                        values, selection, selectionArgs);
                break;
            case 20:
                String idStr9 = "_id = " + id;
                if (!TextUtils.isEmpty(selection)) {
                    idStr9 += " AND (" + selection + ")";
                }
                updateCount = db.update("surfing_countries",
                        values, idStr9, selectionArgs);
                break;
            case 21:
                updateCount = db.update("purchase_countries_topups",
                        values, selection, selectionArgs);
                break;
            case 22:
                String idStr10 = "_id = " + id;
                if (!TextUtils.isEmpty(selection)) {
                    idStr10 += " AND (" + selection + ")";
                }
                updateCount = db.update("purchase_countries_topups",
                        values, idStr10, selectionArgs);
                break;
            case 23:
                updateCount = db.update("surfing_countries_topups",
                        values, selection, selectionArgs);
                break;
            case 24:
                String idStr11 = "_id = " + id;
                if (!TextUtils.isEmpty(selection)) {
                    idStr11 += " AND (" + selection + ")";
                }
                updateCount = db.update("surfing_countries_topups",
                        values, idStr11, selectionArgs);
                break;
            case 25:
                updateCount = db.update("my_plans",
                        values, selection, selectionArgs);
                break;
            case 26:
                String idStr12 = "_id = " + id;
                if (!TextUtils.isEmpty(selection)) {
                    idStr12 += " AND (" + selection + ")";
                }
                updateCount = db.update("my_plans",
                        values, idStr12, selectionArgs);
                break;
            case 27:
                updateCount = db.update("countries_for_registration",
                        values, selection, selectionArgs);
                break;
            case 28:
                String idStr13 = "_id = " + id;
                if (!TextUtils.isEmpty(selection)) {
                    idStr13 += " AND (" + selection + ")";
                }
                updateCount = db.update("countries_for_registration",
                        values, idStr13, selectionArgs);
                break;
            case 29:
                updateCount = db.update("my_topups",
                        values, selection, selectionArgs);
                break;
            case 30:
                String idStr14 = "_id = " + id;
                if (!TextUtils.isEmpty(selection)) {
                    idStr14 += " AND (" + selection + ")";
                }
                updateCount = db.update("my_topups",
                        values, idStr14, selectionArgs);
                break;
            case 31:
                updateCount = db.update("app_usage",
                        values, selection, selectionArgs);
                break;
            case 32:
                String idStr15 = "_id = " + id;
                if (!TextUtils.isEmpty(selection)) {
                    idStr15 += " AND (" + selection + ")";
                }
                updateCount = db.update("app_usage",
                        values, idStr15, selectionArgs);
                break;
            // currency_config is updated only through its table URI, so callers must target rows
            // with their own selection.
            case 35:
                updateCount = db.update("currency_config",
                        values, selection, selectionArgs);
                break;

            // Unknown codes throw here, as they do in delete and insert.
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // The notification is sent only when rows actually changed, so an update that matches
        // nothing does not wake observers.
        if (updateCount > 0)
            getContext().getContentResolver().notifyChange(uri, null);
        // Reports the number of rows SQLite changed. Zero means the selection or id matched
        // nothing.
        return updateCount;
    }
}
