/*
 * Inflates every layout id found by reflection on R.layout and collects the failures instead of
 * stopping at the first one, then asserts there are none. Names starting with abs__ go through a
 * ContextThemeWrapper over the activity with the Sherlock light theme and have no parent. All
 * other layouts inflate into a fresh FrameLayout under an activity whose AppTheme was set before
 * create.
 */
package com.ixvonor.rongyiguang;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * Every layout of the app's R.layout inflates in an activity that has the app's theme; the
 * ActionBarSherlock layouts in the Sherlock theme their screen uses, without a parent, as the
 * library inflates them.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        // Set on the unstarted activity before create, so the theme is in place when layouts
        // resolve its attributes.
        c.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = c.create().get();
        Context sherlock = new ContextThemeWrapper(activity, R.style.Theme_Sherlock_Light);
        List<String> failed = new ArrayList<>();
        Field[] layouts = R.layout.class.getFields();
        for (Field f : layouts) {
            try {
                if (f.getName().startsWith("abs__")) {
                    LayoutInflater.from(sherlock).inflate(f.getInt(null), null);
                } else {
                    LayoutInflater.from(activity).inflate(f.getInt(null), new FrameLayout(activity), true);
                }
            } catch (Exception | LinkageError e) {
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failed.add(f.getName() + ": " + cause);
            }
        }
        // Guards against reflection finding few or no fields, which would leave the empty-failures
        // check passing with nothing inflated.
        assertTrue(layouts.length > 400);
        assertTrue(failed.size() + " layouts fail to inflate:\n" + String.join("\n", failed), failed.isEmpty());
    }
}
