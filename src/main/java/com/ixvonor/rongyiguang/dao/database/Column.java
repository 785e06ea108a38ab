/*
 * Immutable description of a table column, holding its name, SQL data type and an optional
 * constraint whose toString gives the SQL keyword text.
 */
package com.ixvonor.rongyiguang.dao.database;

/**
 * One column of an SQLiteTable: its name, SQL type and optional constraint.
 */
public class Column {

    public enum DataType {
        TEXT, INTEGER
    }

    public enum Constraint {
        PRIMARY_KEY("PRIMARY KEY");

        private final String sql;

        Constraint(String sql) {
            this.sql = sql;
        }

        /**
         * Returns the SQL text rather than the enum name, so PRIMARY_KEY becomes "PRIMARY KEY"
         * when concatenated into a statement.
         */
        @Override
        public String toString() {
            return sql;
        }
    }

    private final String name;
    private final Constraint constraint;
    private final DataType dataType;

    public Column(String name, Constraint constraint, DataType dataType) {
        this.name = name;
        this.constraint = constraint;
        this.dataType = dataType;
    }

    public String getName() {
        return name;
    }

    public Constraint getConstraint() {
        return constraint;
    }

    public DataType getDataType() {
        return dataType;
    }
}
