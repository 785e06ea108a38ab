/*
 * Exposes the app's local SQLite tables to the rest of the app through content URIs under one
 * authority. Each URI path is turned into a match code by uriMatcher, and getTableName turns that
 * code into a table name, so query, insert, bulkInsert, delete and update all go through the same
 * lookup. All of those methods, and the static clearAllTables, hold the shared lock and use one
 * lazily created DBHelper. The write methods run in a transaction and then notify observers of the
 * same URI, which refreshes cursors that query registered on that URI. DBHelper builds the schema
 * on a fresh install and adds tables step by step on upgrade.
 */
package com.ixvonor.rongyiguang.dao;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.BaseColumns;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.dao.datahelper.ActivitiesDataHelper$ActivitiesDBInfo;
import com.ixvonor.rongyiguang.dao.datahelper.BrandCategoryDataHelper$BrandCategoryInfo;
import com.ixvonor.rongyiguang.dao.datahelper.CategoriesDataHelper$CategoriesDBInfo;
import com.ixvonor.rongyiguang.dao.datahelper.CouponsDataHelper$CouponsDBInfo;
import com.ixvonor.rongyiguang.dao.datahelper.DistrictsDataHelper$DistrictsDBInfo;
import com.ixvonor.rongyiguang.dao.datahelper.NoPayOrderDataHelper$NoPayOrderDBInfo;
import com.ixvonor.rongyiguang.dao.datahelper.NotSpendOrdersDataHelper.NotSpendOrdersDBInfo;
import com.ixvonor.rongyiguang.dao.datahelper.OrdersDataHelper.OrdersDBInfo;
import com.ixvonor.rongyiguang.dao.datahelper.GroupCouponsDataHelper.GroupCouponsDBInfo;
import com.ixvonor.rongyiguang.dao.datahelper.HomeClassifiesDataHelper.HomeClassifiesDBInfo;
import com.ixvonor.rongyiguang.dao.datahelper.PushSettingDataHelper.PushSettingsDBInfo;
import com.ixvonor.rongyiguang.dao.datahelper.RecommendsDataHelper.RecommendsDBInfo;
import com.ixvonor.rongyiguang.dao.datahelper.RefundOrdersDataHelper.RefundOrdersDBInfo;
import com.ixvonor.rongyiguang.dao.datahelper.ShopMallsDataHelper.ShopMallsDBInfo;
import com.ixvonor.rongyiguang.dao.datahelper.UserCommentsDataHelper.UserCommentsDBInfo;

public class DataProvider extends ContentProvider {

	/**
	 * Every URI here uses the authority and a single path segment that uriMatcher registers; a
	 * path not registered there makes getTableName and getType throw IllegalArgumentException.
	 */
	public final static Uri allRecommendsUri = Uri
			.parse("content://com.ixvonor.rongyiguang/allRecommends");

	public final static Uri allCouponsUri = Uri
			.parse("content://com.ixvonor.rongyiguang/allCoupons");

	public final static Uri allActivitiesUri = Uri
			.parse("content://com.ixvonor.rongyiguang/allActivities");

	public final static Uri allUserCommentsUri = Uri
			.parse("content://com.ixvonor.rongyiguang/allUserComments");

	public final static Uri allUserShopMallsUri = Uri
			.parse("content://com.ixvonor.rongyiguang/allUserShopMalls");

	public final static Uri allOrdersUri = Uri
			.parse("content://com.ixvonor.rongyiguang/allOrders");

	public final static Uri refundOrdersUri = Uri
			.parse("content://com.ixvonor.rongyiguang/refundOrders");

	public final static Uri notSpeedOrdersUri = Uri
			.parse("content://com.ixvonor.rongyiguang/notSpeedOrders");

	public final static Uri noPayOrdersUri = Uri
			.parse("content://com.ixvonor.rongyiguang/noPayOrders");

	public static final Uri allDistrictsUri = Uri
			.parse("content://com.ixvonor.rongyiguang/allDistricts");

	public static final Uri allCategoriesUri = Uri
			.parse("content://com.ixvonor.rongyiguang/allCategories");

