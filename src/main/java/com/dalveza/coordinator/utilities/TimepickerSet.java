/*
 * Opens a time picker preset to the current time and writes the chosen time into a TextView in
 * 12-hour form. For the in-patient or ER avail screens, it also posts the 24-hour time on the
 * EventBus. The ORIGIN string selects which screen's MessageEvent type is posted, and any other
 * origin only updates the text.
 */
package com.dalveza.coordinator.utilities;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dalveza.coordinator.v2.EmergencyRoom.ErAvailService;
import com.dalveza.coordinator.v2.InPatient.IpAvailService;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class TimepickerSet {
    public static void getTime(Context context, TextView tv_admitted_time, String ORIGIN){
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker;
        // The final false argument puts the dialog in 12-hour mode.
        mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                String minutes;

                minutes = setMinutes( selectedMinute);
                int newHour;

                // Turns 24-hour into 12-hour: 0 and 12 become 0, then setHour makes them 12; e.g.
                // 15 becomes 3, followed by AM or PM.
                if(selectedHour < 12)
                    newHour = selectedHour;
                else
                    newHour = selectedHour - 12;

                newHour = setHour(newHour);

                // E.g. 21:05 shows "9:05 PM" and 00:30 shows "12:30 AM".
                tv_admitted_time.setText(newHour + ":" + minutes + " " + (selectedHour < 12 ? "AM" : "PM"));

                // The posted value is 24-hour and unpadded, so 21:05 posts "21:5" and 09:00 posts
                // "9:0".
                if(ORIGIN.equals(Constant.FROM_INPATIENT_AVAIL_V2))
                    EventBus.getDefault().post(new IpAvailService.MessageEvent(Constant.GETTIME, selectedHour +":"+selectedMinute));
                else if(ORIGIN.equals(Constant.FROM_ER_AVAIL_V2))
                    EventBus.getDefault().post(new ErAvailService.MessageEvent(Constant.GETTIME, selectedHour +":"+selectedMinute));

            }
        }, hour, minute, false);
        mTimePicker.show();
    }

    /**
     * Pads single-digit minutes with a leading zero, e.g. 5 gives "05".
     */
    private static String setMinutes(int selectedMinute) {
        String minutes;
        if (selectedMinute <= 9)
            minutes = "0" + selectedMinute;
        else
            minutes = selectedMinute + "";


        return minutes;
    }

    /**
     * Maps 0 to 12 so midnight and noon display as 12; other values pass through unchanged.
     */
    private static int setHour(int selectedHour){
        if (selectedHour == 0)
            selectedHour = 12;

        return selectedHour;
    }
}
