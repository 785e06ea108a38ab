/*
 * Declares the "categories" table: the seeded "_id" key plus TEXT columns id, category and json,
 * filled from Filter objects by CategoriesDataHelper.
 */
package com.ixvonor.rongyiguang.dao.datahelper;

import android.provider.BaseColumns;

import com.ixvonor.rongyiguang.dao.database.Column;
import com.ixvonor.rongyiguang.dao.database.SQLiteTable;

public final class CategoriesDataHelper$CategoriesDBInfo
  implements BaseColumns
{
  public static final SQLiteTable TABLE = new SQLiteTable("categories").addColumn("id", Column.DataType.TEXT).addColumn("category", Column.DataType.TEXT).addColumn("json", Column.DataType.TEXT);
}
