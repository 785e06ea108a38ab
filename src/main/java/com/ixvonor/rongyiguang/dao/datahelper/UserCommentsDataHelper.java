/*
 * Stores and loads user comments in the "comments" table, each row tagged with the category and
 * token fixed when the helper is built. insertComments turns each Comment into a row through
 * toContentValues and writes them all with one bulkInsert on the content URI. createCursorLoader
 * queries that URI back. clearComments deletes straight through the database instead of the URI.
 */
package com.ixvonor.rongyiguang.dao.datahelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;
import android.support.v4.content.CursorLoader;

import com.ixvonor.rongyiguang.bean.Comment;
import com.ixvonor.rongyiguang.dao.DataProvider;
import com.ixvonor.rongyiguang.dao.database.Column.DataType;
import com.ixvonor.rongyiguang.dao.database.SQLiteTable;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 用户留言数据存取
 */
public class UserCommentsDataHelper extends BaseDataHelper {

    /**
     * Every row this instance writes gets this category, and every query and delete it runs
     * filters on it.
     */
    private String mCategory;
    private String token;

    public UserCommentsDataHelper(Context context, String category, String token) {
        super(context);
        this.mCategory = category;
        this.token = token;
    }

    @Override
    protected Uri getContentUri() {
        return DataProvider.allUserCommentsUri;
    }

    /**
     * Maps one comment to a row holding its id, this instance's category and token, and the
     * comment's JSON form; the BaseColumns _id is not set here.
     */
    private ContentValues toContentValues(Comment m) {
        ContentValues values = new ContentValues();
        values.put("id", m.id);
        values.put("category", mCategory);
        values.put("token", token);
        values.put("json", m.toJson());
        return values;
    }

    /**
     * Builds one row per comment in list order and sends them all in a single bulkInsert; an empty
     * list sends an empty array, and a null list throws NullPointerException at the loop.
     */
    public void insertComments(List<Comment> list) {
        final ArrayList<ContentValues> valuesList = new ArrayList<ContentValues>();
        for (Comment m : list) {
            valuesList.add(toContentValues(m));
        }
        bulkInsert(valuesList.toArray(new ContentValues[valuesList.size()]));
    }

    /**
     * Deletes by category only, whatever the token, while holding the DataProvider.lock.
     * Returns the number of rows removed.
     */
    public int clearComments() {
        synchronized(DataProvider.lock) {
            SQLiteDatabase db = DataProvider.getDbHelper().getWritableDatabase();
            return db.delete("comments", "category=?",
                    new String[]{mCategory});
        }
    }

    public CursorLoader createCursorLoader() {
        CursorLoader loader = null;
        // Only the "collection" category also filters by token. For example, a helper built with
        // ("collection", "t1") sees only rows whose token is t1, yet its clearComments removes
        // rows of every token in that category. Rows come back in ascending _id order.
        if ("collection".equals(mCategory)) {
            loader = new CursorLoader(getContext(), getContentUri(), null, "category=? AND token= ?",
                    new String[]{mCategory, token}, "_id ASC");
        } else {
            loader = new CursorLoader(getContext(), getContentUri(), null, "category=?",
                    new String[]{mCategory}, "_id ASC");
        }
        return loader;
    }

    /**
     * 用户留言收藏表
     */
    public static final class UserCommentsDBInfo implements BaseColumns {

        /**
         * These column names must match the keys written by toContentValues and the selections
         * used in createCursorLoader and clearComments.
         */
        public static final SQLiteTable TABLE = new SQLiteTable("comments")
                .addColumn("id", DataType.TEXT)
                .addColumn("category", DataType.TEXT)
                .addColumn("token", DataType.TEXT)
                .addColumn("json", DataType.TEXT);

    }

}
