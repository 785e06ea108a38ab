/*
 * Opens the comments fragment with both of its arguments null and reads nothing from the starting
 * intent.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.fragment.comment.CommentsFragment;

/**
 * The user's own comments (v5).
 */
public class UserCommentListActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        return CommentsFragment.newInstance(null, null);
    }
}
