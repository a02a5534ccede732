/*
 * Opens a DatePickerDialog preset from currentDate, read as year, zero-based month and day, and
 * writes the chosen date through DateConverter.convertDatetoyyyyMMdd into the TextView.
 */
package com.dalveza.coordinator.utilities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;

public class DateAdmitted {

    public static void getDate(Context context, TextView tv_admitted, int[] currentDate) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months run 0 to 11, so month 2 with day 5 of year Y arrives as (Y, 2,
                // 5) and becomes "Y-3-5" before conversion.
                String date = year + "-" + (month + 1) + "-" + dayOfMonth;
                tv_admitted.setText(DateConverter.convertDatetoyyyyMMdd(date));
            }
        }, currentDate[0], currentDate[1], currentDate[2]);
        // Caps picking at the current moment so an admission date cannot lie in the future;
        // getIpErDate sets no such cap.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();

    }

    public static void getIpErDate(Context context, TextView tv_admitted, int[] currentDate) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String date = year + "-" + (month + 1) + "-" + dayOfMonth;
                tv_admitted.setText(DateConverter.convertDatetoyyyyMMdd(date));
            }
        }, currentDate[0], currentDate[1], currentDate[2]);
        datePickerDialog.show();
    }
}
