/*
 * Builds a SQLite table definition in memory and runs the matching CREATE or DROP statement on a
 * database passed in by the caller. The constructor always adds an "_id" INTEGER column with a
 * primary-key constraint first. addColumn appends further columns in call order and returns the
 * same table so calls can be chained. create then writes the columns in that order.
 */
package com.ixvonor.rongyiguang.dao.database;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;

public class SQLiteTable
{
  /**
   * The list order is the column order in the CREATE statement, with "_id" always at index 0.
   */
  ArrayList<Column> columns = new ArrayList();
  String tableName;

  public SQLiteTable(String tableName)
  {
    this.tableName = tableName;
    this.columns.add(new Column("_id", Column.Constraint.PRIMARY_KEY, Column.DataType.INTEGER));
  }

  public SQLiteTable addColumn(String name, Column.DataType dataType)
  {
    this.columns.add(new Column(name, null, dataType));
    return this;
  }

  public void create(SQLiteDatabase database)
  {
    StringBuilder builder = new StringBuilder();
    builder.append("CREATE TABLE IF NOT EXISTS ").append(this.tableName).append("(");
    int columnCount = this.columns.size();
    int index = 0;

    Iterator iterator = this.columns.iterator();

    while(iterator.hasNext())
    {
      Column column = (Column)iterator.next();
      // For example, a table "t" with "_id" and a TEXT column "json" yields "CREATE TABLE IF NOT
      // EXISTS t(_id INTEGER <constraint>,json TEXT);".
      builder.append(column.getName()).append(String.format(" %s", column.getDataType().name()));
      Column.Constraint constraint = column.getConstraint();
      if (constraint != null)
        builder.append(String.format(" %s", constraint.toString()));
      // no comma after the last column
      if (index < columnCount - 1)
        builder.append(",");
      index++;
    }

    builder.append(");");
    database.execSQL(builder.toString());
  }

  public void drop(SQLiteDatabase database)
  {
    database.execSQL("DROP TABLE IF EXISTS " + this.tableName);
  }
}
