/*
 * Drives the app under Robolectric the way a device would, keeping its own stack of Screens, each
 * pairing an ActivityController with the caller and request code that started it. Tests call step,
 * which performs one action and then settle; settle idles the main looper and repeatedly starts
 * the activities the app asked for, closes finished ones and delivers their results, answers
 * permission requests and, once nothing else is busy, location requests, until eight quiet rounds
 * in a row or ten seconds pass. Intents that resolve to no activity of this package are kept as
 * the outside request, which pick answers. find, tap, type, back and report all read from
 * topWindow. The constructor re-initialises ARouter by reflection, so a Host must exist before any
 * open step.
 */
package com.brisaria.jst.mch.host;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.jst.mch.TestBackend;
import com.nordebex.ui.widget.DoubleTextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the device's part around the app under Robolectric: starts the launcher activity, brings
 * up each activity the app starts, closes finished ones and hands their results back, grants the
 * permissions asked for, answers requests to a gallery or camera outside the app and requests for
 * a position fix (with the position the device's LocationManager last had), and reads the
 * topmost window. ARouter finds no dex here, so the route tables are registered the way the
 * device's scan would.
 */
public class Host {

    /**
     * Generated route classes the router would find by scanning the dex; initRouter skips any that
     * are not on the classpath.
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app"};

    /**
     * One started activity, or a pending outside request that has only caller, intent and request
     * code set; plain starts carry request code -1, which deliver skips.
     */
    private static class Screen {
        ActivityController<? extends Activity> controller;
        Activity activity;
        Screen caller;
        Intent intent;
        int requestCode;
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept bottom to top; the last entry is the top activity.
     */
    private final List<Screen> stack = new ArrayList<>();
    /**
     * The latest intent no activity of this package resolves; each new one replaces it and pick
     * clears it.
     */
    private Screen outside;
    /**
     * The outside request report has already printed, so each one is printed once.
     */
    private Screen outsideSeen;
    /**
     * Compared by identity so each request is answered once, even though the shadow keeps
     * returning the last one.
     */
    private Object lastPermissionRequest;
    /**
     * How many of the application's shown toasts report has already printed.
     */
    private int toastsSeen;

    public Host() {
        // A checked failure of the backend becomes unchecked, so the constructor declares no
        // exceptions.
        try {
            TestBackend.ensureRunning();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Granted before any screen starts, so runtime permission checks pass from the first
        // screen on.
        grantPermissions();
        initRouter(app);
    }

    /** Registers the generated route tables in a freshly initialised ARouter. */
    public static void initRouter(Application app) {
        try {
            Class<?> inner = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            // Both init flags are cleared so ARouter.init runs again for each test's fresh
            // application.
            setStatic(ARouter.class, "hasInit", false);
            setStatic(inner, "hasInit", false);
            // Navigations wait until the interceptors are made again (afterInit does it off the main thread).
            setStatic(Class.forName("com.alibaba.android.arouter.core.InterceptorServiceImpl"), "interceptorHasInit", false);
            // Clearing the warehouse drops the routes and interceptors registered in the previous
            // test.
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
            ARouter.init(app);
            // register is private; it is what the dex scan calls for each route table it finds.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                // Probes for the table; a module with no generated routes has none, and its table
                // is skipped.
                try {
                    Class.forName(table);
                } catch (ClassNotFoundException e) {
                    continue;
                }
                register.invoke(null, table);
            }
            // afterInit starts the interceptor service, which builds the interceptors on the
            // router's threads.
            Method afterInit = inner.getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
            // The interceptors are made on the router's threads; a navigation before they all are
            // would skip the missing ones (the router only waits for its first start).
            Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
            Field made = warehouse.getDeclaredField("interceptors");
            Field index = warehouse.getDeclaredField("interceptorsIndex");
            made.setAccessible(true);
            index.setAccessible(true);
            // Polls every 5 ms until every indexed interceptor is built, for example 2 of 3 keeps
            // it polling; after five seconds it returns anyway.
            long end = System.currentTimeMillis() + 5000;
            while (((List<?>) made.get(null)).size() < ((Map<?, ?>) index.get(null)).size() && System.currentTimeMillis() < end) {
                Thread.sleep(5);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sets a private static field; a name that does not match the router's fields throws
     * ReflectiveOperationException.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private void grantPermissions() {
        try {
            // Grants every permission the manifest requests; a manifest that requests none leaves
            // requestedPermissions null.
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                shadowOf(app).grantPermissions(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the manifest's launcher activity, as the home screen does. */
    public Activity launch() {
        // Resolved through the package manager as a home screen would; if the manifest has no
        // launcher activity, info is null and this throws.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        main.setComponent(new ComponentName(app.getPackageName(), info.activityInfo.name));
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // No caller and request code -1, so any result the launcher activity sets is never
        // delivered.
        start(main, null, -1);
        settle();
        return top();
    }

    /**
     * Null when the stack is empty.
     */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity;
    }

    /**
     * Throws ClassCastException when the top is of another type; a null top passes through.
     */
    public <T extends Activity> T top(Class<T> type) {
        return type.cast(top());
    }

    private void start(Intent intent, Screen caller, int requestCode) {
        // An intent that resolves to no class of this package is recorded as the outside request
        // and not started.
        Class<? extends Activity> type = resolve(intent);
        if (type == null) {
            Screen pending = new Screen();
            pending.caller = caller;
            pending.intent = intent;
            pending.requestCode = requestCode;
            outside = pending;
            return;
        }
        // The screen below is paused before the new one is built and stopped only after its setup,
        // as on a device; one that finished meanwhile is left to closeFinished, which stops and
        // destroys it.
        Screen below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.controller.pause();
        }
        Screen screen = new Screen();
        screen.controller = Robolectric.buildActivity(type, intent);
        screen.activity = screen.controller.get();
        screen.caller = caller;
        screen.intent = intent;
        screen.requestCode = requestCode;
        stack.add(screen);
        // setup takes the activity through create, start, postCreate, resume and visible.
        screen.controller.setup();
        if (below != null && !below.activity.isFinishing()) {
            below.controller.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> resolve(Intent intent) {
        // Explicit intents keep their component; an implicit one is accepted only when it resolves
        // to an activity of this package.
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                return null;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        if (!app.getPackageName().equals(component.getPackageName())) {
            return null;
        }
        try {
            return (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** Runs the main looper and the host's part until the app comes to rest. */
    public void settle() {
        // quiet counts consecutive rounds with nothing to do: eight in a row end the loop, and any
        // busy round resets it to 0; the ten-second limit ends it even if the app never rests.
        int quiet = 0;
        long end = System.currentTimeMillis() + 10000;
        while (quiet < 8 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The single-bar or evaluates all four steps each round, so one busy step does not
            // skip the others.
            boolean busy = startPending() | closeFinished() | answerPermissions() | workingInBackground();
            // A fix takes the device longer than the app's requests: it comes once they are done.
            busy = busy || answerLocation();
            quiet = busy ? 0 : quiet + 1;
            try {
                // Gives the background threads time to run between rounds.
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops settling at once.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Whether the app's background work runs: requests (OkHttp, RxJava's I/O threads), the router's interceptors, update checks, picture loads. */
    private static boolean workingInBackground() {
        // Only RUNNABLE threads with these names count, so pool threads parked waiting for work do
        // not keep the loop busy.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            if (thread.getState() == Thread.State.RUNNABLE && (name.startsWith("RxCachedThreadScheduler") || name.startsWith("OkHttp")
                    || name.startsWith("ARouter task pool") || name.equals("version-check") || name.startsWith("glide-source"))) {
                return true;
            }
        }
        return false;
    }

    private boolean startPending() {
        boolean busy = false;
        // With no screen yet, the first activity started from the application context is brought
        // up as the first screen.
        if (stack.isEmpty()) {
            Intent first = shadowOf(app).getNextStartedActivity();
            if (first != null) {
                start(first, null, -1);
                shadowOf(top()).getNextStartedActivityForResult();
                busy = true;
            }
        }
        // Each start made by the top activity is brought up above it with the top as caller; the
        // new screen becomes the top, so any start it makes during setup is picked up by the next
        // pass of this loop.
        while (!stack.isEmpty()) {
            Screen caller = stack.get(stack.size() - 1);
            ShadowActivity.IntentForResult next = shadowOf(caller.activity).getNextStartedActivityForResult();
            if (next == null) {
                break;
            }
            // Drains the application's next record of a start as well, so the empty-stack branch
            // does not take it again later.
            shadowOf(app).getNextStartedActivity();
            start(next.intent, caller, next.requestCode);
            busy = true;
        }
        return busy;
    }

    private boolean closeFinished() {
        boolean busy = false;
        // Walks from the top down, so removing an entry does not shift the ones still to visit.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen screen = stack.get(i);
            if (!screen.activity.isFinishing() && !screen.activity.isDestroyed()) {
                continue;
            }
            // Only the top screen is resumed, so only it needs pausing, and only then is the
            // screen beneath it resumed.
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            ShadowActivity shadow = shadowOf(screen.activity);
            int resultCode = shadow.getResultCode();
            Intent result = shadow.getResultIntent();
            // An activity the app has already destroyed is only removed, and its result still
            // delivered.
            if (!screen.activity.isDestroyed()) {
                if (wasTop) {
                    screen.controller.pause();
                }
                screen.controller.stop().destroy();
            }
            if (wasTop && !stack.isEmpty()) {
                Screen now = stack.get(stack.size() - 1);
                // The result reaches the caller before it restarts, as onActivityResult comes
                // before onResume on a device.
                deliver(screen, resultCode, result);
                now.controller.restart().start().resume();
            } else {
                deliver(screen, resultCode, result);
            }
            busy = true;
        }
        return busy;
    }

    private void deliver(Screen screen, int resultCode, Intent result) {
        // Only a for-result start whose caller is still on the stack gets its result; a caller
        // closed earlier in the same pass gets none.
        if (screen.requestCode >= 0 && screen.caller != null && stack.contains(screen.caller)) {
            shadowOf(screen.caller.activity).receiveResult(screen.intent, resultCode, result);
        }
    }

    private boolean answerPermissions() {
        boolean busy = false;
        // Checks every screen's last request, not only the top's.
        for (Screen screen : new ArrayList<>(stack)) {
            ShadowActivity.PermissionsRequest request = shadowOf(screen.activity).getLastRequestedPermission();
            if (request != null && request != lastPermissionRequest) {
                lastPermissionRequest = request;
                // A new int array is all zeros, which is PackageManager.PERMISSION_GRANTED, so
                // every asked permission is reported granted.
                int[] granted = new int[request.requestedPermissions.length];
                screen.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
                busy = true;
            }
        }
        return busy;
    }

    /** A request for a fix is answered with the provider's last known position, as a fresh fix. */
    private boolean answerLocation() {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        boolean busy = false;
        // Only a provider that has both a last position and a pending request gets a fix; one with
        // no last known position is never answered.
        for (String provider : manager.getAllProviders()) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && !shadowOf(manager).getLocationRequests(provider).isEmpty()) {
                // Stamped with the current wall-clock and elapsed time, so checks on a fix's age
                // accept it.
                Location fix = new Location(last);
                fix.setTime(System.currentTimeMillis());
                fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                shadowOf(manager).simulateLocation(provider, fix);
                busy = true;
            }
        }
        return busy;
    }

    /** Runs one step of the launcher's language. */
    public void step(String line) throws Exception {
        // The first word picks the action and the rest is its argument; the limit of 2 keeps
        // spaces inside the argument, as in a tap on a text with spaces.
        String[] words = line.trim().split("\\s+", 2);
        String rest = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "tap":
                tap(rest);
                break;
            case "type": {
                // An id name, then the text, which may contain spaces or be empty.
                String[] parts = rest.split("\\s+", 2);
                type(parts[0], parts.length > 1 ? parts[1] : "");
                break;
            }
            case "back":
                back();
                break;
            case "wait":
                // A non-numeric argument throws NumberFormatException.
                waitFor(Long.parseLong(rest));
                break;
            case "open": {
                // Each word after the route must contain '=', or indexOf gives -1 and substring
                // throws; values therefore cannot contain spaces, and every one is passed as a
                // string.
                String[] parts = rest.split("\\s+");
                Postcard postcard = ARouter.getInstance().build(parts[0]);
                for (int i = 1; i < parts.length; i++) {
                    int eq = parts[i].indexOf('=');
                    postcard.withString(parts[i].substring(0, eq), parts[i].substring(eq + 1));
                }
                // Navigates from the top activity, or from the application when none is shown;
                // startPending then brings the started activity up.
                postcard.navigation(top() != null ? top() : app);
                break;
            }
            case "scroll": {
                View found = find(rest);
                if (found instanceof ViewPager) {
                    ViewPager pager = (ViewPager) found;
                    // Jumps to the last page without animation; a view that is neither a pager nor
                    // a RecyclerView fails the cast below.
                    pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
                    break;
                }
                RecyclerView list = (RecyclerView) found;
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                break;
            }
            case "follow": {
                String[] parts = rest.split("\\s+", 2);
                WebView page = (WebView) find(parts[0]);
                // The URL is everything after the view's id name; a line without one throws
                // ArrayIndexOutOfBoundsException.
                shadowOf(page).getWebViewClient().onPageStarted(page, parts[1], null);
                break;
            }
            case "pick":
                pick(new File(rest));
                break;
            case "shot":
                shot(new File(rest));
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
        // Every step ends by settling, so the next step sees the app at rest.
        settle();
    }

    public void waitFor(long millis) {
        // Advances the looper clock in slices of at most 100 ms and settles after each; wait 250
        // runs slices of 100, 100 and 50.
        long step = 100;
        for (long done = 0; done < millis; done += step) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(step, millis - done)));
            settle();
        }
    }

    /** Taps the view with this id name, or else the shown view with this text, in the topmost window. */
    public void tap(String target) {
        View view = find(target);
        // A link inside a text is only tried when no view matches by id or by its whole text.
        if (view == null && tapLink(topWindow(), target)) {
            return;
        }
        // Climbs from a match that is not clickable, such as a label, to the nearest clickable
        // ancestor; a child of an AdapterView becomes an item click instead.
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                // a row of a list: the list reports the tap to its item listener
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            view = (View) view.getParent();
        }
        if (view == null) {
            throw new IllegalStateException("nothing to tap: " + target);
        }
        view.performClick();
    }

    /**
     * A compound input can be named by its container's id, and then its first direct EditText
     * child is used.
     */
    public void type(String idName, String text) {
        View view = find(idName);
        if (view instanceof ViewGroup) {
            view = firstEditText((ViewGroup) view);
        }
        if (!(view instanceof EditText)) {
            throw new IllegalStateException("no field: " + idName);
        }
        // Focused first, as a finger on the field would do.
        view.requestFocus();
        ((EditText) view).setText(text);
        if (view.getParent() instanceof NumberPicker) {
            // a wheel takes its typed value on the keyboard's done key
            ((EditText) view).onEditorAction(EditorInfo.IME_ACTION_DONE);
        }
    }

    public void back() {
        View root = topWindow();
        // Down and up go to the topmost window's root, so an open dialog gets the back key before
        // its activity.
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Answers the app's last request to a gallery or camera outside it with this image. */
    public void pick(File image) throws Exception {
        // Taking the request clears it, so each outside request is answered at most once.
        Screen request = outside;
        if (request == null) {
            throw new IllegalStateException("no request to a gallery or camera");
        }
        outside = null;
        Intent data = null;
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A capture with an output URI gets the image written to that URI and no data intent; any
        // other request gets the file's URI as data.
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.intent.getAction()) && output != null) {
            try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
                out.write(Files.readAllBytes(image.toPath()));
            }
        } else {
            data = new Intent().setData(Uri.fromFile(image.getAbsoluteFile()));
        }
        // Delivered directly to the caller, which is not paused or resumed around it.
        if (request.caller != null && request.requestCode >= 0) {
            shadowOf(request.caller.activity).receiveResult(request.intent, Activity.RESULT_OK, data);
        }
    }

    public void shot(File file) throws Exception {
        View root = topWindow();
        // A width or height of 0 before layout becomes 1, so createBitmap does not throw.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public View find(String target) {
        // getIdentifier gives 0 for an unknown name, so the target is then looked up as a shown
        // text.
        int id = app.getResources().getIdentifier(target, "id", app.getPackageName());
        View root = topWindow();
        if (id != 0) {
            View view = root.findViewById(id);
            // A view with this id that is hidden does not match, and the text search runs instead.
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return findText(root, target);
    }

    /** The field inside a compound input (a field with its icons). */
    private static View firstEditText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof EditText) {
                return group.getChildAt(i);
            }
        }
        // Returns the group itself when no child is an EditText, so the caller's EditText check
        // fails.
        return group;
    }

    /** Taps the link (a clickable span) with this text in a shown text, as a finger on it would. */
    private static boolean tapLink(View view, String text) {
        // A hidden view's whole subtree is skipped.
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText() instanceof android.text.Spanned) {
            android.text.Spanned spanned = (android.text.Spanned) ((TextView) view).getText();
            for (android.text.style.ClickableSpan span : spanned.getSpans(0, spanned.length(), android.text.style.ClickableSpan.class)) {
                // Only a span covering exactly this text is clicked, and the first one found wins.
                if (text.contentEquals(spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)))) {
                    span.onClick(view);
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapLink(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static View findText(View view, String text) {
        // Depth-first in child order, so the first shown match in drawing order is returned.
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The root view of the topmost window: a dialog or popup when one shows (above its activity's
     * own window even when shown before that window was added), else the top activity's.
     */
    @SuppressWarnings("unchecked")
    public View topWindow() {
        View base = null;
        try {
            // WindowManagerGlobal keeps every added window's root in mViews in the order added; a
            // copy is walked.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> roots = new ArrayList<>((List<View>) views.get(instance));
            Activity top = top();
            // Walks from the newest window down, skipping hidden or detached roots and windows
            // owned by an activity other than the top one.
            for (int i = roots.size() - 1; i >= 0; i--) {
                View root = roots.get(i);
                if (root.getVisibility() != View.VISIBLE || !root.isAttachedToWindow()) {
                    continue;
                }
                Activity owner = owner(root);
                if (owner != null && owner != top) {
                    continue;
                }
                // The activity's own root is remembered and the walk goes on, so an older window
                // of the same activity still comes first.
                if (top != null && root == top.getWindow().getDecorView()) {
                    base = root;
                    continue;
                }
                return root;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // With no window found, the top activity's root is returned; with no activity at all this
        // throws NullPointerException.
        return base != null ? base : top().getWindow().getDecorView();
    }

    private Activity owner(View root) {
        // Roots of stacked screens are matched first; other windows are traced through their
        // context's wrapper chain, and one with no activity in that chain counts as ownerless,
        // which topWindow accepts.
        for (Screen screen : stack) {
            if (screen.activity.getWindow().getDecorView() == root) {
                return screen.activity;
            }
        }
        android.content.Context context = root.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The visible texts of a view tree, in drawing order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // getGlobalVisibleRect leaves out text views clipped out of sight; newlines become spaces
        // so each text fits one report line, and an empty field shows its hint in brackets.
        if (view instanceof TextView && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                out.add(text.toString().replace('\n', ' '));
            } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
                out.add("[" + ((EditText) view).getHint() + "]");
            }
        }
        if (view instanceof DoubleTextView && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            // its two texts are drawn, not held by text views
            for (String name : new String[]{"mainString", "subheadString"}) {
                // Read by reflection from the widget's fields of these names.
                String text = ReflectionHelpers.getField(view, name);
                if (text != null && !text.isEmpty()) {
                    out.add(text.replace('\n', ' '));
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The texts of a toast's view, which is not laid out in a window. */
    public static List<String> toastTexts(View view) {
        List<String> out = new ArrayList<>();
        // Taken regardless of visibility or layout, since a toast's view is never attached.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(toastTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The current activity, the topmost window's texts and any toast shown since the last report. */
    public String report() {
        StringBuilder out = new StringBuilder();
        Activity top = top();
        out.append("activity: ").append(top == null ? "-" : top.getClass().getSimpleName()).append('\n');
        if (top != null) {
            for (String text : texts(topWindow())) {
                out.append("  ").append(text).append('\n');
            }
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        // Lists only toasts shown since the last report; a toast with no view falls back to the
        // latest toast's text.
        for (int i = toastsSeen; i < toasts.size(); i++) {
            Toast toast = toasts.get(i);
            String text = toast.getView() != null ? String.join(" ", toastTexts(toast.getView())) : ShadowToast.getTextOfLatestToast();
            out.append("  toast: ").append(text).append('\n');
        }
        toastsSeen = toasts.size();
        // An outside request is reported once, when it first appears.
        if (outside != null && outside != outsideSeen) {
            outsideSeen = outside;
            out.append("  outside: ").append(outside().getAction()).append(' ').append(outside().getDataString()).append('\n');
        }
        return out.toString();
    }

    /** The app's last request to another app (a dialer, a gallery), until it is answered. */
    public Intent outside() {
        // Null when none is pending, including after pick has answered it.
        return outside == null ? null : outside.intent;
    }
}
