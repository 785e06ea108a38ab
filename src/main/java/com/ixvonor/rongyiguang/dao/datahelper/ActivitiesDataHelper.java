/*
 * Caches MyActivities records in the activities store, scoped to the category and token given at
 * construction. insertAll turns each object into a row through buildValues and sends all rows in
 * one bulkInsert call. createLoader reads back only rows with both the same category and the same
 * token, sorted by _id. deleteById matches on category and id only.
 */
package com.ixvonor.rongyiguang.dao.datahelper;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.support.v4.content.CursorLoader;

import com.ixvonor.rongyiguang.bean.MyActivities;
import com.ixvonor.rongyiguang.dao.DataProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivitiesDataHelper extends BaseDataHelper
{
  private String mCategory;
  private String token;

  public ActivitiesDataHelper(Context context, String category, String token)
  {
    super(context);
    this.mCategory = category;
    this.token = token;
  }

  private ContentValues buildValues(MyActivities activities)
  {
    ContentValues values = new ContentValues();
    values.put("id", activities.sameCityId);
    values.put("category", this.mCategory);
    values.put("token", this.token);
    // The whole object goes into json, while id, category and token are copied into their own
    // columns so the selections below can filter on them.
    values.put("json", activities.toJson());
    return values;
  }

  public CursorLoader createLoader()
  {
    return new CursorLoader(getContext(), getContentUri(), null, "category=? AND token= ?", new String[] { this.mCategory, this.token }, "_id ASC");
  }

  /**
   * Deletes every row of this category, whatever its token, directly on the writable database
   * while holding DataProvider.lock.
   */
  public int deleteAll()
  {
    synchronized (DataProvider.lock)
    {
      return DataProvider.getDbHelper().getWritableDatabase().delete("activities", "category=?", new String[] { this.mCategory });
    }
  }

  public int deleteById(String id)
  {
    // Only category and id are matched here, so a row with this id is removed whatever token it
    // was stored under.
    return delete("category=? AND id= ?", new String[] { this.mCategory, id });
  }

  @Override
  protected Uri getContentUri()
  {
    return DataProvider.allActivitiesUri;
  }

  public void insertAll(List<MyActivities> list)
  {
    ArrayList valuesList = new ArrayList();
    Iterator iterator = list.iterator();
    while (iterator.hasNext())
      valuesList.add(buildValues((MyActivities)iterator.next()));
    // An empty list still reaches bulkInsert, as a zero-length array.
    bulkInsert((ContentValues[])valuesList.toArray(new ContentValues[valuesList.size()]));
  }
}
