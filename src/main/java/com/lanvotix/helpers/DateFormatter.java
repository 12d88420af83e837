/*
 * Re-formats a date string from a known pattern into the device's locale-aware medium date format.
 */
package com.lanvotix.helpers;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatter {

    /**
     * Reads date with pattern and gives it in the device's medium date format, e.g. "Mar 5, 2024".
     * Text that does not match the pattern is returned as it is.
     */
    public static String formatDate(String date, String pattern, Context context) {
        try {
            // Parsing uses Locale.US, so month or day names in the input are read the same on
            // every device. The output follows the device's own locale.
            return DateFormat.getMediumDateFormat(context).format(new SimpleDateFormat(pattern, Locale.US).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
