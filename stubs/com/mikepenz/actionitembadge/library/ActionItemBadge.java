// Stand-in for com.mikepenz actionitembadge's ActionItemBadge.update(Activity, MenuItem, Drawable,
// BadgeStyle, int); the served 3.x/4.x take iconics icons and need a newer appcompat. The item shows
// the icon with the count on a red circle at its top right; a count below 0 shows no badge. A tap
// goes to the activity's onOptionsItemSelected, as a tap on the plain item would.
package com.mikepenz.actionitembadge.library;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.MenuItemCompat;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class ActionItemBadge {
    public enum BadgeStyle { CIRCLE }

    /**
     * The style argument is never read, so the badge is always a red circle with white text; the
     * library takes the badge's look from the BadgeStyle it is given.
     */
    public static void update(final Activity activity, final MenuItem item, Drawable icon,
                              BadgeStyle style, int badgeCount) {
        if (item == null) {
            return;
        }
        int dp = Math.round(activity.getResources().getDisplayMetrics().density);
        FrameLayout frame = new FrameLayout(activity);
        frame.setPadding(8 * dp, 0, 8 * dp, 0);
        ImageView image = new ImageView(activity);
        image.setImageDrawable(icon);
        frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (badgeCount >= 0) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.RED);
            TextView badge = new TextView(activity);
            badge.setBackgroundDrawable(circle);
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(10);
            badge.setGravity(Gravity.CENTER);
            badge.setMinWidth(16 * dp);
            badge.setText(String.valueOf(badgeCount));
            frame.addView(badge, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    16 * dp, Gravity.TOP | Gravity.RIGHT));
        }
        frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onOptionsItemSelected(item);
            }
        });
        MenuItemCompat.setActionView(item, frame);
    }
}
