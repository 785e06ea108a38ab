// Replacement for xUtils' DbUtils: stores plain objects in SQLite, one table per class (named as
// xUtils does), one column per field of a simple type; the field "id" or "_id", when there is one,
// is the key. All values go through parameters.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DbUtils {
    private final SQLiteDatabase db;
    private boolean allowTransaction;

    private DbUtils(SQLiteDatabase db) {
        this.db = db;
    }

    public static DbUtils create(Context context) {
        return create(context, "xUtils.db");
    }

    public static synchronized DbUtils create(Context context, String dbName) {
        // Every call opens a new DbUtils on the database, while xUtils hands back one cached
        // instance per database name.
        return new DbUtils(context.getApplicationContext().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
    }

    public DbUtils configAllowTransaction(boolean allowTransaction) {
        this.allowTransaction = allowTransaction;
        return this;
    }

    public void save(Object entity) throws DbException {
        insert(entity, SQLiteDatabase.CONFLICT_ABORT);
    }

    public void saveOrUpdate(Object entity) throws DbException {
        insert(entity, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        Class<?> type = selector.getEntityType();
        List<T> result = new ArrayList<>();
        try {
            // The table is created first, so a class never saved gives an empty list; xUtils'
            // findAll returns null when the table does not exist.
            createTable(type);
            try (Cursor cursor = db.query(quote(table(type)), null, null, null, null, null, null)) {
                while (cursor.moveToNext()) {
                    Object entity = type.getDeclaredConstructor().newInstance();
                    for (Field f : columns(type)) {
                        int i = cursor.getColumnIndex(f.getName());
                        if (i >= 0 && !cursor.isNull(i)) f.set(entity, read(cursor, i, f.getType()));
                    }
                    result.add((T) entity);
                }
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
        return result;
    }

    /** Deletes each entity's row: by its key, or by all its column values when it has no key. */
    public void deleteAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) return;
        if (allowTransaction) db.beginTransaction();
        try {
            for (Object entity : entities) {
                Class<?> type = entity.getClass();
                createTable(type);
                Field id = idField(type);
                StringBuilder where = new StringBuilder();
                List<String> args = new ArrayList<>();
                for (Field f : columns(type)) {
                    // A keyed entity is matched by its key alone, and a null key matches rows
                    // whose key is NULL; xUtils' deleteAll throws DbException for an entity whose
                    // id value is null.
                    if (id != null && !f.equals(id)) continue;
                    Object value = write(f.get(entity));
                    if (where.length() > 0) where.append(" AND ");
                    where.append(quote(f.getName())).append(value == null ? " IS NULL" : " = ?");
                    if (value != null) args.add(String.valueOf(value));
                }
                db.delete(quote(table(type)), where.toString(), args.toArray(new String[0]));
            }
            if (allowTransaction) db.setTransactionSuccessful();
        } catch (Exception e) {
            throw new DbException(e);
        } finally {
            if (allowTransaction) db.endTransaction();
        }
    }

    private void insert(Object entity, int conflict) throws DbException {
        Class<?> type = entity.getClass();
        try {
            createTable(type);
            Field id = idField(type);
            boolean autoId = id != null && isInteger(id.getType());
            ContentValues values = new ContentValues();
            for (Field f : columns(type)) {
                Object value = write(f.get(entity));
                if (f.equals(id) && autoId && (value == null || ((Number) value).longValue() == 0)) continue;
                put(values, f.getName(), value);
            }
            long rowId = db.insertWithOnConflict(quote(table(type)), null, values, conflict);
            if (rowId == -1) throw new IllegalStateException("insert into " + table(type) + " failed");
            if (autoId) {
                if (id.getType() == int.class || id.getType() == Integer.class) id.set(entity, (int) rowId);
                else id.set(entity, rowId);
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    private void createTable(Class<?> type) {
        Field id = idField(type);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table(type))).append(" (");
        String separator = "";
        for (Field f : columns(type)) {
            sql.append(separator).append(quote(f.getName())).append(' ').append(sqlType(f.getType()));
            if (f.equals(id)) sql.append(isInteger(f.getType()) ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            separator = ", ";
        }
        db.execSQL(sql.append(')').toString());
    }

    private static String table(Class<?> type) {
        return type.getName().replace('.', '_');
    }

    private static String quote(String name) {
        return '"' + name.replace("\"", "\"\"") + '"';
    }

    private static Field idField(Class<?> type) {
        for (Field f : columns(type)) {
            if (f.getName().equals("id") || f.getName().equals("_id")) return f;
        }
        return null;
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static boolean isInteger(Class<?> t) {
        return t == int.class || t == Integer.class || t == long.class || t == Long.class;
    }

    /**
     * Fields of any other type, byte[] among them, get no column and are never saved or loaded;
     * xUtils stores byte[] fields as BLOB columns.
     */
    private static String sqlType(Class<?> t) {
        if (isInteger(t) || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                || t == boolean.class || t == Boolean.class || t == Date.class) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        return null;
    }

    private static Object write(Object value) {
        if (value instanceof Boolean) return (Boolean) value ? 1 : 0;
        if (value instanceof Date) return ((Date) value).getTime();
        if (value instanceof Character) return value.toString();
        return value;
    }

    private static void put(ContentValues values, String key, Object value) {
        if (value == null) values.putNull(key);
        else if (value instanceof Number && !(value instanceof Float || value instanceof Double)) values.put(key, ((Number) value).longValue());
        else if (value instanceof Number) values.put(key, ((Number) value).doubleValue());
        else values.put(key, value.toString());
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == Date.class) return new Date(c.getLong(i));
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        if (t == char.class || t == Character.class) return c.getString(i).charAt(0);
        return c.getString(i);
    }
}
