/*
 * The phone's stand-in: runs the app's screens under Robolectric as a phone runs them, and stands in
 * for the parts of a phone the app asks for -- the device id, the answer to permission requests, the
 * camera, the QR scanner and the outside viewers (a PDF viewer, the Play Store), whose intents it prints.
 * The start command (phone.Start) and the tests drive the screens through it.
 */
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveza.coordinator.navigation.signIn.SplashScreenActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.HmoServer;

public final class Phone {
    /** The stand-in phone's device id; the seed coordinators msantos and alim are registered to it. */
    public static final String DEVICE_ID = "351756051523999";
    static final String SCAN = "com.google.zxing.client.android.SCAN";
    static final String ASK_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Screen> stack = new ArrayList<>();
    private final List<String> notes = new ArrayList<>();
    /** Intents the app sent outside: viewers, the Play Store, the camera and the scanner. */
    public final List<Intent> outside = new ArrayList<>();
    private Outside waiting;
    /** Any activity's shadow reads the app's started intents; this one's is used. */
    private Activity launcher;
    private int toasts = ShadowToast.shownToastCount();

    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;
        boolean stopped;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    private static final class Outside {
        final Intent intent;
        final int requestCode;
        final Screen from;

        Outside(Intent intent, int requestCode, Screen from) {
            this.intent = intent;
            this.requestCode = requestCode;
            this.from = from;
        }
    }

    /**
     * Starts the HMO stand-in (on port 8085, or a free port when that one is taken), points the app at
     * it, sets up the phone and opens the app's launcher.
     */
    public static Phone start() throws IOException {
        int port;
        try {
            port = HmoServer.start(8085);
        } catch (java.net.BindException e) {
            port = HmoServer.start(0);
        }
        if (System.getProperty("dalveza.endpoint") == null) {
            System.setProperty("dalveza.endpoint", "http://127.0.0.1:" + port + "/");
        }
        Phone phone = new Phone();
        phone.open(new Intent(phone.app, SplashScreenActivity.class), -1);
        phone.idle();
        return phone;
    }

    private Phone() throws IOException {
        try {
            String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(app).grantPermissions(asked);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IOException(e);
        }
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(DEVICE_ID);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // FileProvider caches each authority's roots in a static map; this phone's app has new folders.
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }

    /** The activity on top, or null once the app has closed. */
    public Activity activity() {
        Screen top = top();
        return top == null ? null : top.activity();
    }

