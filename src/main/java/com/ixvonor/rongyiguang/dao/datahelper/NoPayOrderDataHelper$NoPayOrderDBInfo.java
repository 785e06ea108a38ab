/*
 * Declares the "noPayOrders" table: id, token, six flag columns and json, all TEXT. SQLite's TEXT
 * affinity stores the 0/1 integers written by NoPayOrderDataHelper as "0"/"1", which is what its
 * queries compare against.
 */
package com.ixvonor.rongyiguang.dao.datahelper;

import android.provider.BaseColumns;

import com.ixvonor.rongyiguang.dao.database.Column;
import com.ixvonor.rongyiguang.dao.database.SQLiteTable;

public final class NoPayOrderDataHelper$NoPayOrderDBInfo
  implements BaseColumns
{
  public static final SQLiteTable TABLE = new SQLiteTable("noPayOrders").addColumn("id", Column.DataType.TEXT).addColumn("token", Column.DataType.TEXT).addColumn("isSelected", Column.DataType.TEXT).addColumn("isDeleted", Column.DataType.TEXT).addColumn("isNotSpending", Column.DataType.TEXT).addColumn("isRefund", Column.DataType.TEXT).addColumn("isNotPaying", Column.DataType.TEXT).addColumn("isOutPutCoupon", Column.DataType.TEXT).addColumn("json", Column.DataType.TEXT);
}
