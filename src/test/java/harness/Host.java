package harness;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.StandInBackend;

/**
 * Runs the app as its host would: the stand-in backend on this machine, the app's server setting
 * pointed at it, the launcher activity started, and each activity the app starts brought up in turn.
 */
public final class Host {
    public final StandInBackend backend;
    private final ArrayDeque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The permission dialog shown, until the user answers it. */
    private ShadowActivity.PermissionsRequest asked;

    private Host(StandInBackend backend) {
        this.backend = backend;
    }

    /** Starts the backend and points the app at it; call before the app's Application is created. */
    public static StandInBackend serve() {
        keystore.AndroidKeyStoreProvider.install();
        StandInBackend backend = StandInBackend.start();
        System.setProperty("api.server", backend.baseUrl());
        app.api.ApiClient.defaultInstance = null;
        return backend;
    }

    /** Launches the launcher activity and lets the app route until it settles. */
    public static Host launch(StandInBackend backend) {
        return launch(backend, null);
    }

    /** Launches the launcher activity as a link opens it (a VIEW intent with the link), or plainly when link is null. */
    public static Host launch(StandInBackend backend, android.net.Uri link) {
        Host host = new Host(backend);
        // The device lets the app set exact alarms (step fires them when due).
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        android.content.Context context = ApplicationProvider.getApplicationContext();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(main, 0);
        if (link != null) {
            main.setAction(Intent.ACTION_VIEW).setData(link);
        }
        host.start(main.setClassName(context, info.activityInfo.name));
        for (int i = 0; i < 60 && host.current().getClass().getName().equals(info.activityInfo.name); i++) {
            host.settle(500);
        }
        host.settle(2000);
        return host;
    }

    /** Sets the session language ("en-us", "ar-sa") the app starts with. */
    public static void language(String language) {
        // The app's session store is this application's (a store kept from an earlier test holds that test's language).
        api.SessionStore.instance = new api.SessionStore((android.content.Context) ApplicationProvider.getApplicationContext());
        api.SessionStore.instance.saveLanguage(language);
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        if (intent.getComponent() == null) {
            ResolveInfo own = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (own == null || !own.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
                leave(intent);
                return;
            }
            intent.setClassName(own.activityInfo.packageName, own.activityInfo.name);
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> existing = null;
            for (ActivityController<? extends Activity> open : stack) {
                if (open.get().getClass() == type && !open.get().isFinishing()) {
                    existing = open;
                    break;
                }
            }
            int flags = intent.getFlags();
            boolean reorder = (flags & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0 && (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0;
            if (reorder && existing != null && existing == stack.peek()) {
                return;
            }
            if (!stack.isEmpty()) {
                stack.peek().pause().stop();
            }
            if ((flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                // the task starts over with this activity
                while (!stack.isEmpty()) {
                    stack.pop().destroy();
                }
            } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && existing != null) {
                // the activities above the existing one go, and it too unless it takes the intent itself (single top)
                while (stack.peek() != existing) {
                    stack.pop().destroy();
                }
                if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                    existing.newIntent(intent).restart().resume();
                    return;
                }
                stack.pop().destroy();
            } else if (reorder && existing != null) {
                // the existing activity comes to the front with the intent
                stack.remove(existing);
                stack.push(existing);
                existing.newIntent(intent).restart().resume();
                return;
            }
            stack.push(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An intent for another app (dialer, maps, browser) is printed; a permission request shows its dialog. */
    private void leave(Intent intent) {
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            asked = shadowOf(current()).getLastRequestedPermission();
            System.out.println("permission asked: " + String.join(", ", asked.requestedPermissions) + " (allow | deny)");
        } else {
            System.out.println("leaves the app: " + intent.getAction() + " " + intent.getDataString());
        }
    }

    /** The user answers the permission dialog shown. */
    public void answerPermission(boolean allow) {
        if (asked == null) {
            throw new AssertionError("no permission asked\n" + texts());
        }
        String[] permissions = asked.requestedPermissions;
        int[] results = new int[permissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permissions);
        }
        int requestCode = asked.requestCode;
        asked = null;
        // the request is answered: the screen may ask again (the framework refuses a second request while one is pending)
        org.robolectric.util.ReflectionHelpers.setField(current(), "mHasCurrentPermissionsRequest", false);
        current().onRequestPermissionsResult(requestCode, permissions, results);
        settle(1500);
    }

    /** A finished activity's result goes to the one that started it for a result (as registered launchers do). */
    private static void deliverResult(Activity done, Activity caller) {
        try {
            shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        } catch (RuntimeException notForResult) {
            // started without asking for a result: nothing to deliver
        }
    }

    /** Opens the home screen's side menu: the home page's button, else the toolbar's. */
    public void sideMenu() {
        tap(find("side_menu") != null ? "side_menu" : "menu");
    }

    /** Signs in from the home screen through its side menu's sign-in screen. */
    public void signIn(String username, String password) {
        sideMenu();
        tap("nav_sign_in");
        type("login_username", username);
        type("login_password", password);
        tap("sign_in");
        settle(2000);
    }

    /** Lets the app run for the given time of its clock: main looper tasks, requests, started and finished activities. */
    public void settle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            if (step(50, 15) && t > 200) {
                break;
            }
        }
    }