    /** The dialog showing over the top activity, or null. */
    public Dialog dialog() {
        Activity top = activity();
        Dialog shown = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context owner = d.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (d.isShowing() && (!(owner instanceof Activity) || owner == top)) {
                shown = d;
            }
        }
        return shown;
    }

    /** Runs the app until the main looper, started screens and network calls have settled (at most 30 s). */
    public void idle() {
        ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        long end = now() + 30000;
        long quiet = now();
        String last = null;
        while (now() < end) {
            main.idle();
            if (activity() != null) {
                settle(activity().getWindow().getDecorView());
            }
            boolean moved = follow();
            String shown = render();
            if (moved || busy() || !shown.equals(last)) {
                quiet = now();
                last = shown;
            } else if (now() - quiet >= 400) {
                break;
            }
            main.idleFor(Duration.ofMillis(250));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        int shownToasts = ShadowToast.shownToastCount();
        if (shownToasts > toasts) {
            notes.add("toast: " + quote(ShadowToast.getTextOfLatestToast()));
            toasts = shownToasts;
        }
    }

    /** What the phone shows now, after the notes (toasts, outside intents) since the last call. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        for (String note : notes) {
            out.append(note).append('\n');
        }
        notes.clear();
        return out.append(render()).toString();
    }

    public void type(String id, String text) {
        View v = view(id, 0);
        if (!(v instanceof TextView)) {
            throw new IllegalArgumentException(id + " is not a text field");
        }
        v.requestFocus();
        ((TextView) v).setText(text);
        if (v instanceof EditText) {
            ((EditText) v).setSelection(((EditText) v).length());
        }
        idle();
    }

    public void tap(String id) {
        tap(id, 0);
    }

    /** Taps the n-th visible view with that id (or that text), 0 first; a touch goes to the clickable view under it. */
    public void tap(String id, int n) {
        View v = view(id, n);
        if (underOpenDrawer(v) != null) {
            underOpenDrawer(v).closeDrawers();
            idle();
            return;
        }
        if (!v.isEnabled()) {
            // On a phone, a tap on a disabled view simply does nothing; this stub throws instead.
            throw new IllegalStateException(id + " is disabled");
        }
        Activity top = activity();
        if (top != null && top.getCurrentFocus() == null) {
            View focused = top.getWindow().getDecorView().findFocus();
            shadowOf(top).setCurrentFocus(focused != null ? focused : top.getWindow().getDecorView());
        }
        while (!v.isClickable() && v.getParent() instanceof View && !isList((View) v.getParent())) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof AdapterView && !v.isClickable()) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getFirstVisiblePosition() + list.indexOfChild(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
        idle();
    }

    /** Selects the item of a spinner whose text is item (or, failing that, whose number is item). */
    public void pick(String id, String item) {
        View v = view(id, 0);
        if (!(v instanceof Spinner)) {
            throw new IllegalArgumentException(id + " is not a spinner");
        }
        Spinner spinner = (Spinner) v;
        List<String> items = items(spinner);
        int index = -1;
        for (int i = 0; i < items.size() && index < 0; i++) {
            if (items.get(i).equalsIgnoreCase(item.trim())) {
                index = i;
            }
        }
        if (index < 0 && item.trim().matches("\\d+") && Integer.parseInt(item.trim()) < items.size()) {
            index = Integer.parseInt(item.trim());
        }
        if (index < 0) {
            throw new IllegalArgumentException(id + " has no item " + item + "; items: " + String.join(" | ", items));
        }
        spinner.setSelection(index);
        idle();
    }

    /** The keyboard's action key (Done, Search, ...) on a text field, as its imeOptions set it. */
    public void enter(String id) {
        View v = view(id, 0);
        if (!(v instanceof TextView)) {
            throw new IllegalArgumentException(id + " is not a text field");
        }
        int action = ((TextView) v).getImeOptions() & EditorInfo.IME_MASK_ACTION;
        ((TextView) v).onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
        idle();
    }

    /** Pulls a swipe-to-refresh list down: it shows its spinner and asks its listener to refresh. */
    public void pull(String id) {
        View v = view(id, 0);
        if (!(v instanceof SwipeRefreshLayout)) {
            throw new IllegalArgumentException(id + " is not a pull-to-refresh list");
        }
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout) v).setRefreshing(true);
            if (listener.get(v) != null) {
                ((SwipeRefreshLayout.OnRefreshListener) listener.get(v)).onRefresh();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        idle();
    }

    /** Answers the gallery or file picker the app opened with the chosen file. */
    public void gallery(File file) {
        Intent asked = waiting == null ? null : waiting.intent;
        if (asked != null && Intent.ACTION_CHOOSER.equals(asked.getAction())) {
            asked = asked.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        if (asked == null || !(Intent.ACTION_GET_CONTENT.equals(asked.getAction()) || Intent.ACTION_PICK.equals(asked.getAction())
                || Intent.ACTION_OPEN_DOCUMENT.equals(asked.getAction()))) {
            throw new IllegalStateException("no gallery is open");
        }
        if (!file.isFile()) {
            throw new IllegalArgumentException("no file " + file);
        }
        answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file.getAbsoluteFile())));
        idle();
    }

    /** The back key: closes the camera or scanner, or a cancelable dialog, or goes back from the top screen. */
    public void back() {
        Dialog dialog = dialog();
        if (waiting != null) {
            answer(Activity.RESULT_CANCELED, null);
        } else if (dialog != null) {
            dialog.onBackPressed();
        } else if (activity() != null) {
            activity().onBackPressed();
        }
        idle();
    }

    /** Answers the camera the app opened: writes the image to the capture's output and returns to the app. */
    public void camera(File image) throws IOException {
        if (waiting == null || !MediaStore.ACTION_IMAGE_CAPTURE.equals(waiting.intent.getAction())) {
            throw new IllegalStateException("the camera is not open");
        }
        Uri output = waiting.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent data = new Intent();
        if (output != null) {
            File file = file(output);
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                Files.copy(image.toPath(), out);
            }
        } else {
            Bitmap photo = BitmapFactory.decodeByteArray(Files.readAllBytes(image.toPath()), 0, (int) image.length());
            if (photo == null) {
                throw new IOException("not an image: " + image);
            }
            float scale = Math.min(1f, 320f / Math.max(photo.getWidth(), photo.getHeight()));
            data.putExtra("data", Bitmap.createScaledBitmap(photo, Math.max(1, Math.round(photo.getWidth() * scale)),
                    Math.max(1, Math.round(photo.getHeight() * scale)), true));
        }
        answer(Activity.RESULT_OK, data);
        idle();
    }

    /** Answers the QR scanner the app opened with the scanned text. */
    public void scan(String text) {
        if (waiting == null || !SCAN.equals(waiting.intent.getAction())) {
            throw new IllegalStateException("the scanner is not open");
        }
        // The result always names QR_CODE as its format, whatever the text; the scanner app
        // reports the format of the code it actually read.
        answer(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text).putExtra("SCAN_RESULT_FORMAT", "QR_CODE"));
        idle();
    }

    /** Saves a picture of the screen (the top activity and the dialog over it) as PNG. */
    public void shot(File png) throws IOException {
        Activity top = activity();
        if (top == null) {
            throw new IllegalStateException("the app is closed");
        }
        View decor = top.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xFFFFFFFF);
        decor.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The n-th visible view (0 first) of the top window whose id name, or else text, is id. */
    public View view(String id, int n) {
        if (waiting != null) {
            throw new IllegalStateException("the app waits for " + waiting.intent.getAction() + ": answer it (camera, scan) or back");
        }
        List<View> found = new ArrayList<>();
        List<View> byText = new ArrayList<>();
        View root = root();
        if (root != null) {
            collect(root, id, found, byText);
        }
        List<View> views = found.isEmpty() ? byText : found;
        if (n >= views.size()) {
            throw new IllegalArgumentException("no visible view " + id + (n > 0 ? " [" + n + "]" : "")
                    + (views.isEmpty() ? "" : " (" + views.size() + " shown)"));
        }
        return views.get(n);
    }

    /** Runs one typed command and returns what the phone shows after it. */
    public String run(String line) throws IOException {
        String[] w = line.trim().split("\\s+", 3);
        String rest = line.trim().contains(" ") ? line.trim().substring(line.trim().indexOf(' ') + 1).trim() : "";
        switch (w[0]) {
            case "screen":
                idle();
                break;
            case "type":
                type(w[1], w.length > 2 ? w[2] : "");
                break;
            case "tap":
                tap(w[1], w.length > 2 ? Integer.parseInt(w[2].trim()) : 0);
                break;
            case "pick":
                pick(w[1], w[2]);
                break;
            case "back":
                back();
                break;
            case "shot":
                shot(new File(rest));
                notes.add("saved " + new File(rest).getAbsolutePath());
                break;
            case "camera":
                camera(new File(rest));
                break;
            case "scan":
                scan(rest);
                break;
            case "enter":
                enter(w[1]);
                break;
            case "pull":
                pull(w[1]);
                break;
            case "gallery":
                gallery(new File(rest));
                break;
            case "restart":
                restart();
                break;
            default:
                throw new IllegalArgumentException("commands: screen | type <id> <text> | enter <id> | tap <id> [n] | pick <id> <item>"
                        + " | pull <id> | back | shot <file.png> | camera <image file> | gallery <file> | scan <text> | restart | quit");
        }
        return screen();
    }

    private Screen top() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).activity().isFinishing()) {
                return stack.get(i);
            }
        }
        return null;
    }

    private View root() {
        Dialog dialog = dialog();
        if (dialog != null) {
            return dialog.getWindow().getDecorView();
        }
        Activity top = activity();
        return top == null ? null : top.getWindow().getDecorView();
    }

    /** Follows what the app did: started screens, permission requests and outside intents, finished screens. */
    private boolean follow() {
        boolean moved = false;
        ShadowActivity.IntentForResult started;
        while (launcher != null && (started = shadowOf(launcher).getNextStartedActivityForResult()) != null) {
            moved = true;
            Intent intent = started.intent;
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())) {
                open(intent, started.requestCode);
            } else if (ASK_PERMISSIONS.equals(intent.getAction()) && top() != null) {
                grant(top().activity(), intent, started.requestCode);
            } else {
                outside.add(intent);
                notes.add("outside: " + describe(intent));
                Screen from = top();
                // When the app starts an outside activity without asking for a result, this stub
                // leaves the app's screen resumed, whereas on Android the covered activity is
                // paused and stopped while the other activity is in front.
                if (started.requestCode >= 0 && from != null) {
                    waiting = new Outside(intent, started.requestCode, from);
                    from.controller.pause().stop();
                    from.stopped = true;
                }
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen s = stack.get(i);
            if (s.activity().isFinishing()) {
                moved = true;
                stack.remove(i);
                close(s);
                Screen below = top();
                if (s.requestCode >= 0 && below != null && i == stack.size()) {
                    ShadowActivity finished = shadowOf(s.activity());
                    below.controller.restart();
                    below.stopped = false;
                    shadowOf(below.activity()).callOnActivityResult(s.requestCode, finished.getResultCode(),
                            finished.getResultIntent());
                    below.controller.resume();
                }
            }
        }
        Screen top = top();
        if (top != null && top.stopped && waiting == null) {
            top.controller.restart().resume();
            top.stopped = false;
            moved = true;
        }
        return moved;
    }

    /** The phone's permission dialog, answered "Allow" for every permission asked. */
    private void grant(Activity asker, Intent asked, int requestCode) {
        String[] names = asked.getStringArrayExtra(PERMISSION_NAMES);
        shadowOf(app).grantPermissions(names);
        notes.add("permissions granted: " + String.join(", ", names));
        Intent answer = new Intent().putExtra(PERMISSION_NAMES, names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]);
        shadowOf(asker).internalCallDispatchActivityResult("@android:requestPermissions:", requestCode,
                Activity.RESULT_OK, answer);
    }

    private void open(Intent intent, int requestCode) {
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + intent.getComponent().getClassName(), e);
        }
        // Only FLAG_ACTIVITY_CLEAR_TOP is honoured here. On Android, FLAG_ACTIVITY_CLEAR_TASK
        // together with FLAG_ACTIVITY_NEW_TASK finishes every activity of the task, but in this
        // stub other flags leave the screens below on the stack.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).activity().getClass() == cls) {
                    for (Screen s : stack.subList(i, stack.size())) {
                        s.activity().finish();
                    }
                    break;
                }
            }
        }
        Screen under = top();
        if (under != null && !under.stopped) {
            under.controller.pause();
        }
        Screen screen = new Screen(Robolectric.buildActivity(cls, intent), requestCode);
        stack.add(screen);
        if (launcher == null) {
            launcher = screen.activity();
        }
        screen.controller.setup();
        if (under != null && !under.stopped && !under.activity().isFinishing()) {
            under.controller.stop();
            under.stopped = true;
        }
    }

    /** Closes the app's screens and starts it again from its launcher; what it stored stays, as on a phone. */
    public void restart() {
        waiting = null;
        while (!stack.isEmpty()) {
            close(stack.remove(stack.size() - 1));
        }
        open(new Intent(app, SplashScreenActivity.class), -1);
        idle();
    }

    private void close(Screen s) {
        if (!s.stopped) {
            s.controller.pause().stop();
        }
        s.controller.destroy();
    }

    private void answer(int resultCode, Intent data) {
        Outside o = waiting;
        waiting = null;
        o.from.controller.restart();
        o.from.stopped = false;
        shadowOf(o.from.activity()).callOnActivityResult(o.requestCode, resultCode, data);
        o.from.controller.resume();
    }

    /** A group's children, an open drawer first (it lies on top of the screen behind it). */
    private static List<View> children(ViewGroup group) {
        List<View> children = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            boolean open = group instanceof DrawerLayout && ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity != 0
                    && ((DrawerLayout) group).isDrawerVisible(child);
            children.add(open ? 0 : children.size(), child);
        }
        return children;
    }

    /** The drawer layout whose open drawer covers v (a touch there lands on its scrim and closes it), or null. */
    private static DrawerLayout underOpenDrawer(View v) {
        View child = v;
        while (child.getParent() instanceof View && !(child.getParent() instanceof DrawerLayout)) {
            child = (View) child.getParent();
        }
        if (!(child.getParent() instanceof DrawerLayout)) {
            return null;
        }
        DrawerLayout layout = (DrawerLayout) child.getParent();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View drawer = layout.getChildAt(i);
            if (drawer != child && ((DrawerLayout.LayoutParams) drawer.getLayoutParams()).gravity != 0
                    && layout.isDrawerVisible(drawer)) {
                return layout;
            }
        }
        return null;
    }

    /** Moves sliding drawers on, as a phone's frames do while it draws them. */
    private static void settle(View v) {
        if (v instanceof DrawerLayout) {
            v.computeScroll();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            settle(((ViewGroup) v).getChildAt(i));
        }
    }

    private boolean busy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }

    /** The file behind a file:// uri or a content uri of the app's FileProvider. */
    private File file(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        try {
            Method strategy = FileProvider.class.getDeclaredMethod("getPathStrategy", Context.class, String.class);
            strategy.setAccessible(true);
            Object paths = strategy.invoke(null, app, uri.getAuthority());
            Method resolve = paths.getClass().getMethod("getFileForUri", Uri.class);
            resolve.setAccessible(true);
            return (File) resolve.invoke(paths, uri);
        } catch (ReflectiveOperationException e) {
            throw new IOException("cannot resolve " + uri, e);
        }
    }

    private String describe(Intent intent) {
        StringBuilder s = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getData() != null) {
            s.append(' ').append(intent.getData());
        }
        if (intent.getType() != null) {
            s.append(' ').append(intent.getType());
        }
        if (intent.getData() != null && "content".equals(intent.getData().getScheme())) {
            try (Cursor c = app.getContentResolver().query(intent.getData(), null, null, null, null)) {
                if (c != null && c.moveToFirst()) {
                    s.append(" (").append(c.getLong(c.getColumnIndex(OpenableColumns.SIZE))).append(" bytes)");
                }
            } catch (RuntimeException e) {
                s.append(" (unreadable: ").append(e.getMessage()).append(')');
            }
        }
        if (intent.getExtras() != null) {
            s.append(' ').append(new java.util.TreeSet<>(intent.getExtras().keySet()));
        }
        return s.toString();
    }

    private String render() {
        Activity top = activity();
        if (top == null) {
            return "[home screen: the app is closed]\n";
        }
        StringBuilder out = new StringBuilder("[").append(top.getClass().getSimpleName());
        if (waiting != null) {
            return out.append(MediaStore.ACTION_IMAGE_CAPTURE.equals(waiting.intent.getAction())
                    ? " > camera: answer with camera <image file>, or back]\n" : SCAN.equals(waiting.intent.getAction())
                    ? " > QR scanner: answer with scan <text>, or back]\n" : " > " + waiting.intent.getAction() + ": back]\n").toString();
        }
        if (dialog() != null) {
            out.append(" > dialog");
        }
        out.append("]\n");
        View root = root();
        if (root.isLayoutRequested()) {
            // What changed since the last frame (rows of a list that was just filled) is laid out first, as a frame would.
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        }
        walk(root, out);
        return out.toString();
    }

    private void walk(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (isList(v)) {
            ViewGroup list = (ViewGroup) v;
            String line = line(v);
            int count = v instanceof RecyclerView ? (((RecyclerView) v).getAdapter() == null ? 0
                    : ((RecyclerView) v).getAdapter().getItemCount()) : ((AdapterView<?>) v).getCount();
            out.append(line == null ? type(v) : line).append(", ").append(count).append(count == 1 ? " row\n" : " rows\n");
            for (int i = 0; i < list.getChildCount(); i++) {
                StringBuilder row = new StringBuilder();
                inline(list.getChildAt(i), row);
                if (list.getChildAt(i).getVisibility() == View.VISIBLE) {
                    out.append("  row ").append(i).append(":").append(row).append('\n');
                }
            }
            return;
        }
        String line = line(v);
        if (line != null) {
            out.append(line).append('\n');
        }
        if (v instanceof ViewGroup && !(v instanceof Spinner)) {
            ViewGroup group = (ViewGroup) v;
            for (View child : children(group)) {
                if (onParent(group, child)) {
                    walk(child, out);
                }
            }
        }
    }

    private void inline(View v, StringBuilder row) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = line(v);
        if (line != null) {
            row.append(row.length() == 0 ? " " : " | ").append(line);
        }
        if (v instanceof ViewGroup && !(v instanceof Spinner)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                inline(((ViewGroup) v).getChildAt(i), row);
            }
        }
    }

    private void collect(View v, String id, List<View> found, List<View> byText) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (id.equals(idName(v))) {
            found.add(v);
        }
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription();
        if (text != null && id.equalsIgnoreCase(text.toString().trim())) {
            byText.add(v);
        }
        if (v instanceof ViewGroup && !(v instanceof Spinner)) {
            ViewGroup group = (ViewGroup) v;
            for (View child : children(group)) {
                if (isList(v) || onParent(group, child)) {
                    collect(child, id, found, byText);
                }
            }
        }
    }

    /** A child scrolled out sideways (another page of a pager) is not on the screen. */
    private static boolean onParent(ViewGroup parent, View child) {
        return parent.getWidth() == 0 || (child.getRight() > parent.getScrollX()
                && child.getLeft() < parent.getScrollX() + parent.getWidth());
    }

    private static boolean isList(View v) {
        return (v instanceof RecyclerView && !(v.getParent() instanceof androidx.viewpager2.widget.ViewPager2))
                || (v instanceof AdapterView && !(v instanceof Spinner));
    }

    /** One view: id name, type, text or hint, state; null for views that show nothing of their own. */
    private String line(View v) {
        String id = idName(v);
        StringBuilder s = new StringBuilder(id == null ? "-" : id).append(' ').append(type(v));
        boolean shows = id != null && (!(v instanceof ViewGroup) || v.isClickable() || isList(v) || v instanceof Spinner);
        if (v instanceof Spinner) {
            TextView selected = firstText(((Spinner) v).getSelectedView());
            List<String> items = items((Spinner) v);
            s.append(' ').append(quote(selected == null ? "" : selected.getText())).append(" items: ").append(items.size() <= 12
                    ? String.join(" | ", items) : items.get(0) + " .. " + items.get(items.size() - 1) + " (" + items.size() + ")");
        } else if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (t.getText().length() > 0) {
                s.append(' ').append(quote(t.getText()));
                shows = true;
            } else if (t.getHint() != null && t.getHint().length() > 0) {
                s.append(" hint=").append(quote(t.getHint()));
                shows = true;
            } else {
                s.append(" \"\"");
            }
        } else if (v.getContentDescription() != null && v.getContentDescription().length() > 0) {
            s.append(" desc=").append(quote(v.getContentDescription()));
            shows = true;
        }
        if (v instanceof Checkable && (v.isClickable() || v instanceof android.widget.CompoundButton)) {
            s.append(((Checkable) v).isChecked() ? " [x]" : " [ ]");
        }
        if (!v.isEnabled()) {
            s.append(" (disabled)");
        }
        if (v instanceof ImageView && v.isClickable() && id == null) {
            shows = true;
        }
        return shows && !(v instanceof android.widget.Space) ? s.toString() : null;
    }

    private List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        if (spinner.getAdapter() == null) {
            return items;
        }
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            Object item = spinner.getAdapter().getItem(i);
            TextView shown = item instanceof CharSequence || item instanceof Number ? null
                    : firstText(spinner.getAdapter().getView(i, null, spinner));
            items.add(shown != null ? shown.getText().toString() : String.valueOf(item));
        }
        return items;
    }

    private static TextView firstText(View v) {
        if (v instanceof TextView) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = firstText(((ViewGroup) v).getChildAt(i));
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() <= 0) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            return null;
        }
    }

    private static String type(View v) {
        String name = v.getClass().getSimpleName();
        for (String prefix : new String[] {"AppCompat", "Material"}) {
            if (name.startsWith(prefix) && name.length() > prefix.length()) {
                name = name.substring(prefix.length());
            }
        }
        if (v instanceof ProgressBar && name.isEmpty()) {
            name = "ProgressBar";
        }
        return name.isEmpty() ? v.getClass().getName() : name;
    }

    private static String quote(Object text) {
        return "\"" + String.valueOf(text).replace("\n", "\\n") + "\"";
    }

    private static long now() {
        return java.time.Instant.now().toEpochMilli();
    }
}
