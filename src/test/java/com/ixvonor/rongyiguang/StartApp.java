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
public class StartApp {

    /** Writes serverHost into the app's preferences before the Application is created. */
    public static MallServer startServerAndApp() throws Exception {
        MallServer server = MallServer.start();
        Path prefs = Files.createDirectories(RuntimeEnvironment.getTempDirectory()
                .create("com.ixvonor.rongyiguang-dataDir").resolve("shared_prefs"));
        Files.writeString(prefs.resolve("com.ixvonor.rongyiguang_preferences.xml"),
                "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map><string name=\"serverHost\">"
                        + server.baseUrl() + "</string></map>");
        RuntimeEnvironment.getApplication();
        return server;
    }

    /** Runs the main looper until the condition holds or 20 s have passed. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    /** The next activity the given one started, created and resumed. */
    public static Activity follow(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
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

    static int shot;

    static void screen(Activity a, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen " + (++shot) + ": " + a.getClass().getSimpleName() + " " + name);
        View root = a.getWindow().getDecorView();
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
                ((android.support.v4.view.ViewPager) launcher.findViewById(2131361954)).setCurrentItem(i, false);
                screen(launcher, "guide-" + (i + 1));
            }
            View button = launcher.pagerAdapter.getItem(2).getView().findViewById(2131362331);
            button.performClick();
            Activity home = follow(launcher);
            screen(home, "home-first-launch");

            // Next launch: the launcher goes to the splash, which goes on to the home screen.
            Activity next = follow(Robolectric.buildActivity(LauncherActivity.class).setup().get());
            while (next != null && !next.getClass().getSimpleName().equals("HomeScreenActivity")) {
                screen(next, next.getClass().getSimpleName());
                next = follow(next);
            }
            if (next != null) {
                screen(next, "home");
            }
        } finally {
            server.stop();
        }
    }
}