	public static final Uri allBrandCategoryUri = Uri
			.parse("content://com.ixvonor.rongyiguang/allBrandCategory");

	public static final Uri ALL_HOME_CLASSIFIES_CONTENT_URI = Uri
			.parse("content://com.ixvonor.rongyiguang/allHomeClassifies");

	public static final Uri ALL_PUSH_SETTINGS_CONTENT_URI = Uri
			.parse("content://com.ixvonor.rongyiguang/allPushSettings");

	public static final Uri ALL_GROUP_COUPONS_CONTENT_URI = Uri
			.parse("content://com.ixvonor.rongyiguang/allGroupCoupons");

	/**
	 * Shared by every provider call and by clearAllTables; it is created on the first call to
	 * getDbHelper, not in onCreate.
	 */
	private static DBHelper dbHelper;

	public DataProvider() {
	}

	/**
	 * Builds the helper from the application context rather than the provider's own context, so
	 * static callers such as clearAllTables can reach the database without a provider instance.
	 */
	public static DBHelper getDbHelper() {
		if (dbHelper == null) {
			dbHelper = new DBHelper(AppApplication.getContext());
		}
		return dbHelper;
	}

	@Override
	public boolean onCreate() {
		// Opens nothing here; SQLiteOpenHelper opens the file, and runs DBHelper.onCreate or
		// onUpgrade, on the first getReadableDatabase or getWritableDatabase call.
		return true;
	}

