/*
 * Gets the shared DbOpenHelper singleton on construction and keeps it in dbHelper.
 */
package com.ixvonor.rongyiguang.im.db;

import android.content.Context;

public class InviteMessgeDao {

    private DbOpenHelper dbHelper;

    public InviteMessgeDao(Context context) {
        dbHelper = DbOpenHelper.getInstance(context);
    }

}
