/*
 * Stateless formatting helpers for prices, hotel star ratings, data sizes, time-unit labels and
 * plan reset labels. The reset labels are built from Android string resources. Chope-style price
 * text such as "$$ (< $50)" must pass isValidPriceFormat before either extractor returns anything.
 * Failing text yields "".
 */
package com.welvolin.goru.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.welvolin.goru.R;

import hugo.weaving.DebugLog;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * A plan's price in dollars: "$15" for a whole price, "$9.90" for one with cents.
     */
    public static String getPlanPrice(double price) {
        return "$" + (price % 1 == 0 ? String.valueOf((int) price) : String.format(Locale.US, "%.2f", price));
    }

    /**
     * Null and "" are returned unchanged; otherwise only the first character is upper-cased.
     */
    public static String upperCaseFirstLetter(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        } else if (text.length() == 1) {
            return text.toUpperCase();
        } else {
            return Character.toUpperCase(text.charAt(0)) + text.substring(1);
        }
    }

    /**
     * For "$$ (< $50)", returns "$$". The pattern is anchored at the start, so valid text that
     * does not begin with "$" gives "".
     */
    public static String getDollarSignsFromChopePrice(String chopePrice) {
        String extractPrice = "";

        if (!TextUtils.isEmpty(chopePrice) && isValidPriceFormat(chopePrice)) {
            String regex = "^\\$+";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(chopePrice);

            if (matcher.find()) {
                extractPrice = matcher.group(0);
            }
        }

        return extractPrice;
    }

    /**
     * For "$$ (< $50)", the match is "< $50", and replacing "$" with a space gives "<  50", with
     * two spaces.
     */
    public static String getPriceFromChopePrice(String chopePrice) {
        String extractPriceRange = "";

        if (!TextUtils.isEmpty(chopePrice) && isValidPriceFormat(chopePrice)) {
            String regex = "[<>]\\s*\\$\\d+";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(chopePrice);

            if (matcher.find()) {
                extractPriceRange = matcher.group(0).replace("$", " ");
            }
        }

        return extractPriceRange;
    }

    /**
     * find() accepts the pattern anywhere in the text, so extra characters before or after it
     * still pass.
     */
    public static boolean isValidPriceFormat(String chopePrice) {
        String regex = "\\$+\\s*\\(\\s*[<>]\\s*\\$\\d+\\s*\\)";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(chopePrice);

        return matcher.find();
    }

    /**
     * Exactly 1 uses the singular resource with "1". The halves 1.5 to 4.5 use "%.1f" in the
     * default locale, so the decimal mark can be a comma. Any other value is truncated: 3.7 gives
     * "3" and 0.5 gives "0", both with the plural resource.
     */
    public static String getRatingHotel(Context context, float ratingHotel) {

        String rating;
        if (ratingHotel == 1.0f) {
            String strRating = String.valueOf((int) ratingHotel);
            rating = context.getString(R.string.star_hotel, strRating);
        } else if (ratingHotel == 1.5 || ratingHotel == 2.5 || ratingHotel == 3.5 || ratingHotel == 4.5){
            String strRating = String.format("%.1f", ratingHotel);
            rating = context.getString(R.string.stars_hotel, strRating);
        } else {
            String strRating = String.valueOf((int) ratingHotel);
            rating = context.getString(R.string.stars_hotel, strRating);
        }
        return rating;
    }

    /**
     * null or "" gives "-", while non-numeric text makes Long.parseLong throw. Zero is reported as
     * "0 MB".
     */
    public static String convertToHighestVolume(String volumeStr) {

        if (TextUtils.isEmpty(volumeStr)) return "-";

        long bytes = Long.parseLong(volumeStr);

        if (bytes == 0) return "0 MB";

        String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };

        // number of 1024 steps, used as index into units
        int digitGroups = (int) (Math.log10(bytes) / Math.log10(1024));

        DecimalFormat decimalFormat = new DecimalFormat("#,##0.#");

        // 1536 gives a log ratio of about 1.05, so index 1, and 1536/1024 = 1.5 formats as "1.5
        // KB". 1048576 gives "1 MB". The format keeps at most one decimal.
        return decimalFormat.format(bytes / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Same scaling as the String overload, for a byte count that is already numeric.
     */
    public static String convertToHighestVolume(long bytes) {

        if (bytes == 0) return "0 MB";

        String[] units = {"B", "KB", "MB", "GB", "TB"};

        // number of 1024 steps, used as index into units
        int digitGroups = (int) (Math.log10(bytes) / Math.log10(1024));

        DecimalFormat decimalFormat = new DecimalFormat("#,##0.#");

        return decimalFormat.format(bytes / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public static String convertToShortNameVolumeUnit(String longNameUnit) {
        String shortName;
        switch (longNameUnit.toLowerCase()) {
            case "kilobytes": shortName = "KB"; break;
            case "megabytes": shortName = "MB"; break;
            case "gigabytes": shortName = "GB"; break;
            // "bytes" and any unknown name both map to "MB".
            case "bytes": default: shortName = "MB"; break;
        }

        return shortName;
    }

    public static String convertTimeUnit(int number, String timeUnit) {
        String result;

        // null gives "Day". Otherwise the first character is kept as given and the rest is
        // lower-cased, with "s" added when number exceeds 1: "WEEK" with 2 gives "Weeks".
        if (timeUnit == null) return "Day";

        result = timeUnit.substring(0, 1) + timeUnit.substring(1).toLowerCase();
        if(number > 1){
            result = result + "s";
        }
        return result;
    }

    @DebugLog
    public static String getResetString(Context context, String validity, String unit) {
        String resetStr;

        // validity is only checked for null. A null argument returns the literal "Day" instead of
        // a resource string.
        if (validity == null || unit == null) return "Day";
        // Lower-casing and then removing every "s" turns "Days" into "day" and "weeks" into
        // "week". Unknown units fall back to the day resource.
        switch (unit.toLowerCase().replace("s", "")) {
            case "day": resetStr = context.getString(R.string.day); break;
            case "week": resetStr = context.getString(R.string.week); break;
            case "month": resetStr = context.getString(R.string.month); break;
            default: resetStr = context.getString(R.string.day);
        }
        return resetStr;
    }

    /**
     * Joins the "remaining" resource with a period resource. Singular and plural units are treated
     * alike, and null or unknown units fall back to today.
     */
    public static String convertRemainReset(Context context, String unit) {
        String remain = context.getString(R.string.remaining);
        String result;
        if (unit == null) return remain + " " + context.getString(R.string.today);
        switch (unit.toLowerCase()) {
            case "day": result = remain + " " + context.getString(R.string.today); break;
            case "days": result = remain + " " + context.getString(R.string.today); break;
            case "week": result = remain + " " + context.getString(R.string.this_week); break;
            case "weeks": result = remain + " " + context.getString(R.string.this_week); break;
            case "month": result = remain + " " + context.getString(R.string.this_month); break;
            case "months": result = remain + " " + context.getString(R.string.this_month); break;
            default: result = remain + " " + context.getString(R.string.today);
        }
        return result;
    }

    /**
     * Same mapping as convertRemainReset, but with the "used" resource as the prefix.
     */
    public static String convertUsedReset(Context context, String unit) {
        String used = context.getString(R.string.used);
        String result;
        if (unit == null) return used + " " + context.getString(R.string.today);
        switch (unit.toLowerCase()) {
            case "day": result = used + " " + context.getString(R.string.today); break;
            case "days": result = used + " " + context.getString(R.string.today); break;
            case "week": result = used + " " + context.getString(R.string.this_week); break;
            case "weeks": result = used + " " + context.getString(R.string.this_week); break;
            case "month": result = used + " " + context.getString(R.string.this_month); break;
            case "months": result = used + " " + context.getString(R.string.this_month); break;
            default: result = used + " " + context.getString(R.string.today);
        }
        return result;
    }
}
