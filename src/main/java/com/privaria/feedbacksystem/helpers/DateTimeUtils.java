/*
 * Turns dates and times into text. The current-date and current-time forms follow the device's
 * locale and its 12- or 24-hour setting. The other two format the values that the date and time
 * pickers return.
 */
package com.privaria.feedbacksystem.helpers;

import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateTimeUtils {

    public static String getCurrentDateMediumFormatted(Context context) {
        return android.text.format.DateFormat.getMediumDateFormat(context).format(new Date());
    }

    public static String getCurrentTime(Context context) {
        return android.text.format.DateFormat.getTimeFormat(context).format(new Date());
    }

    /**
     * month is zero-based, as the date picker gives it.
     */
    public static String getMediumFormattedDate(int year, int month, int day) {
        // Example: month 0 is January, so (y, 0, 1) formats the first of January of year y in the
        // default locale's medium style.
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(new GregorianCalendar(year, month, day).getTime());
    }

    public static String getFormattedTime(int hourOfDay, int minute) {
        // Starts from now, so the date and seconds of the call are kept; only the fields named in
        // REQUIRED_TIME_PATTERN show.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        return new SimpleDateFormat(ConstantClass.REQUIRED_TIME_PATTERN, Locale.getDefault()).format(calendar.getTime());
    }
}
