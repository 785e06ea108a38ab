/*
 * Stores unpaid group-coupon orders under the token held by the OrdersDataHelper parent. The
 * selection state lives in the isSelected column: setChecked loads one row, changes isCheck on the
 * rebuilt detail and rewrites the whole row. The getSelected readers all use the same filter, and
 * clearSelection reuses getSelectedDetails before rewriting each checked row. insertAll fills the
 * table through toContentValues and bulkInsert.
 */
package com.ixvonor.rongyiguang.dao.datahelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.CursorLoader;

import com.ixvonor.rongyiguang.bean.MyGroupCouponListDetail;
import com.ixvonor.rongyiguang.dao.DataProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps unpaid-order rows per token, with 0/1 selection and state flags stored beside the JSON.
 * Most methods hold DataProvider.lock so that multi-step reads and writes do not interleave.
 */
public class NoPayOrderDataHelper extends OrdersDataHelper
{
  public NoPayOrderDataHelper(Context context, String token)
  {
    super(context, token);
  }

  /**
   * Every column, including json, is rebuilt from the object. An update built from these values
   * therefore overwrites all six flags and the JSON, not only the one that changed.
   */
  private ContentValues toContentValues(MyGroupCouponListDetail detail)
  {
    ContentValues values = new ContentValues();
    values.put("id", detail.orderId);
    values.put("isSelected", detail.isCheck ? 1 : 0);
    values.put("isDeleted", detail.isDelete ? 1 : 0);
    values.put("isNotSpending", detail.isNotSpending ? 1 : 0);
    values.put("isRefund", detail.isRefunding ? 1 : 0);
    values.put("isNotPaying", detail.isNotPaying() ? 1 : 0);
    values.put("json", detail.toJson());
    values.put("isOutPutCoupon", detail.notOutCodeFlag ? 1 : 0);
    values.put("token", this.token);
    return values;
  }

  @Override
  public void clearSelection()
  {
    synchronized (DataProvider.lock)
    {
      // Calling getSelectedDetails re-enters DataProvider.lock on the same thread. Java monitors
      // are reentrant, so this does not block.
      ArrayList details = getSelectedDetails();
      if ((details != null) && (details.size() > 0))
      {
        Iterator iterator = details.iterator();
        while (iterator.hasNext())
        {
          MyGroupCouponListDetail detail = (MyGroupCouponListDetail)iterator.next();
          // Only details with isCheck set are rewritten, each with its own update call matched on
          // token and order id.
          if (detail.isCheck)
          {
            detail.isCheck = false;
            update(toContentValues(detail), "token= ? AND id= ?", new String[] { this.token, detail.orderId });
          }
        }
      }
    }
  }

  @Override
  public CursorLoader createLoader()
  {
    synchronized (DataProvider.lock)
    {
      // The lock covers only building the loader. The query itself runs later, when the loader
      // starts loading.
      return new CursorLoader(getContext(), getContentUri(), null, "token= ?", new String[] { this.token }, "_id ASC");
    }
  }

  @Override
  public int deleteAll()
  {
    synchronized (DataProvider.lock)
    {
      // The null where clause removes every row in the table across all tokens, unlike the
      // token-scoped deleteByIds.
      return DataProvider.getDbHelper().getWritableDatabase().delete("noPayOrders", null, null);
    }
  }

  @Override
  public void deleteByIds(ArrayList<String> ids)
  {
    synchronized (DataProvider.lock)
    {
      // A null or empty list does nothing. Otherwise each id gets its own delete call, so three
      // ids mean three deletes.
      if ((ids != null) && (ids.size() > 0))
      {
        Iterator iterator = ids.iterator();
        while (iterator.hasNext())
          delete("token= ? AND id=?", new String[] { this.token, (String)iterator.next() });
      }
    }
  }

  @Override
  protected Uri getContentUri()
  {
    return DataProvider.noPayOrdersUri;
  }

