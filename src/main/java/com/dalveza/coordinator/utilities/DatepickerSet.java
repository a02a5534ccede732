/*
 * Opens date picker dialogs that fill validity-period TextViews. DatePickerValidityFrom allows
 * days from today plus an offset onward, writes the picked day to one view and a day two later to
 * another. DatePickerValidityTo parses a source view's date text and limits its picker to a window
 * counted from that date, writing the pick to a second view.
 */
package com.dalveza.coordinator.utilities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DatepickerSet {
    static DatePickerDialog datePickerDialog;
    static String StringdatetoSend = "";

    public static void DatePickerValidityFrom(Context context, TextView tv_validFrom, TextView tv_validTo,
                                              int[] sysDateArray, int daytoAdd) {

        // The lower bound is now plus daytoAdd days; e.g. 3 makes the day three days from now the
        // earliest selectable day.
        Calendar myCalendar = Calendar.getInstance();
        if (daytoAdd != 0)
            myCalendar.add(Calendar.DATE, (daytoAdd));
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // DatePicker months are zero-based, so January arrives as 0.
                monthOfYear = monthOfYear + 1;

                tv_validFrom.setText(DateConverter.convertDatetoyyyyMMdd(year + "-" + monthOfYear + "-" + dayOfMonth));

                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat dateFormatyyyymmdd = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
                String validFrom = DateConverter.convertDatetoyyyyMMdd(year + "-" + monthOfYear + "-" + dayOfMonth);

                try {
                    // On a parse failure calendar keeps the current time, so the end date counts
                    // from now instead of from the chosen day.
                    calendar.setTime(dateFormatyyyymmdd.parse(DateConverter.setDateTimeForCalendarObject(validFrom)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The end date is the start plus two days, e.g. the 10th gives the 12th; Calendar
                // carries over month and year ends.
                calendar.add(Calendar.DATE, 2);
                // No locale is passed, so the month abbreviation follows the device default
                // locale.
                SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");

                tv_validTo.setText(sdf.format(calendar.getTime()));

            }
        }, sysDateArray[0], sysDateArray[1], sysDateArray[2]);

        datePickerDialog.getDatePicker().setMinDate(myCalendar.getTimeInMillis());
        datePickerDialog.show();

    }

    public static void DatePickerValidityTo(Context context, TextView tv_source, TextView tv_datetosend,
                                              int[] sysDateArray, int daystoadd, int totalDays) {

        Calendar firstvalid = Calendar.getInstance();
        try {
            firstvalid.setTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH).
                    parse(DateConverter.setDateTimeForCalendarObject(tv_source.getText().toString().trim())));
            if (daystoadd != 0)
                firstvalid.add(Calendar.DATE, daystoadd);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        Calendar secondvalid = Calendar.getInstance();
        try {
            secondvalid.setTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH).
                    parse(DateConverter.setDateTimeForCalendarObject(tv_source.getText().toString().trim())));
            // The upper bound is the source date plus totalDays-1, so e.g. 5 with daystoadd 0
            // allows the source day and the four after it; with 0 the bound stays the source date.
            if (totalDays != 0)
                secondvalid.add(Calendar.DATE, (totalDays-1));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                tv_datetosend.setText(DateConverter.convertDatetoyyyyMMdd(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth));
            }
        }, sysDateArray[0], sysDateArray[1], sysDateArray[2]);

        // A parse failure in either block above leaves that bound at the current time.
        datePickerDialog.getDatePicker().setMinDate(firstvalid.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(secondvalid.getTimeInMillis());
        datePickerDialog.show();
    }
}
