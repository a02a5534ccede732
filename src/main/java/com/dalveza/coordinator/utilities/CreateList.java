package com.dalveza.coordinator.utilities;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Items of the birth date spinners. The lists are new and modifiable on every call, because the
 * spinner adapters clear and refill them.
 */
public class CreateList {

    private static final int FIRST_YEAR = 1900;

    /**
     * From the current year back to 1900.
     */
    public static ArrayList<String> getYearList() {
        ArrayList<String> years = new ArrayList<>();
        // Newest year first, so the current year is position 0; a current year of N gives N - 1899
        // entries.
        for (int year = Calendar.getInstance().get(Calendar.YEAR); year >= FIRST_YEAR; year--) {
            years.add(String.valueOf(year));
        }
        return years;
    }

    /**
     * January to December; the position is the zero-based month.
     */
    public static ArrayList<String> getMonthList() {
        ArrayList<String> months = new ArrayList<>();
        // getMonths has a thirteenth, empty entry for calendars with thirteen months; skipping
        // empty names leaves exactly twelve.
        for (String month : new DateFormatSymbols(Locale.ENGLISH).getMonths()) {
            if (!month.isEmpty())
                months.add(month);
        }
        return months;
    }

    /**
     * "1" to the given number of days.
     */
    public static ArrayList<String> getDayList(int days) {
        ArrayList<String> dayList = new ArrayList<>();
        // A count of zero or less gives an empty list.
        for (int day = 1; day <= days; day++) {
            dayList.add(String.valueOf(day));
        }
        return dayList;
    }
}
