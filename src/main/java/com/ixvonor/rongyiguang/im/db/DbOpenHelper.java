/*
 * Lazily creates one shared SQLiteOpenHelper for the file "<HX id>_msg.db" at schema version 1.
 * onCreate builds the contact table "uers", keyed by username, and the new_friends_msgs table.
 * closeDB closes the database and drops the singleton, so the next getInstance builds a fresh
 * helper that picks up the HX id current at that time.
 */
package com.ixvonor.rongyiguang.im.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixvonor.rongyiguang.im.controller.HXSDKHelper;

public class DbOpenHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;

    private static DbOpenHelper instance;

    private DbOpenHelper(Context context) {
        // The file name is fixed when the helper is built, so a changed HX id only takes effect
        // after closeDB.
        super(context, getDbName(), null, DATABASE_VERSION);
    }

    public static DbOpenHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton holds no activity.
            instance = new DbOpenHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 获取SQLite数据库名称
     */
    private static String getDbName() {
        return HXSDKHelper.getInstance().getHXId() + "_msg.db";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        /*
         * ## 联系人 ##
         */
        db.execSQL("CREATE TABLE uers (nick TEXT, username TEXT PRIMARY KEY);");


        /*
         *  ## 最新好友通知 ##
         */
        db.execSQL("CREATE TABLE new_friends_msgs (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, groupid TEXT, groupname TEXT, reason TEXT, status INTEGER, isInviteFromMe INTEGER, time TEXT); ");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 关闭数据库
     */
    public void closeDB() {
        if (instance != null) {
            try {
                // getWritableDatabase may open or create the file just so it can be closed.
                SQLiteDatabase db = instance.getWritableDatabase();
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared even if closing failed, so the next getInstance builds a new helper.
            instance = null;
        }
    }

}
