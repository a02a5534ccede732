package com.dalveza.coordinator.utilities;

import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Server dates arrive as "yyyy-MM-dd HH:mm:ss" (a "T" separator and a date without time are read
 * too) and are sent back in that form. Date fields hold "yyyy-MM-dd" and time fields "h:mm a", which
 * is what the sending methods read back.
 */
public class DateConverter {

    /**
     * The first pattern that parses wins. parse only needs the text to start with a match, so
     * "2020-01-02 10:00:30" is read by "yyyy-MM-dd HH:mm" and its seconds are dropped.
     */
    private static final String[] SERVER_PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
    /**
     * "h:mm a" is tried first for "10:00 AM". Text without AM/PM fails it and is read as 24-hour
     * by the second pattern.
     */
    private static final String[] FIELD_PATTERNS = {"yyyy-MM-dd h:mm a", "yyyy-MM-dd H:mm"};
    private static final String DATE_FIELD = "yyyy-MM-dd";
    private static final String TIME_FIELD = "h:mm a";
    private static final String SENDING = "yyyy-MM-dd HH:mm:ss";

    private static Date parse(String date, String[] patterns) throws ParseException {
        for (String pattern : patterns) {
            // A new format on every call because SimpleDateFormat is not thread-safe.
            // Locale.ENGLISH keeps month names and AM/PM the same on every device.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            // Out-of-range fields such as month 13 are rejected instead of rolling over into the
            // next year.
            format.setLenient(false);
            try {
                return format.parse(date.trim());
            } catch (ParseException ignored) {
            }
        }
        throw new ParseException("Unparseable date: \"" + date + "\"", 0);
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    /**
     * For display: null gives "" and a value that is not a date is shown as it came.
     */
    private static String display(String date, String pattern) {
        if (date == null)
            return "";
        try {
            return format(parse(date, SERVER_PATTERNS), pattern);
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Throws IllegalArgumentException on a value that is not a date, for callers that fall back
     * to the raw text themselves.
     */
    private static String convert(String date, String pattern) {
        try {
            return format(parse(date, SERVER_PATTERNS), pattern);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public static String GetCurrentDate() {
        return format(new Date(), DATE_FIELD);
    }

    public static void SetCurrentTimeAndDate(TextView tv_time, TextView tv_date) {
        Date now = new Date();
        tv_time.setText(format(now, TIME_FIELD));
        tv_date.setText(format(now, DATE_FIELD));
    }

    /**
     * Pads a picker date, e.g. "2024-3-5" gives "2024-03-05".
     */
    public static String convertDatetoyyyyMMdd(String date) {
        return display(date, DATE_FIELD);
    }

    public static String convertDatetoyyyyMMdd_(String date) {
        return display(date, DATE_FIELD);
    }

    public static String convertDateMMMddYYYY(String date) {
        return display(date, "MMM dd, yyyy");
    }

    public static String convertDateToMMddyyyyV2(String date) {
        return display(date, "MM/dd/yyyy");
    }

    public static String convertDateToMMddyyyyWithTime(String date) {
        return display(date, "MM/dd/yyyy hh:mm a");
    }

    public static String convertDateToMMddyyyyWithTimeV2(String date) {
        return display(date, "MM/dd/yyyy HH:mm");
    }

    public static String setDateTimeFormat(String date) {
        return display(date, "MM/dd/yyyy hh:mm a");
    }

    public static String setDateTimeFormat2(String date) {
        return display(date, "MMM dd, yyyy hh:mm a");
    }

    public static String setDateToMMMddyyHHmma(String date) {
        return display(date, "MMM dd, yy hh:mm a");
    }

    public static String setIPSummaryDate(String date) {
        return display(date, "MMM dd, yyyy hh:mm a");
    }

    public static String setIPSummaryDateFrom(String date) {
        // Unlike the display methods, this throws on text that is not a date.
        return convert(date, "MMM dd, yyyy");
    }

    public static String setErSummaryDate(String date) {
        return convert(date, "MMM dd, yyyy hh:mm a");
    }

    /**
     * The date part of a server date-time, in the form the date fields hold.
     */
    public static String setIPReturnDate(String date) {
        return convert(date, DATE_FIELD);
    }

    /**
     * The time part of a server date-time, in the form the time fields hold.
     */
    public static String setIPReturnTime(String date) {
        return convert(date, TIME_FIELD);
    }

    /**
     * Reads a date field joined to a time field with one space, e.g. "2020-01-02 10:00 AM" or
     * "2020-01-02 10:00", and gives "2020-01-02 10:00:00".
     */
    public static String setDateTimeFormatForSending(String dateTime) throws ParseException {
        return format(parse(dateTime, FIELD_PATTERNS), SENDING);
    }

    /**
     * Same as setDateTimeFormatForSending for separate date and time texts; "" when they do not
     * form a date-time.
     */
    public static String setDateTimeFormatForSendingEr(String date, String time) {
        try {
            // Neither text may be null; a null throws NullPointerException, which is not caught
            // here.
            return setDateTimeFormatForSending(date.trim() + " " + time.trim());
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Turns a date field into "yyyy-MM-dd'T'HH:mm:ssZ" at the start of that day. Text that is not
     * a date is returned unchanged, so the caller's parse fails on it.
     */
    public static String setDateTimeForCalendarObject(String date) {
        try {
            // Midnight in the device time zone, with the offset written by Z, e.g. "+0800".
            return format(parse(date, new String[]{DATE_FIELD}), "yyyy-MM-dd'T'HH:mm:ssZ");
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Adds days to a "MMM dd , yyyy" date (device locale, as LoaDisplayRetieve writes it) and
     * gives "MM/dd/yyyy". Text that is not such a date is returned unchanged.
     */
    public static String validityDatePLusDay(String date, int days) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("MMM dd , yyyy").parse(date));
            // Rolls over month and year ends, e.g. "Jan 30 , 2020" plus 5 gives "02/04/2020" in an
            // English locale.
            calendar.add(Calendar.DATE, days);
            return new SimpleDateFormat("MM/dd/yyyy").format(calendar.getTime());
        } catch (ParseException e) {
            return date;
        }
    }
}
