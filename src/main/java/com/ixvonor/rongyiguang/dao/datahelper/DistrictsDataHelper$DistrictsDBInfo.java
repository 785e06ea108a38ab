/*
 * Declares the "districts" table: the seeded "_id" key plus TEXT columns id, category, city and
 * json, so cached zones are kept per city.
 */
package com.ixvonor.rongyiguang.dao.datahelper;

import android.provider.BaseColumns;

import com.ixvonor.rongyiguang.dao.database.Column;
import com.ixvonor.rongyiguang.dao.database.SQLiteTable;

public final class DistrictsDataHelper$DistrictsDBInfo
  implements BaseColumns
{
  public static final SQLiteTable TABLE = new SQLiteTable("districts").addColumn("id", Column.DataType.TEXT).addColumn("category", Column.DataType.TEXT).addColumn("city", Column.DataType.TEXT).addColumn("json", Column.DataType.TEXT);
}
