/*
 * Caches Filter entries per category in the categories store. buildValues maps one Filter to a
 * row, and insertAll sends a whole list through bulkInsert. findById reads a single entry
 * synchronously, while the createLoader variants return CursorLoaders that query later, always
 * narrowed to this helper's category and sorted by _id.
 */
package com.ixvonor.rongyiguang.dao.datahelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.CursorLoader;

import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.dao.DataProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CategoriesDataHelper extends BaseDataHelper
{
  private String mCategory;

  public CategoriesDataHelper(Context context, String category)
  {
    super(context);
    this.mCategory = category;
  }

  public ContentValues buildValues(Filter filter)
  {
    ContentValues values = new ContentValues();
    values.put("id", filter.id);
    values.put("category", this.mCategory);
    values.put("json", filter.toJson());
    return values;
  }

  public Filter findById(String id)
  {
    // The projection is null, so all columns are returned. If several rows share the id, only the
    // first one returned is turned into a Filter.
    Cursor cursor = query(null, "category=? AND id= ?", new String[] { this.mCategory, id }, null);
    Filter filter = cursor.moveToFirst() ? Filter.fromCursor(cursor) : null;
    // The cursor is closed only after Filter.fromCursor has read the row. The method returns null
    // when no row matches.
    cursor.close();
    return filter;
  }

  public CursorLoader createLoader()
  {
    return new CursorLoader(getContext(), getContentUri(), null, "category=?", new String[] { this.mCategory }, "_id ASC");
  }

  // when includeHot is false, the "hotCategory" entry is left out
  public CursorLoader createLoaderWithHot(boolean includeHot)
  {
    if (includeHot)
      return createLoader();
    // In SQL, "id != ?" is not true for a NULL id, so rows without an id are left out as well as
    // "hotCategory".
    return new CursorLoader(getContext(), getContentUri(), null, "category=? AND id!= ?", new String[] { this.mCategory, "hotCategory" }, "_id ASC");
  }

  public CursorLoader createLoaderById(String id)
  {
    // This is the same selection as createLoader narrowed to one id, so the loader can yield zero,
    // one or several rows.
    return new CursorLoader(getContext(), getContentUri(), null, "category=? AND id= ?", new String[] { this.mCategory, id }, "_id ASC");
  }

  /**
   * Goes straight to the writable database instead of through the content URI, and holds
   * DataProvider.lock like the other helpers' deleteAll.
   */
  public int deleteAll()
  {
    synchronized (DataProvider.lock)
    {
      return DataProvider.getDbHelper().getWritableDatabase().delete("categories", "category=?", new String[] { this.mCategory });
    }
  }

  @Override
  protected Uri getContentUri()
  {
    return DataProvider.allCategoriesUri;
  }

  public void insertAll(List<Filter> list)
  {
    ArrayList valuesList = new ArrayList();
    Iterator iterator = list.iterator();
    while (iterator.hasNext())
      valuesList.add(buildValues((Filter)iterator.next()));
    bulkInsert((ContentValues[])valuesList.toArray(new ContentValues[valuesList.size()]));
  }
}