  @Override
  public ArrayList<MyGroupCouponListDetail> getSelectedDetails()
  {
    synchronized (DataProvider.lock)
    {
      // A row counts as selected only when both isDeleted and isSelected equal "1" under this
      // token.
      Cursor cursor = query(null, "token= ? AND isDeleted= ? AND isSelected= ?", new String[] { this.token, "1", "1" }, null);
      ArrayList<MyGroupCouponListDetail> details = new ArrayList<MyGroupCouponListDetail>();
      // moveToFirst then the moveToNext loop visit each row once. With no matches the result is an
      // empty list, never null.
      if (cursor.moveToFirst())
      {
        details.add(MyGroupCouponListDetail.fromCursor(cursor));
        while (cursor.moveToNext())
          details.add(MyGroupCouponListDetail.fromCursor(cursor));
      }
      cursor.close();
      return details;
    }
  }

  @Override
  public ArrayList<String> getSelectedIds()
  {
    synchronized (DataProvider.lock)
    {
      Cursor cursor = query(null, "token= ? AND isDeleted= ? AND isSelected= ?", new String[] { this.token, "1", "1" }, null);
      ArrayList ids = new ArrayList();
      if (cursor.moveToFirst())
      {
        // A full detail is built from each row only to read its orderId.
        ids.add(MyGroupCouponListDetail.fromCursor(cursor).orderId);
        while (cursor.moveToNext())
          ids.add(MyGroupCouponListDetail.fromCursor(cursor).orderId);
      }
      cursor.close();
      return ids;
    }
  }

  @Override
  public String getSelectedIdsJoined()
  {
    synchronized (DataProvider.lock)
    {
      Cursor cursor = query(null, "token= ? AND isDeleted= ? AND isSelected= ?", new String[] { this.token, "1", "1" }, null);
      // The result is an empty string when nothing is selected. For example, selected ids "a", "b"
      // and "c" give "a,b,c" with no trailing comma.
      String ids = "";
      if (cursor.moveToFirst())
      {
        ids = MyGroupCouponListDetail.fromCursor(cursor).orderId;
        while (cursor.moveToNext())
          ids = ids + "," + MyGroupCouponListDetail.fromCursor(cursor).orderId;
      }
      cursor.close();
      return ids;
    }
  }

  @Override
  public int getSelectedCount()
  {
    // This uses the same filter as the other selected-row readers but runs without taking
    // DataProvider.lock.
    Cursor cursor = query(null, "token= ? AND isDeleted= ? AND isSelected= ?", new String[] { this.token, "1", "1" }, null);
    int count = cursor.getCount();
    cursor.close();
    return count;
  }

  @Override
  public void insertAll(List<MyGroupCouponListDetail> list)
  {
    ArrayList valuesList = new ArrayList();
    Iterator iterator = list.iterator();
    while (iterator.hasNext())
      valuesList.add(toContentValues((MyGroupCouponListDetail)iterator.next()));
    // No lock is taken here, unlike in the selection methods. Every row gets this helper's token
    // from toContentValues.
    bulkInsert((ContentValues[])valuesList.toArray(new ContentValues[valuesList.size()]));
  }

  // returns true only if a matching row was found and updated
  @Override
  public boolean setChecked(boolean isCheck, String orderId)
  {
    boolean updated = false;
    synchronized (DataProvider.lock)
    {
      // The row must also have isDeleted equal to "1". If no such row exists, nothing is written
      // and updated stays false.
      Cursor cursor = query(null, "token= ? AND id= ? AND isDeleted= ?", new String[] { this.token, orderId, "1" }, null);
      if (cursor.moveToFirst())
      {
        MyGroupCouponListDetail detail = MyGroupCouponListDetail.fromCursor(cursor);
        detail.isCheck = isCheck;
        // The row is rewritten from the re-serialized detail, so isSelected becomes 1 or 0 from
        // isCheck in the same update as the JSON.
        if (update(toContentValues(detail), "token= ? AND id= ?", new String[] { this.token, orderId }) != 0)
          updated = true;
      }
      // The cursor is closed on both paths, after any update has run.
      cursor.close();
      return updated;
    }
  }
}
