/*
 * Declares the "brand_category" table: the seeded "_id" key plus TEXT columns id and json, with no
 * category or token column.
 */
package com.ixvonor.rongyiguang.dao.datahelper;

import android.provider.BaseColumns;

import com.ixvonor.rongyiguang.dao.database.Column;
import com.ixvonor.rongyiguang.dao.database.SQLiteTable;

public final class BrandCategoryDataHelper$BrandCategoryInfo
  implements BaseColumns
{
  public static final SQLiteTable TABLE = new SQLiteTable("brand_category").addColumn("id", Column.DataType.TEXT).addColumn("json", Column.DataType.TEXT);
}
