/*
 * Stores the contact list in the "uers" table of the shared DbOpenHelper database. The database is
 * not closed here because the helper owns it.
 */
package com.ixvonor.rongyiguang.im.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ixvonor.rongyiguang.im.domain.User;

import java.util.List;

public class UserDao {

    private DbOpenHelper dbHelper;

    public UserDao(Context context) {
        dbHelper = DbOpenHelper.getInstance(context);
    }

    /**
     * 保存好友list
     */
    public void saveUsers(List<User> contactList) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        if (db.isOpen()) {
            // Clears every row first, so the table ends up holding exactly the given list; an
            // empty list leaves it empty.
            db.delete("uers", null, null);
            for (User user : contactList) {
                ContentValues values = new ContentValues();
                values.put("username", user.getUsername());
                // When nick is null the column is left out and stays NULL.
                if (user.getNick() != null)
                    values.put("nick", user.getNick());
                // replace works on the username primary key, so if a username appears twice in the
                // list the later entry wins.
                db.replace("uers", null, values);
            }
        }
    }

}
