/*
 * Reads and edits the conversation_list and unreadcount tables directly in a per-user SQLite file.
 * Each method opens that file itself with openOrCreateDatabase and closes it before returning, so
 * no connection is kept between calls. Every exception is caught and printed, so callers never see
 * an error. getConversationUsernames returns whatever it had collected, possibly an empty list.
 * deleteConversation removes a user's rows from both tables and then calls decrementUnreadCount.
 */
package com.ixvonor.rongyiguang.im.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixvonor.rongyiguang.im.controller.HXSDKHelper;
import com.ixvonor.rongyiguang.log.LogUtils;

import java.util.ArrayList;

/**
 * 会话数据库通用操作类
 */
public class DbConversationOpenHelper {
    private static final String TAG = DbConversationOpenHelper.class
            .getSimpleName();
    /**
     * Used only to open the database file; no database handle is stored.
     */
    private Context mContext;

    public DbConversationOpenHelper(Context context) {
        this.mContext = context;
    }

    /**
     * 获取数据库名称
     */
    private String getDbName() {
        // The file name depends on the HX id at call time, so each id reads a different file.
        return HXSDKHelper.getInstance().getHXId() + "_emmsg.db";
    }

    public void deleteConversation(String from) {
        try {
            LogUtils.d(TAG, "from = " + from);
            // openOrCreateDatabase makes an empty file if none exists; a delete on a table that
            // does not exist then throws and lands in the catch below.
            SQLiteDatabase database = mContext.openOrCreateDatabase(getDbName(),
                    Context.MODE_PRIVATE, null);
            // Removes every conversation row for this user; the count is 0 when there was none.
            int count = database.delete(
                    "conversation_list",
                    "username = ?",
                    new String[]{from});
            LogUtils.d(TAG, "count = " + count);

            int unreadCount = database.delete(
                    "unreadcount",
                    "username = ?",
                    new String[]{from});
            LogUtils.d(TAG, "count = " + unreadCount);

            // The handle is closed before decrementUnreadCount, which opens its own.
            database.close();

            decrementUnreadCount(from);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 会话未读数减一
     */
    public void decrementUnreadCount(String username) {
        try {
            LogUtils.d(TAG, "from = " + username);
            SQLiteDatabase database = mContext.openOrCreateDatabase(
                    getDbName(), Context.MODE_PRIVATE, null);
            Cursor cursor = database.query(
                    "unreadcount",
                    new String[]{"username", "count"},
                    "username = ?",
                    new String[]{username}, null, null, null, null);

            // moveToNext puts the cursor on the first matching row if there is one; getCount
            // guards the read when there is none.
            if (null != cursor) {
                cursor.moveToNext();
                LogUtils.d("zhangsan", "cursor = " + cursor.getCount());
                if (cursor.getCount() > 0) {
                    int unReadCount = cursor.getInt(cursor
                            .getColumnIndex("count"));
                    LogUtils.d("zhangsan", "unReadCount = " + unReadCount);
                    cursor.close();

                    ContentValues values = new ContentValues();
                    // Floors at zero: a stored 3 becomes 2, and a stored 0 or a negative value
                    // becomes 0.
                    values.put("count",
                            unReadCount > 0 ? unReadCount - 1 : 0);
                    // Updates every row with this username to the same new count.
                    int rowCount = database.update(
                            "unreadcount",
                            values, "username = ?", new String[]{username});
                    LogUtils.d("zhangsan", "rowCount = " + rowCount);
                }
            }

            database.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取用户列表
     */
    public ArrayList<String> getConversationUsernames() {
        // Created before the try so the method still returns a list, possibly empty, when opening
        // or querying fails.
        ArrayList<String> list = new ArrayList<String>();
        try {
            SQLiteDatabase database = mContext.openOrCreateDatabase(getDbName(),
                    Context.MODE_PRIVATE, null);

            if (database.isOpen()) {
                // No columns and no selection means every row, in the order SQLite returns them.
                Cursor cursor = database.query(
                        "conversation_list",
                        null, null, null, null, null, null);

                while (cursor.moveToNext()) {
                    list.add(cursor.getString(cursor
                            .getColumnIndex("username")));
                }

                cursor.close();
            }

            database.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

}
