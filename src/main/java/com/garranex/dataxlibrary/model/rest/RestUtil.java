package com.garranex.dataxlibrary.model.rest;

import android.content.Context;

import com.garranex.dataxlibrary.controller.utility.Utils;
import com.garranex.dataxlibrary.model.processor.IProcessorCallBack;
import com.garranex.dataxlibrary.model.processor.ProcessorCallBackInterface;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers shared by the processors: query encoding, request headers and the reply for a failed
 * HTTP call.
 */
public class RestUtil {

    /**
     * Turns a parameter string made by Utils.getParamsStringFromMap into a URL-encoded query part
     * "k1=v1&k2=v2" (no leading '&'; null values are left out).
     */
    public static String getPostDataURLEndodedString(String paramString) {
        // Null gives an empty string, so callers can append the result without a check.
        if (paramString == null) {
            return "";
        }
        return getPostDataURLEndodedString(Utils.getMapFromString(paramString));
    }

    /**
     * URL-encodes the map as "k1=v1&k2=v2" (no leading '&'; null keys and values are left out).
     */
    public static String getPostDataURLEndodedString(HashMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params == null) {
            return "";
        }
        // HashMap order is unspecified, so pairs may come out in any order, and the server must
        // not rely on it.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            // The separator goes only between pairs, so the result never has a leading or trailing
            // '&'.
            if (sb.length() > 0) {
                sb.append('&');
            }
            // For example, the key "a b" with the value "x&y" becomes a+b=x%26y.
            sb.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            // Every Java platform must support UTF-8, so the raw-value fallback is not reached in
            // practice.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Headers sent with every data-x request.
     */
    public static Map<String, List<String>> getHeader() {
        // A fresh map is made on each call, so callers may add headers without affecting other
        // requests.
        Map<String, List<String>> headers = new HashMap<String, List<String>>();
        List<String> accept = new ArrayList<String>();
        accept.add("application/json");
        headers.put("Accept", accept);
        return headers;
    }

    /**
     * Reports a failed call (HTTP status other than 200, or 200 without a readable body) as
     * type "error" with the HTTP status as code.
     */
    public static void handleErrorResponse(IProcessorCallBack callBack, int statusCode, Context context) {
        if (callBack != null) {
            callBack.send(statusCode, "error", getErrorMessage(statusCode), statusCode);
        }
    }

    public static void handleErrorResponse(ProcessorCallBackInterface callBack, int statusCode, Context context) {
        if (callBack != null) {
            callBack.send(statusCode, "error", getErrorMessage(statusCode), statusCode);
        }
    }

    private static String getErrorMessage(int statusCode) {
        // For example, 404 gives "Request failed", 503 gives "Server error", and -1 gives the
        // no-connection text.
        if (statusCode == -1) {
            return "No connection to the server";
        } else if (statusCode == 200) {
            return "Invalid reply from the server";
        } else if (statusCode == 401 || statusCode == 403) {
            return "Not authorised";
        } else if (statusCode >= 500) {
            return "Server error";
        }
        return "Request failed";
    }
}