	/**
	 * Serialises every read and write in this process, including clearAllTables, so a query never
	 * sees a transaction that is still open in another method.
	 */
	public final static Object lock = new Object();

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		synchronized (lock) {
			SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

			// Resolves the table before the database is opened, so an unknown URI fails with
			// IllegalArgumentException without touching the database.
			queryBuilder.setTables(getTableName(uri));

			SQLiteDatabase database = getDbHelper().getReadableDatabase();

			// Passes no GROUP BY or HAVING; with a null projection SQLiteQueryBuilder returns
			// every column of the table.
			Cursor cursor = queryBuilder.query(database, projection, selection,
					selectionArgs, null, null, sortOrder);

			// Ties the cursor to this exact URI, so the notifyChange calls in insert, bulkInsert,
			// delete and update on the same URI tell its observers to reload.
			cursor.setNotificationUri(getContext().getContentResolver(), uri);
			return cursor;
		}
	}

	/**
	 * Match codes returned by uriMatcher; each must differ from the others and from -1, which the
	 * matcher returns when no path matches.
	 */
	private static final int allRecommends = 0;
	private static final int allCoupons = 1;
	private static final int allActivities = 3;
	private static final int allUserComments = 4;
	private static final int allUserShopMalls = 5;

	private static final int allDistricts = 10;
	private static final int allCategories = 9;

	private static final int allOrders = 13;

	private static final int allBrandCategory = 14;

	private static final int refundOrders = 15;

	private static final int notSpeedOrders = 16;

	private static final int noPayOrders = 17;

	private static final int allHomeClassifies = 18;

	private static final int allPushSettings = 19;

	private static final int allGroupCoupons = 20;

	/**
	 * Maps a URI to its table through its match code; for example allOrdersUri matches code 13 and
	 * yields "allOrders". The last three cases take the name from the helpers' TABLE_NAME
	 * constants.
	 */
	private String getTableName(Uri uri) {
		// Never returned empty, because the default branch throws for any code without a case.
		String table = "";
		switch (uriMatcher.match(uri)) {
		case allActivities:
			table = "activities";
			break;
		case allRecommends:
			table = "recommends";
			break;
		case allCoupons:
			table = "coupons";
			break;
		case allUserComments:
			table = "comments";
			break;
		case allUserShopMalls:
			table = "shop_malls";
			break;
		case allOrders:
			table = "allOrders";
			break;
		case allDistricts:
			table = "districts";
			break;
		case allCategories:
			table = "categories";
			break;
		case allBrandCategory:
			table = "brand_category";
			break;
		case refundOrders:
			table = "refundOrders";
			break;
		case notSpeedOrders:
			table = "notSpeedOrders";
			break;
		case noPayOrders:
			table = "noPayOrders";
			break;
		case allHomeClassifies:
			table = HomeClassifiesDBInfo.TABLE_NAME;
			break;
		case allPushSettings:
			table = PushSettingsDBInfo.TABLE_NAME;
			break;
		case allGroupCoupons:
			table = GroupCouponsDBInfo.TABLE_NAME;
			break;
		default:
			throw new IllegalArgumentException("Unknown Uri" + uri);
		}
		return table;
	}

	/**
	 * The instance initializer registers every path when the class loads; the -1 given to the
	 * constructor is what match returns for an unregistered URI, which lands in the default
	 * branches.
	 */
	private static final UriMatcher uriMatcher = new UriMatcher(-1) {
		{
			addURI("com.ixvonor.rongyiguang", "allRecommends", allRecommends);
			addURI("com.ixvonor.rongyiguang", "allCoupons", allCoupons);
			addURI("com.ixvonor.rongyiguang", "allActivities", allActivities);
			addURI("com.ixvonor.rongyiguang", "allUserComments",
					allUserComments);
			addURI("com.ixvonor.rongyiguang", "allUserShopMalls",
					allUserShopMalls);
			addURI("com.ixvonor.rongyiguang", "allOrders", allOrders);
			addURI("com.ixvonor.rongyiguang", "allDistricts", allDistricts);
			addURI("com.ixvonor.rongyiguang", "allCategories", allCategories);
			addURI("com.ixvonor.rongyiguang", "allBrandCategory",
					allBrandCategory);

			addURI("com.ixvonor.rongyiguang", "refundOrders", refundOrders);
			addURI("com.ixvonor.rongyiguang", "notSpeedOrders", notSpeedOrders);
			addURI("com.ixvonor.rongyiguang", "noPayOrders", noPayOrders);
			addURI("com.ixvonor.rongyiguang", "allHomeClassifies", allHomeClassifies);
			addURI("com.ixvonor.rongyiguang", "allPushSettings", allPushSettings);
			addURI("com.ixvonor.rongyiguang", "allGroupCoupons", allGroupCoupons);
		}
	};

	/**
	 * Each registered URI names a whole table, so every type is a vnd.android.cursor.dir type; it
	 * covers the same codes as getTableName.
	 */
	@Override
	public String getType(Uri uri) {
		String matchType = "";
		switch (uriMatcher.match(uri)) {
		case allActivities:
			matchType = "vnd.android.cursor.dir/vnd.ixvonor.all.activities";
			break;
		case allRecommends:
			matchType = "vnd.android.cursor.dir/vnd.ixvonor.all.recommends";
			break;
		case allCoupons:
			matchType = "vnd.android.cursor.dir/vnd.ixvonor.all.coupons";
			break;
		case allUserComments:
			matchType = "vnd.android.cursor.dir/vnd.ixvonor.all.usercomments";
			break;
		case allUserShopMalls:
			matchType = "vnd.android.cursor.dir/vnd.ixvonor.all.shopmalls";
			break;
		case allOrders:
			matchType = "vnd.android.cursor.dir/vnd.ixvonor.all.orders";
			break;
		case allDistricts:
			matchType = "vnd.android.cursor.dir/vnd.ixvonor.all.districts";
			break;
		case allCategories:
			matchType = "vnd.android.cursor.dir/vnd.ixvonor.all.categories";
			break;
		case allBrandCategory:
			matchType = "vnd.android.cursor.dir/vnd.ixvonor.all.brandcategory";
			break;
		case refundOrders:
			matchType = "vnd.android.cursor.dir/vnd.ixvonor.refund.orders";
			break;
		case notSpeedOrders:
			matchType = "vnd.android.cursor.dir/vnd.ixvonor.motspeed.orders";
			break;
		case noPayOrders:
			matchType = "vnd.android.cursor.dir/vnd.ixvonor.nopay.orders";
			break;
		case allHomeClassifies:
			matchType = "vnd.android.cursor.dir/vnd.ixvonor.all.homeclassifies";
			break;
		case allPushSettings:
			matchType = "vnd.android.cursor.dir/vnd.ixvonor.all.pushsettings";
			break;
		case allGroupCoupons:
			matchType = "vnd.android.cursor.dir/vnd.ixvonor.all.groupcoupons";
			break;
		default:
			throw new IllegalArgumentException("Unknown Uri" + uri);
		}
		return matchType;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		synchronized (lock) {
			SQLiteDatabase database = getDbHelper().getWritableDatabase();
			// Stays 0 if the insert throws, and SQLiteDatabase.insert returns -1 on failure; both
			// fail the rowId > 0 test below and end in SQLException.
			long rowId = 0;
			database.beginTransaction();
			try {
				// An exception here is caught and printed, so setTransactionSuccessful is skipped
				// and endTransaction rolls the insert back.
				rowId = database.insert(getTableName(uri), null, values);
				database.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				database.endTransaction();
			}

			if (rowId > 0) {
				Uri rowUri = ContentUris.withAppendedId(uri, rowId);
				getContext().getContentResolver().notifyChange(uri, null);
				return rowUri;
			}
			throw new SQLException("Failed to insert row into " + uri);
		}
	}

	@Override
	public int bulkInsert(Uri uri, ContentValues[] values) {
		synchronized (lock) {
			SQLiteDatabase database = getDbHelper().getWritableDatabase();

			database.beginTransaction();
			try {
				for (ContentValues value : values) {
					// CONFLICT_IGNORE skips a row that breaks a constraint without failing the
					// batch; the method still returns values.length, so the count includes skipped
					// rows.
					database.insertWithOnConflict(getTableName(uri),
							BaseColumns._ID, value,
							SQLiteDatabase.CONFLICT_IGNORE);
				}
				database.setTransactionSuccessful();
				// This runs before the commit in finally, but observers that query block on the lock
				// until the commit has finished. An empty array commits nothing, still notifies,
				// and returns 0.
				getContext().getContentResolver().notifyChange(uri, null);
				return values.length;
			} catch (Exception e) {
				// Any exception, including an unknown URI thrown from getTableName inside the
				// loop, rolls back the whole batch and falls through to the SQLException below.
				e.printStackTrace();
			} finally {
				database.endTransaction();
			}

			throw new SQLException("Failed to insert row into " + uri);
		}
	}

	@Override
	public int delete(Uri uri, String where, String[] selectionArgs) {
		synchronized (lock) {
			SQLiteDatabase database = getDbHelper().getWritableDatabase();
			database.beginTransaction();
			int count;
			try {
				count = database.delete(getTableName(uri), where,
						selectionArgs);
				database.setTransactionSuccessful();
			} finally {
				// No catch here: an exception rolls back, skips the notification and propagates to
				// the caller.
				database.endTransaction();
			}
			// Notifies even when no row matched and count is 0.
			getContext().getContentResolver().notifyChange(uri, null);
			return count;
		}
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		synchronized (lock) {
			SQLiteDatabase database = getDbHelper().getWritableDatabase();
			database.beginTransaction();
			int count;
			try {
				count = database.update(getTableName(uri), values,
						selection, selectionArgs);
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}

			getContext().getContentResolver().notifyChange(uri, null);
			return count;
		}
	}

	/**
	 * Empties each listed table with its own delete, with no transaction and no notifyChange, so
	 * cursors that are already open are not told their data is gone.
	 */
	public static void clearAllTables() {
		synchronized (lock) {
			SQLiteDatabase database = getDbHelper().getWritableDatabase();

			database.delete("recommends", null, null);

			database.delete("coupons", null, null);

			database.delete("activities", null, null);

			database.delete("shop_malls", null, null);

			database.delete("allOrders", null, null);

			database.delete("refundOrders", null, null);

			database.delete("notSpeedOrders", null, null);

			database.delete("noPayOrders", null, null);

			database.delete("districts", null, null);

			database.delete("categories", null, null);

			database.delete("brand_category", null, null);

			database.delete(HomeClassifiesDBInfo.TABLE_NAME, null, null);

			database.delete(PushSettingsDBInfo.TABLE_NAME, null, null);

			database.delete(GroupCouponsDBInfo.TABLE_NAME, null, null);
		}
	}

	public static class DBHelper extends SQLiteOpenHelper {

		/**
		 * Reached through getDbHelper, which keeps one instance per process.
		 */
		DBHelper(Context context) {
			super(context, DB_NAME, null, DB_VERSION);
		}

		private static final String DB_NAME = "mall_life.db";
		/**
		 * Raising this number makes SQLiteOpenHelper call onUpgrade with the stored version on the
		 * next open.
		 */
		private final static int DB_VERSION = 5;

		/**
		 * Runs only when the database file is new and creates all fifteen tables at once; it has
		 * to produce the same schema that an old install reaches through onUpgrade.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {

			// 推荐数据
			RecommendsDBInfo.TABLE.create(db);
			// 优惠券数据
			CouponsDataHelper$CouponsDBInfo.TABLE.create(db);
			// 活动数据
			ActivitiesDataHelper$ActivitiesDBInfo.TABLE.create(db);
			// 用户评论数据
			UserCommentsDBInfo.TABLE.create(db);
			// 店铺数据
			ShopMallsDBInfo.TABLE.create(db);
			// 订单数据
			OrdersDBInfo.TABLE.create(db);
			// 一级分类栏目数据
			CategoriesDataHelper$CategoriesDBInfo.TABLE.create(db);
			// 商圈栏目数据
			DistrictsDataHelper$DistrictsDBInfo.TABLE.create(db);
			// 品牌一级分类栏目数据
			BrandCategoryDataHelper$BrandCategoryInfo.TABLE.create(db);
			// 退款中订单
			RefundOrdersDBInfo.TABLE.create(db);
			// 未消费订单
			NotSpendOrdersDBInfo.TABLE.create(db);
			// 未付款订单
			NoPayOrderDataHelper$NoPayOrderDBInfo.TABLE.create(db);
			// These three tables belong to version 5; older installs get them in the oldVersion ==
			// 4 step of onUpgrade.
			HomeClassifiesDBInfo.TABLE.create(db);
			PushSettingsDBInfo.TABLE.create(db);
			GroupCouponsDBInfo.TABLE.create(db);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

			// The steps are chained: each one sets oldVersion to the next, so an upgrade from 1
			// runs every block, and one from 2 runs all but the first. Dropping and recreating
			// recommends discards its cached rows.
			if (oldVersion == 1) {
				// Tables added in version 2; recommends is rebuilt so that it takes the version-2
				// definition.
				CategoriesDataHelper$CategoriesDBInfo.TABLE.create(db);
				DistrictsDataHelper$DistrictsDBInfo.TABLE.create(db);
				RecommendsDBInfo.TABLE.drop(db);
				RecommendsDBInfo.TABLE.create(db);
				oldVersion = 2;
			}

			if (oldVersion == 2) {
				// The orders table arrives in version 3.
				OrdersDBInfo.TABLE.create(db);
				oldVersion = 3;
			}

			if (oldVersion == 3) {
				// The brand category table and the three order-state tables arrive in version 4.
				BrandCategoryDataHelper$BrandCategoryInfo.TABLE.create(db);
				RefundOrdersDBInfo.TABLE.create(db);
				NotSpendOrdersDBInfo.TABLE.create(db);
				NoPayOrderDataHelper$NoPayOrderDBInfo.TABLE.create(db);
				oldVersion = 4;
			}

			// Last step in the chain, so it leaves oldVersion as it is; a later schema version
			// would add an oldVersion == 5 step after it in the same way.
			if (oldVersion == 4) {
				HomeClassifiesDBInfo.TABLE.create(db);
				PushSettingsDBInfo.TABLE.create(db);
				GroupCouponsDBInfo.TABLE.create(db);
			}

		}

	}
}
