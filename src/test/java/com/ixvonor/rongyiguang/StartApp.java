/*
 * Shared helpers for the Robolectric tests, plus a walk-through test of its own. startServerAndApp
 * must run first. It starts the server and writes the server's URL into the app's preferences
 * before the Application exists, which works because lazy application loading delays creation
 * until getApplication. logIn then stores a session, and every wait goes through waitFor, which
 * runs the main looper while real time passes so background requests can answer. stop runs last,
 * after requests in flight have settled.
 */
package com.ixvonor.rongyiguang;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.ixvonor.rongyiguang.ui.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import mallserver.MallServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way Android would: the backend stand-in runs on 127.0.0.1, the app's
 * serverHost setting points at it, Robolectric creates the Application the manifest names and
 * launches the launcher activity; then each screen the app opens is followed, printed and
 * written as a PNG to target/screens/. Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp") // the size of the screenshots, so screens that size themselves by the display fill them
public class StartApp {

    /** Writes serverHost into the app's preferences before the Application is created. */
    public static MallServer startServerAndApp() throws Exception {
        // Started first because the preferences file needs its base URL.
        MallServer server = MallServer.start();
        // createIfNotExists: a thread of the previous test may already have touched this test's data dir
        Path prefs = Files.createDirectories(RuntimeEnvironment.getTempDirectory()
                .createIfNotExists("com.ixvonor.rongyiguang-dataDir").resolve("shared_prefs"));
        // The default preferences file, holding only serverHost, in the XML form SharedPreferences
        // reads.
        Files.writeString(prefs.resolve("com.ixvonor.rongyiguang_preferences.xml"),
                "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map><string name=\"serverHost\">"
                        + server.baseUrl() + "</string></map>");
        // With lazy application loading this call creates the Application, so it must come after
        // the file is written.
        RuntimeEnvironment.getApplication();
        // ButterKnife's click debounce is a static flag re-enabled by a posted runnable; a test
        // that ended before its looper ran would leave clicks off for the next one.
        org.robolectric.util.ReflectionHelpers.setStaticField(
                butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        return server;
    }

    /** Registers an account on the stand-in and stores its session as the app's login does; returns the phone. */
    public static String logIn(MallServer server) {
        // Registers the account on the server, then stores its session id and userId in the app's
        // preferences. Call it after startServerAndApp.
        server.addUser("13800000001", "secret1");
        com.ixvonor.rongyiguang.utils.SharedPreferencesHelper.getInstance().putString("jsessionid", server.session("13800000001"));
        com.ixvonor.rongyiguang.utils.SharedPreferencesHelper.getInstance().putString("userId", server.account("13800000001").get("userId").getAsString());
        return "13800000001";
    }

    /** The view of the page fragment of the given class in a pager screen. */
    public static View page(android.support.v4.app.FragmentActivity a, Class<?> c) throws InterruptedException {
        // A one-slot array lets the lambda hand the fragment out.
        android.support.v4.app.Fragment[] f = new android.support.v4.app.Fragment[1];
        waitFor(() -> {
            // The last matching fragment that already has a view wins.
            for (android.support.v4.app.Fragment x : a.getSupportFragmentManager().getFragments()) if (c.isInstance(x) && x.getView() != null) f[0] = x;
            return f[0] != null;
        });
        // If none appears within 20 s, f[0] is still null and this throws NullPointerException.
        return f[0].getView();
    }

    /** The item count of the first list (SuperRecyclerView) in the view, -1 while it has no adapter. */
    public static int rows(View v) {
        com.malinskiy.superrecyclerview.SuperRecyclerView l = first(v, com.malinskiy.superrecyclerview.SuperRecyclerView.class);
        // Returning -1 keeps a list with no adapter apart from an empty one, which returns 0.
        return l == null || l.getAdapter() == null ? -1 : l.getAdapter().getItemCount();
    }

    /**
     * Searches depth-first, v itself first and then its children in order. Returns the first view
     * of the class, or null.
     */
    static <T> T first(View v, Class<T> c) {
        if (c.isInstance(v)) return c.cast(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T f = first(((android.view.ViewGroup) v).getChildAt(i), c);
                if (f != null) return f;
            }
        return null;
    }

    /** Clicks the shown text as a user would: the nearest clickable view holding it (the last one shown). */
    public static void clickText(Activity a, String text) throws InterruptedException {
        View[] hit = new View[1];
        // Polls until the text is shown somewhere under the decor view.
        waitFor(() -> (hit[0] = find(a.getWindow().getDecorView(), text)) != null);
        View v = hit[0];
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        // Runs whatever the click posted to the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the screen shows the text (waits for it). */
    public static boolean shows(Activity a, String text) throws InterruptedException {
        return waitFor(() -> find(a.getWindow().getDecorView(), text) != null);
    }

    static View find(View v, String text) {
        // contentEquals compares the label's CharSequence, styled or not, with the text. Hidden
        // views are skipped.
        if (v instanceof android.widget.TextView && v.isShown() && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = ((android.view.ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** Runs the main looper, its clock moving on with real time, until the condition holds or 20 s have passed. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // The 20 s limit is wall-clock time. Each round moves the looper's clock on 50 ms, runs
        // what came due, checks, then sleeps 50 ms of real time so network threads can deliver. It
        // returns false on timeout, so callers assert the result.
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    /** Lets the app's requests in flight land (Retrofit names a worker thread after its request while it runs), then stops the server. */
    public static void stop(MallServer server) throws InterruptedException {
        // Polls until no Retrofit worker thread carries a request's name. The result is ignored,
        // so after 20 s the server stops anyway.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getName().startsWith("Retrofit-") && !t.getName().equals("Retrofit-Idle")));
        server.stop();
    }

    /** A listener that counts the pages a controller hands on and the loads that fail. */
    static <T> com.ixvonor.rongyiguang.network.callback.UiDisplayListener<T> counting(int[] loaded, int[] failed) {
        return new com.ixvonor.rongyiguang.network.callback.UiDisplayListener<T>() {
            @Override public void onDataLoaded(T o) { loaded[0]++; }
            @Override public void onLoadFailed() { failed[0]++; }
        };
    }

    /** Waits for the first page, stops the server, asks for the next page and waits for its failure. */
    static void failNextPage(MallServer server, int[] loaded, int[] failed, Runnable next) throws InterruptedException {
        // The first page must land before the stop, or the first load itself could be the one that
        // fails.
        org.junit.Assert.assertTrue(waitFor(() -> loaded[0] == 1));
        server.stop();
        next.run();
        org.junit.Assert.assertTrue(waitFor(() -> failed[0] == 1));
    }

    /** The next activity the given one started, created and resumed. */
    public static Activity follow(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        // Waits up to 20 s for a started intent and returns null if there is none.
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (next[0] == null) return null;
        try {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(
                    Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]);
            return c.setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Numbers the screenshots across one run. Each screen() call raises it first, so files are
     * named 01-, 02- and so on.
     */
    static int shot;

    static void screen(Activity a, String name) throws Exception {
        // Idles first so posted work has run before drawing.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen " + (++shot) + ": " + a.getClass().getSimpleName() + " " + name);
        View root = a.getWindow().getDecorView();
        // Measures and lays the decor view out at exactly 480 by 800 pixels, the bitmap's size,
        // then draws it. For example, "home" as the second shot is written to
        // target/screens/02-home.png.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        new File("target/screens").mkdirs();
        try (FileOutputStream o = new FileOutputStream(String.format("target/screens/%02d-%s.png", shot, name))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    @Test
    public void start() throws Exception {
        MallServer server = startServerAndApp();
        try {
            // First launch: the three guide pages; the last page's button opens the home screen.
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            for (int i = 0; i < 3; i++) {
                ((android.support.v4.view.ViewPager) launcher.findViewById(R.id.view_pager)).setCurrentItem(i, false);
                screen(launcher, "guide-" + (i + 1));
            }
            // The third guide page's fragment holds the button that opens the home screen.
            View button = launcher.pagerAdapter.getItem(2).getView().findViewById(R.id.iv_btn);
            button.performClick();
            Activity home = follow(launcher);
            screen(home, "home-first-launch");

            // Next launch: the launcher goes to the splash, which goes on to the home screen.
            Activity next = follow(Robolectric.buildActivity(LauncherActivity.class).setup().get());
            // Takes a shot of each screen between the launcher and the home screen. A null from
            // follow, meaning nothing was started within 20 s, ends the walk.
            while (next != null && !next.getClass().getSimpleName().equals("HomeScreenActivity")) {
                screen(next, next.getClass().getSimpleName());
                next = follow(next);
            }
            if (next != null) {
                screen(next, "home");
            }
        } finally {
            // Stops the server even when a screen fails.
            stop(server);
        }
    }
}
