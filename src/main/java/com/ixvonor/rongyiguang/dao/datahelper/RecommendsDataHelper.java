package com.ixvonor.rongyiguang.dao.datahelper;

import android.net.Uri;
import android.provider.BaseColumns;

import com.ixvonor.rongyiguang.dao.DataProvider;
import com.ixvonor.rongyiguang.dao.database.Column.DataType;
import com.ixvonor.rongyiguang.dao.database.SQLiteTable;

/**
 * Declares the recommends table and routes it to allRecommendsUri. It defines no reads or writes
 * of its own.
 */
public class RecommendsDataHelper extends BaseDataHelper {
    @Override
    protected Uri getContentUri() {
        return DataProvider.allRecommendsUri;
    }

    /**
     * Protected and passes null as the Context, so only subclasses or this package can construct
     * it.
     */
    protected RecommendsDataHelper() {
        super(null);
    }

    public static final class RecommendsDBInfo implements BaseColumns {
        public RecommendsDBInfo() {
        }

        public static final String COLUMN_NAME_ID = "id";
        public static final String COLUMN_NAME_CATEGORY = "category";
        public static final String COLUMN_NAME_JSON = "json";
        public static final String COLUMN_NAME_CITY = "city";
        public static final String COLUMN_NAME_TOKEN = "token";
        public static final String COLUMN_NAME_DATA_CATEGORY = "data_category";


        private static final String TABLE_NAME = "recommends";
        /**
         * Unlike the order and mall tables, id here is INTEGER. The rest are TEXT.
         */
        public static final SQLiteTable TABLE = new SQLiteTable(TABLE_NAME).addColumn(COLUMN_NAME_ID, DataType.INTEGER).addColumn(COLUMN_NAME_CATEGORY, DataType.TEXT).addColumn(COLUMN_NAME_TOKEN, DataType.TEXT).addColumn(COLUMN_NAME_CITY, DataType.TEXT).addColumn(COLUMN_NAME_JSON, DataType.TEXT).addColumn(COLUMN_NAME_DATA_CATEGORY, DataType.TEXT);


    }
}
