package com.garranex.dataxlibrary.controller.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.garranex.dataxlibrary.model.security.AESSecurity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Static helpers of the library: request parameter strings, SIM and network state, password
 * hashing, date parsing and the debug log file.
 */
public class Utils {

    private static final String TAG = "DataXUtils";
    private static final String LOG_FILE = "datax_log.txt";

    /**
     * Flattens request parameters into one string (a JSON object; null values are left out).
     * getMapFromString is its inverse.
     */
    public static String getParamsStringFromMap(HashMap<String, String> params) {
        // A null map becomes "{}", which getMapFromString reads back as an empty map.
        if (params == null) {
            return "{}";
        }
        return new Gson().toJson(params);
    }

    /**
     * Reads a string made by getParamsStringFromMap back into a map; unreadable text gives an
     * empty map.
     */
    public static HashMap<String, String> getMapFromString(String paramString) {
        HashMap<String, String> map = null;
        try {
            // Gson returns null for null or empty text rather than throwing. The fallback below
            // covers that as well as a parse error.
            map = new Gson().fromJson(paramString, new TypeToken<HashMap<String, String>>() {}.getType());
        } catch (Exception e) {
            Log.e(TAG, "unreadable params " + paramString);
        }
        return map != null ? map : new HashMap<String, String>();
    }

    /**
     * MCC+MNC of the SIM operator, or "" when there is none.
     */
    public static String getSimMccMnc(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = tm != null ? tm.getSimOperator() : null;
            // A device without telephony or without a SIM also gets "" here, never null.
            return operator != null ? operator : "";
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isConnectedToInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The form in which passwords travel to the server (same hash for register and login).
     */
    public static String getEncryptPassword(String password) {
        if (password == null) {
            // A null password stays null instead of being hashed.
            return null;
        }
        return AESSecurity.md5(password);
    }

    /**
     * Parses value with pattern; an unreadable or null value gives the current date.
     */
    public static Date getDate(String value, String pattern) {
        if (value != null) {
            try {
                // A new formatter is made per call, as SimpleDateFormat is not thread-safe.
                // Locale.US keeps month and day names parsing the same whatever the device
                // language.
                return new SimpleDateFormat(pattern, Locale.US).parse(value);
            } catch (ParseException e) {
                Log.e(TAG, "unreadable date " + value);
            }
        }
        // Callers cannot tell a missing or failed date from one that parsed to the current moment.
        return new Date();
    }

    /**
     * Appends a line to the library's debug log in the app's files directory.
     */
    public static void writeToFile(String text, Context context) {
        if (context == null) {
            return;
        }
        FileWriter writer = null;
        try {
            // true opens the file in append mode, so each call adds to it rather than replacing
            // it.
            writer = new FileWriter(new File(context.getFilesDir(), LOG_FILE), true);
            writer.write(new Date() + " " + text + "\n");
        } catch (IOException e) {
            Log.e(TAG, "log write failed", e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }
}
