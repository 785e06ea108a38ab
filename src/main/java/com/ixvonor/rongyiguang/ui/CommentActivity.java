/*
 * Hosts CommentFragment for the target given by the "id" and "type" string extras.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.CommentFragment;
import com.ixvonor.rongyiguang.utils.StringHelper;

/**
 * Comments (v5).
 */
public class CommentActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        String title = getIntent().getStringExtra("title");
        // Only a non-empty "title" replaces the default title.
        if (StringHelper.isNotEmpty(title)) {
            setTitle(title);
        }
        // Both extras are passed on unchecked, so missing ones arrive as null.
        return CommentFragment.newInstance(getIntent().getStringExtra("id"), getIntent().getStringExtra("type"));
    }
}
