package com.dalveza.coordinator;

import android.content.Context;

import com.dalveza.coordinator.utilities.SharedPref;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import phone.Phone;
import server.HmoServer;

/** What the job tests begin with: msantos signs in at H001 on fresh seed data and finds a member. */
public final class Jobs {

    private Jobs() {
    }

    /** Starts the phone and signs msantos in; the tutorials count as seen, the menu's only unless menuTutorial. */
    public static Phone signIn(boolean menuTutorial) throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        // The preferences are written before the phone starts, so the app finds the tutorials
        // already marked done at launch.
        SharedPref.setStringValue(SharedPref.USER, SharedPref.MEMBER_SEARCH_TUTS, "DONE", app);
        if (!menuTutorial) {
            SharedPref.setStringValue(SharedPref.USER, SharedPref.COORD_MENU_TUTS, "DONE", app);
        }
        Phone phone = Phone.start();
        // The server goes back to seed data before signing in, so each test starts from the same
        // state.
        HmoServer.reset();
        phone.type("ed_userid", "msantos");
        phone.type("ed_pass", "Santos#2024");
        phone.tap("btn_signIn");
        return phone;
    }

    /** Searches the member by code and birth date. */
    public static void search(Phone phone, String code, String month, String day, String year) {
        phone.type("ed_medID", code);
        // Each spinner is set by the value it shows, for example "05" or "1990", not by its index.
        phone.pick("spn_month", month);
        phone.pick("spn_day", day);
        phone.pick("spn_year", year);
        phone.tap("btn_search");
    }
}
