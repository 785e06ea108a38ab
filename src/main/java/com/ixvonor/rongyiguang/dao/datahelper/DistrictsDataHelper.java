/*
 * Caches Zone entries per category and per city. The city is read once from the "chooseCity"
 * preference when the helper is built, with a fixed default when the preference is unset. Every
 * write, read, loader and delete in the class adds that city to its filter, so switching cities
 * leaves the other cities' rows in place but hidden from this instance.
 */
package com.ixvonor.rongyiguang.dao.datahelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.CursorLoader;

import com.ixvonor.rongyiguang.bean.Zone;
import com.ixvonor.rongyiguang.dao.DataProvider;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DistrictsDataHelper extends BaseDataHelper
{
  /**
   * The city is fixed at construction, so a later change to the "chooseCity" preference is only
   * seen by a newly built helper.
   */
  private final String city;
  private String mCategory;

  public DistrictsDataHelper(Context context, String category)
  {
    super(context);
    this.mCategory = category;
    this.city = SharedPreferencesHelper.getInstance().getString("chooseCity", "上海");
  }

  public ContentValues buildValues(Zone zone)
  {
    ContentValues values = new ContentValues();
    values.put("id", zone.id);
    values.put("category", this.mCategory);
    values.put("city", this.city);
    values.put("json", zone.toJson());
    return values;
  }

  public CursorLoader createLoader()
  {
    return new CursorLoader(getContext(), getContentUri(), null, "category=? AND city= ?", new String[] { this.mCategory, this.city }, "_id ASC");
  }

  // when includeHot is false, the "hotDistrict" entry is left out
  public CursorLoader createLoaderWithHot(boolean includeHot)
  {
    if (includeHot)
      return createLoader();
    // As in createLoader, city is matched too. "id != ?" also drops rows whose id is NULL, not
    // just "hotDistrict".
    return new CursorLoader(getContext(), getContentUri(), null, "category=? AND city= ? AND id!= ?", new String[] { this.mCategory, this.city, "hotDistrict" }, "_id ASC");
  }

  public CursorLoader createLoaderById(String id)
  {
    return new CursorLoader(getContext(), getContentUri(), null, "category=? AND city= ? AND id= ?", new String[] { this.mCategory, this.city, id }, "_id ASC");
  }

  public int deleteAll()
  {
    synchronized (DataProvider.lock)
    {
      // The delete is scoped to both category and city, so zones cached for other cities stay in
      // the table.
      return DataProvider.getDbHelper().getWritableDatabase().delete("districts", "category=? AND city= ?", new String[] { this.mCategory, this.city });
    }
  }

  public Zone findById(String id)
  {
    // The filters match createLoaderById's in a different order. The method returns the first
    // matching row as a Zone, or null when none match.
    Cursor cursor = query(null, "category=? AND id= ? AND city= ?", new String[] { this.mCategory, id, this.city }, null);
    Zone zone = cursor.moveToFirst() ? Zone.fromCursor(cursor) : null;
    cursor.close();
    return zone;
  }

  @Override
  protected Uri getContentUri()
  {
    return DataProvider.allDistrictsUri;
  }

  public void insertAll(List<Zone> list)
  {
    ArrayList valuesList = new ArrayList();
    Iterator iterator = list.iterator();
    while (iterator.hasNext())
      valuesList.add(buildValues((Zone)iterator.next()));
    bulkInsert((ContentValues[])valuesList.toArray(new ContentValues[valuesList.size()]));
  }
}
