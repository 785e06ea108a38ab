/*
 * Declares the "coupons" table: the seeded "_id" key, TEXT columns id, category, token and json,
 * and an INTEGER type column derived from each coupon.
 */
package com.ixvonor.rongyiguang.dao.datahelper;

import android.provider.BaseColumns;

import com.ixvonor.rongyiguang.dao.database.Column;
import com.ixvonor.rongyiguang.dao.database.SQLiteTable;

public final class CouponsDataHelper$CouponsDBInfo
  implements BaseColumns
{
  public static final SQLiteTable TABLE = new SQLiteTable("coupons").addColumn("id", Column.DataType.TEXT).addColumn("type", Column.DataType.INTEGER).addColumn("category", Column.DataType.TEXT).addColumn("token", Column.DataType.TEXT).addColumn("json", Column.DataType.TEXT);
}
