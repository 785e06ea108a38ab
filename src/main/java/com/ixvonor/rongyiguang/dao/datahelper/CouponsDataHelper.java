/*
 * Caches Coupon records per category, with the caller's token stored on every row. buildValues
 * derives the integer type column from grouponStyle, and insertAll writes a list in one
 * bulkInsert. createLoader filters by category, and by token too only for the "collection"
 * category. deleteAll and deleteById never look at token.
 */
package com.ixvonor.rongyiguang.dao.datahelper;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.support.v4.content.CursorLoader;

import com.ixvonor.rongyiguang.bean.Coupon;
import com.ixvonor.rongyiguang.dao.DataProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CouponsDataHelper extends BaseDataHelper
{
  private String mCategory;
  private String token;

  /**
   * The argument order is token then category, the reverse of ActivitiesDataHelper's constructor.
   */
  public CouponsDataHelper(Context context, String token, String category)
  {
    super(context);
    this.token = token;
    this.mCategory = category;
  }

  private ContentValues buildValues(Coupon coupon)
  {
    ContentValues values = new ContentValues();
    values.put("id", coupon.id);
    // type is 1 only when grouponStyle is exactly the string "0"; any other value, null included,
    // gives 0. For example, "0" gives 1 and "1" gives 0.
    boolean isStyleZero = "0".equals(coupon.grouponStyle);
    int type = 0;
    if (isStyleZero)
      type = 1;
    values.put("type", type);
    values.put("category", this.mCategory);
    values.put("token", this.token);
    values.put("json", coupon.toJson());
    return values;
  }

  // the "collection" category is additionally filtered by token
  public CursorLoader createLoader()
  {
    if ("collection".equals(this.mCategory))
      return new CursorLoader(getContext(), getContentUri(), null, "category=? AND token= ?", new String[] { this.mCategory, this.token }, "_id ASC");
    return new CursorLoader(getContext(), getContentUri(), null, "category=?", new String[] { this.mCategory }, "_id ASC");
  }

  public int deleteAll()
  {
    synchronized (DataProvider.lock)
    {
      // This deletes rows of this category under every token, even for "collection", whose loader
      // is token-scoped.
      return DataProvider.getDbHelper().getWritableDatabase().delete("coupons", "category=?", new String[] { this.mCategory });
    }
  }

  public int deleteById(String id)
  {
    return delete("category=? AND id= ?", new String[] { this.mCategory, id });
  }

  @Override
  protected Uri getContentUri()
  {
    return DataProvider.allCouponsUri;
  }

  public void insertAll(List<Coupon> list)
  {
    ArrayList valuesList = new ArrayList();
    Iterator iterator = list.iterator();
    while (iterator.hasNext())
      valuesList.add(buildValues((Coupon)iterator.next()));
    bulkInsert((ContentValues[])valuesList.toArray(new ContentValues[valuesList.size()]));
  }
}
