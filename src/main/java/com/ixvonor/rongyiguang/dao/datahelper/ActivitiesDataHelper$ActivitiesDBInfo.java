/*
 * Declares the "activities" table: the seeded "_id" key plus TEXT columns id, category, token and
 * json, matching the keys ActivitiesDataHelper writes.
 */
package com.ixvonor.rongyiguang.dao.datahelper;

import android.provider.BaseColumns;

import com.ixvonor.rongyiguang.dao.database.Column;
import com.ixvonor.rongyiguang.dao.database.SQLiteTable;

public final class ActivitiesDataHelper$ActivitiesDBInfo
  implements BaseColumns
{
  public static final SQLiteTable TABLE = new SQLiteTable("activities").addColumn("id", Column.DataType.TEXT).addColumn("category", Column.DataType.TEXT).addColumn("token", Column.DataType.TEXT).addColumn("json", Column.DataType.TEXT);
}
