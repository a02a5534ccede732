/*
 * Checks the app's start-up and sign-in paths under Robolectric through the Phone driver. Unlike
 * the member-search tests, @Before calls only HmoServer.reset and starts no phone, because several
 * tests first write saved credentials into the USER preferences and only then call Phone.start,
 * whose splash screen reads them. The tests cover silent sign-in, optional and forced updates, the
 * rooted-device alert, sign-in errors, announcements, sign-out and the account dialog. The
 * update-version and proxy-host system properties are cleared after each test so they do not carry
 * into the next one.
 */
package com.dalveza.coordinator.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.navigation.memberSearch.MemberSearchActivity;
import com.dalveza.coordinator.navigation.signIn.SignInActivity;
import com.dalveza.coordinator.navigation.signIn.SplashScreenActivity;
import com.dalveza.coordinator.utilities.AlertDialogCustom;
import com.dalveza.coordinator.utilities.SecurityCheck;
import com.dalveza.coordinator.utilities.SharedPref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;

import java.time.LocalTime;

import phone.Phone;
import server.HmoServer;

/** App start, sign-in, announcements, sign-out and the coordinator's account. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignInJobTest {
    /**
     * Application context for reading and writing the USER preferences.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void seed() {
        HmoServer.reset();
    }

    /**
     * Clears the version properties and the proxy host that appStartBranches and signInAnswers
     * set; with the proxy host left set, later tests' calls would go to the dead proxy that
     * signInAnswers relies on.
     */
    @After
    public void settings() {
        System.clearProperty("dalveza.server.latestVersion");
        System.clearProperty("dalveza.server.minimumVersion");
        System.clearProperty("http.proxyHost");
    }

    /**
     * Saves credentials as an earlier sign-in would; it has to run before Phone.start, since start
     * opens the splash screen and runs it until it settles.
     */
    private void store(String user, String password) {
        SharedPref.setStringValue(SharedPref.USER, SharedPref.masterUSERNAME, user, app);
        SharedPref.setStringValue(SharedPref.USER, SharedPref.masterPASSWORD, password, app);
    }

    /**
     * Each call starts a new Phone from the launcher and signs in from the sign-in screen; the
     * caller checks where it lands.
     */
    private Phone signIn(String user, String password) throws Exception {
        Phone phone = Phone.start();
        phone.type("ed_userid", user);
        phone.type("ed_pass", password);
        phone.tap("btn_signIn");
        return phone;
    }

    /**
     * Takes the phone as an argument because this class keeps no phone field; it fails with a
     * NullPointerException when no dialog is showing.
     */
    private static String message(Phone phone) {
        return ((TextView) phone.dialog().findViewById(android.R.id.message)).getText().toString();
    }

    private String pref(String key) {
        return SharedPref.getStringValue(SharedPref.USER, key, app);
    }

    /**
     * Correct saved credentials take the app from the splash screen to member search with no
     * sign-in screen in between, and they set the hospital-accredited flag.
     */
    @Test
    public void appStartWithStoredCredentialsSignsInSilently() throws Exception {
        store("msantos", "Santos#2024");
        Phone phone = Phone.start();
        assertEquals(MemberSearchActivity.class, phone.activity().getClass());
        assertTrue(SharedPref.getBooleanValue(SharedPref.USER, SharedPref.HOSPITAL_IS_ACCREDITED, app));
    }

    /**
     * Four starts in one test. With nothing saved, the sign-in screen opens; with a wrong saved
     * password, the error shows and dismissing it leads to sign-in. A newer latest version offers
     * an update whose positive button sends the store link out and whose negative button (button2)
     * continues to member search. A newer minimum version keeps the app on the splash screen with
     * the negative button hidden, so the update cannot be declined.
     */
    @Test
    public void appStartBranches() throws Exception {
        assertEquals(SignInActivity.class, Phone.start().activity().getClass());

        store("msantos", "wrong");
        Phone phone = Phone.start();
        assertEquals("Invalid user name or password.", message(phone));
        phone.tap("button1");
        assertEquals(SignInActivity.class, phone.activity().getClass());

        store("msantos", "Santos#2024");
        System.setProperty("dalveza.server.latestVersion", "2.11.0");
        phone = Phone.start();
        assertEquals(AlertDialogCustom.Update_notice_title, ((TextView) phone.dialog().findViewById(
                androidx.appcompat.R.id.alertTitle)).getText().toString());
        phone.tap("button1");
        assertEquals("market://details?id=com.dalveza.coordinator", phone.outside.get(0).getDataString());
        phone = Phone.start();
        phone.tap("button2");
        assertEquals(MemberSearchActivity.class, phone.activity().getClass());

        System.setProperty("dalveza.server.minimumVersion", "2.11.0");
        phone = Phone.start();
        assertEquals(SplashScreenActivity.class, phone.activity().getClass());
        assertEquals(View.GONE, phone.dialog().findViewById(android.R.id.button2).getVisibility());
    }

    /**
     * ShadowBuild.setTags("test-keys") makes Build.TAGS report a test-keys build, a common sign of
     * a rooted device; the app then shows only the root alert and stays on the splash screen even
     * with valid saved credentials, also after the phone idles again.
     */
    @Test
    public void rootedDeviceShowsOnlyTheRootAlert() throws Exception {
        ShadowBuild.setTags("test-keys");
        store("msantos", "Santos#2024");
        Phone phone = Phone.start();
        assertEquals(SplashScreenActivity.class, phone.activity().getClass());
        assertEquals(SecurityCheck.message_alert, message(phone));
        phone.idle();
        assertEquals(SplashScreenActivity.class, phone.activity().getClass());
    }

    /**
     * A successful sign-in stores the hospital code, name and address, the email, the
     * coordinator's name, the device id that Phone sets and the password, then opens member
     * search.
     */
    @Test
    public void signInStoresTheCoordinatorAndOpensMemberSearch() throws Exception {
        Phone phone = signIn("msantos", "Santos#2024");
        assertEquals(MemberSearchActivity.class, phone.activity().getClass());
        assertEquals("H001", pref(SharedPref.HOSPITALCODE));
        assertEquals("DalveZa Medical Center Quezon City", pref(SharedPref.HOSPITALNAME));
        assertEquals("279 E. Rodriguez Sr. Ave., Quezon City, Metro Manila, NCR", pref(SharedPref.HOSPITALADDRESS));
        assertEquals("msantos@dmcqc.ph", pref(SharedPref.EMAIL));
        assertEquals("Santos ,Maria Reyes", pref(SharedPref.COORD_NAME));
        assertEquals(Phone.DEVICE_ID, pref(SharedPref.PHONE_ID));
        assertEquals("Santos#2024", pref(SharedPref.masterPASSWORD));
    }

    /**
     * One phone is used throughout, and each message is dismissed with button1. A blank user id
     * counts as missing, an unknown user is named in its message, the password "x" left from the
     * first try is rejected, and a user whose device is not assigned is refused without the
     * username being stored. With a newer latest version, declining the update still signs in.
     */
    @Test
    public void signInAnswers() throws Exception {
        Phone phone = signIn(" ", "x");
        assertEquals(AlertDialogCustom.MESSAGE_FILL_REQUIRED_FIELDS, message(phone));
        phone.tap("button1");
        phone.type("ed_userid", "nobody");
        phone.tap("btn_signIn");
        assertEquals("User nobody does not exist.", message(phone));
        phone.tap("button1");
        phone.type("ed_userid", "msantos");
        phone.tap("btn_signIn");
        assertEquals(AlertDialogCustom.INVALID_PASS_USER, message(phone));
        phone.tap("button1");
        phone.type("ed_userid", "jcruz");
        phone.type("ed_pass", "Cruz#2024");
        phone.tap("btn_signIn");
        assertEquals("Device is not assigned to AppUser", message(phone));
        phone.tap("button1");
        assertEquals("", pref(SharedPref.masterUSERNAME));

        System.setProperty("dalveza.server.latestVersion", "2.11.0");
        phone.type("ed_userid", "msantos");
        phone.type("ed_pass", "Santos#2024");
        phone.tap("btn_signIn");
        phone.tap("button2");
        assertEquals(MemberSearchActivity.class, phone.activity().getClass());
        assertEquals("H001", pref(SharedPref.HOSPITALCODE));

        // A server that does not answer: the phone's calls go to a proxy at 127.0.0.1:1, where nothing listens.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "1");
        System.setProperty("http.nonProxyHosts", "");
        // With the server unreachable, sign-out leaves no dialog and the sign-in screen hides the
        // announcement card.
        phone.tap("btn_signOut");
        phone.tap("button1");
        assertNull(phone.dialog());
        assertEquals(View.GONE, phone.activity().findViewById(R.id.cv_notif).getVisibility());
        phone.type("ed_userid", "msantos");
        phone.type("ed_pass", "Santos#2024");
        phone.tap("btn_signIn");
        // The expected failure text depends on the local hour: from 17:00 to 17:59 the maintenance
        // message is expected, otherwise the connection error, so a change of hour between the tap
        // and this check could flip it.
        assertEquals(LocalTime.now().getHour() == 17 ? "MACE is under Maintenance, Please try again later"
                : "Cannot connect to server", message(phone));
    }

    /**
     * The sign-in screen lists two announcements, shows the device id that Phone sets and the
     * build version, and tapping the first time label opens a dialog titled "System maintenance".
     */
    @Test
    public void signInScreenShowsAnnouncementsAndDevice() throws Exception {
        Phone phone = Phone.start();
        assertEquals(View.VISIBLE, phone.view("cv_notif", 0).getVisibility());
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) phone.view("rv_notif", 0)).getAdapter().getItemCount());
        assertEquals("IMEI: " + Phone.DEVICE_ID, ((TextView) phone.view("tv_imei", 0)).getText().toString());
        assertEquals("VERSION: 2.10.0.52", ((TextView) phone.view("tv_build", 0)).getText().toString());
        phone.tap("tv_time", 0);
        assertEquals("System maintenance", ((TextView) phone.dialog().findViewById(
                androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    /**
     * Sign-out asks first: button2 cancels and stays on member search, while button1 returns to
     * the sign-in screen and clears the saved username and hospital code. A coordinator of a
     * hospital that is not accredited gets the coord_hosp_not_accredited message, returns to
     * sign-in and has no password stored.
     */
    @Test
    public void signOutAndForcedSignOut() throws Exception {
        Phone phone = signIn("msantos", "Santos#2024");
        phone.tap("btn_signOut");
        phone.tap("button2");
        assertEquals(MemberSearchActivity.class, phone.activity().getClass());
        phone.tap("btn_signOut");
        phone.tap("button1");
        assertEquals(SignInActivity.class, phone.activity().getClass());
        assertEquals("", pref(SharedPref.masterUSERNAME));
        assertEquals("", pref(SharedPref.HOSPITALCODE));

        phone.type("ed_userid", "alim");
        phone.type("ed_pass", "Lim#2024");
        phone.tap("btn_signIn");
        assertEquals(app.getString(com.dalveza.coordinator.R.string.coord_hosp_not_accredited), message(phone));
        phone.tap("button1");
        assertEquals(SignInActivity.class, phone.activity().getClass());
        assertEquals("", pref(SharedPref.masterPASSWORD));
    }

    /**
     * Phone.tap throws on a disabled view, so the taps here also prove the update button is
     * enabled. It stays disabled until the contact field holds a non-blank change, and a value
     * that is not a number is rejected with a message quoting it. A valid number is stored in
     * CONTACT_NO and shown, after which the button is disabled again; cancel closes the dialog.
     */
    @Test
    public void accountDialogUpdatesTheContact() throws Exception {
        Phone phone = signIn("msantos", "Santos#2024");
        phone.tap("btn_myAccount");
        assertEquals("msantos@dmcqc.ph", ((TextView) phone.view("tv_email", 0)).getText().toString());
        assertFalse(phone.view("btn_update", 0).isEnabled());
        phone.type("tv_contact", " ");
        assertFalse(phone.view("btn_update", 0).isEnabled());
        phone.type("tv_contact", "abc");
        phone.tap("btn_update");
        assertEquals("\"abc\" is not a valid contact number.", message(phone));
        phone.tap("button1");
        phone.type("tv_contact", "0917 555 0101");
        phone.tap("btn_update");
        assertEquals("0917 555 0101", pref(SharedPref.CONTACT_NO));
        assertEquals("0917 555 0101", ((TextView) phone.view("tv_contact", 0)).getText().toString());
        assertFalse(phone.view("btn_update", 0).isEnabled());
        phone.tap("btn_cancel");
        assertNull(phone.dialog());
    }
}