    /**
     * Waits up to realMillis of real time for a view showing the text, running the main looper's due tasks
     * without moving the app's clock: what the app has scheduled for later does not run meanwhile.
     */
    public View await(String text, long realMillis) {
        for (long end = System.currentTimeMillis() + realMillis; System.currentTimeMillis() < end; ) {
            View view = find(text);
            if (view != null) {
                return view;
            }
            step(0, 20);
        }
        return find(text);
    }

    /** Moves the app's clock on, runs what is due, and starts or finishes activities; true once the last one finished. */
    private boolean step(long millis, long sleep) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(sleep);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        fireDueAlarms();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) {
            start(next);
        }
        // a finished activity below the top leaves the stack; it is not shown again
        for (ActivityController<? extends Activity> below : new ArrayList<>(stack).subList(Math.min(1, stack.size()), stack.size())) {
            if (below.get().isFinishing()) {
                stack.remove(below);
                below.destroy();
            }
        }
        while (stack.size() > 1 && stack.peek().get().isFinishing()) {
            Activity done = stack.pop().pause().stop().destroy().get();
            stack.peek().restart().resume();
            deliverResult(done, stack.peek().get());
        }
        return stack.size() == 1 && stack.peek().get().isFinishing() && next == null;
    }

    /** When each alarm of the app is due on the app's clock (a wall-clock alarm timed from when it was set). */
    private final Map<ShadowAlarmManager.ScheduledAlarm, Long> alarms = new HashMap<>();

    /** Fires the app's alarms whose time has come, as the device does. */
    private void fireDueAlarms() {
        ShadowAlarmManager manager = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.ALARM_SERVICE));
        long now = SystemClock.elapsedRealtime();
        for (ShadowAlarmManager.ScheduledAlarm alarm : manager.getScheduledAlarms()) {
            long due = alarms.computeIfAbsent(alarm, a -> now + a.getTriggerAtMs() - (a.getType() <= AlarmManager.RTC ? System.currentTimeMillis() : now));
            if (due <= now) {
                alarms.remove(alarm);
                manager.fireAlarm(alarm);
            }
        }
    }

    /** Waits until a view showing the text is on screen, or the time runs out. */
    public View waitFor(String text, long millis) {
        // The time is the app's clock and, on a slower machine, at least as much real time for the backend's replies.
        long start = System.currentTimeMillis();
        for (long t = 0; t < millis || System.currentTimeMillis() - start < millis; t += 200) {
            View view = find(text);
            if (view != null) {
                return view;
            }
            settle(200);
        }
        return null;
    }

    /** The dialogs shown over the current activity, the latest first. */
    private List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            android.content.Context owner = dialog.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (dialog.isShowing() && dialog.getWindow() != null && (owner == current() || !(owner instanceof Activity)) && !shown.contains(dialog)) {
                shown.add(dialog);
            }
        }
        return shown;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : dialogs()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        if (current() != null) {
            roots.add(current().getWindow().getDecorView());
        }
        return roots;
    }

    /** A shown view by id name ("proceed") or by the text it shows. */
    public View find(String idOrText) {
        android.content.Context context = ApplicationProvider.getApplicationContext();
        int id = context.getResources().getIdentifier(idOrText, "id", context.getPackageName());
        for (View root : roots()) {
            View view = id != 0 ? shown(root, v -> v.getId() == id) : null;
            if (view != null) {
                return view;
            }
            view = shown(root, v -> v instanceof TextView && idOrText.contentEquals(((TextView) v).getText()));
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The first shown view that matches, depth first (a screen may hold hidden views with the same id, such as its toolbar's). */
    private static View shown(View view, Predicate<View> matches) {
        if (!view.isShown()) {
            return null;
        }
        if (matches.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), matches);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void tap(String idOrText) {
        View view = find(idOrText);
        if (view == null) {
            throw new AssertionError("nothing shown as " + idOrText + "\n" + texts());
        }
        View target = view;
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                // a row of a list (an AlertDialog's items): the list reports the tapped item
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                settle(1500);
                return;
            }
            if (view.getParent() instanceof androidx.recyclerview.widget.RecyclerView) {
                // a row whose touches its list handles (a swipe helper's): the finger goes down and up on the tapped view
                ViewGroup list = (ViewGroup) view.getParent();
                Rect at = new Rect(0, 0, target.getWidth(), target.getHeight());
                list.offsetDescendantRectToMyCoords(target, at);
                for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
                    android.view.MotionEvent event = android.view.MotionEvent.obtain(0, 0, action, at.exactCenterX(), at.exactCenterY(), 0);
                    list.dispatchTouchEvent(event);
                    event.recycle();
                }
                settle(1500);
                return;
            }
            view = (View) view.getParent();
        }
        if (!view.isClickable() || !view.isEnabled()) {
            // a touch on a disabled control, or where nothing takes touches, does nothing
            System.out.println("tap " + idOrText + ": nothing happens (" + (view.isClickable() ? "disabled" : "not clickable") + ")");
            return;
        }
        view.performClick();
        settle(1500);
    }

    /** The device loses (false) or regains (true) its network: its active network and the apps' network callbacks follow. */
    public void network(boolean online) {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                online ? android.net.NetworkInfo.DetailedState.CONNECTED : android.net.NetworkInfo.DetailedState.DISCONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, online));
        android.net.Network network = org.robolectric.shadows.ShadowNetwork.newInstance(1);
        for (android.net.ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            if (online) {
                callback.onAvailable(network);
            } else {
                callback.onLost(network);
            }
        }
        settle(300);
    }

    public void type(String id, String text) {
        ((EditText) find(id)).setText(text);
        settle(300);
    }

    /** The keyboard's action key on a field: its IME action (done when it sets none). */
    public void ime(String id) {
        TextView field = (TextView) find(id);
        int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        field.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
        settle(1500);
    }

    /** Back goes to the top dialog first, then to the activity. */
    public void back() {
        List<Dialog> dialogs = dialogs();
        if (dialogs.isEmpty()) {
            current().onBackPressed();
        } else {
            dialogs.get(0).onBackPressed();
        }
        settle(1000);
    }

    /** The texts shown on screen, one a line, the dialogs' first (the latest first). */
    public String texts() {
        StringBuilder out = new StringBuilder();
        for (View root : roots()) {
            collect(root, out);
        }
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public void screenshot(String file) throws Exception {
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        List<Dialog> dialogs = dialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            // each dialog over a dimmed screen, placed by its window's gravity
            View decor = dialogs.get(i).getWindow().getDecorView();
            int gravity = dialogs.get(i).getWindow().getAttributes().gravity;
            Rect at = new Rect();
            Gravity.apply(gravity == 0 ? Gravity.CENTER : gravity, decor.getWidth(), decor.getHeight(), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), at);
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate(at.left, at.top);
            decor.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The list row (a direct child of a RecyclerView) that shows the text. */
    public View row(String text) {
        View view = find(text);
        if (view == null) {
            throw new AssertionError("nothing shown as " + text + "\n" + texts());
        }
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the view with the id in the row that shows the text. */
    public void tapIn(String rowText, int id) {
        row(rowText).findViewById(id).performClick();
        settle(1500);
    }
}
