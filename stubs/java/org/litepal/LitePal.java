/*
 * Stand-in for LitePal (not served): keeps objects of any class in Android's SQLite, one table per
 * class (named after it), one column per field of type String, a primitive or a boxed primitive
 * (static and transient fields are skipped; columns are added when a class gains fields). Rows come
 * back in the order they were saved. SQL takes its values as parameters.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static final List<Class<?>> TYPES = Arrays.asList(String.class, int.class, Integer.class, long.class,
            Long.class, short.class, Short.class, byte.class, Byte.class, boolean.class, Boolean.class, float.class,
            Float.class, double.class, Double.class, char.class, Character.class);
    private static Context sContext;
    private static SQLiteOpenHelper sHelper;
    private static final Set<String> sCheckedTables = new HashSet<>();

    private LitePal() {
    }

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    private static synchronized SQLiteDatabase db() {
        if (sHelper == null) {
            if (sContext == null) {
                throw new IllegalStateException("LitePal.initialize was not called");
            }
            // The database name and version are fixed here, and onUpgrade does nothing. LitePal
            // itself takes the name and version from litepal.xml and updates the tables when the
            // version rises.
            sHelper = new SQLiteOpenHelper(sContext, "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return sHelper.getWritableDatabase();
    }

    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Only the types in TYPES become columns, so java.util.Date fields are skipped,
                // although LitePal itself stores them.
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                        && TYPES.contains(field.getType())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }

    /** Creates the class's table, or adds the columns of fields it lacks. */
    private static synchronized void ensureTable(SQLiteDatabase db, Class<?> modelClass) {
        String table = table(modelClass);
        if (sCheckedTables.contains(table)) {
            return;
        }
        Set<String> columns = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null)) {
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        }
        List<Field> fields = fields(modelClass);
        if (columns.isEmpty()) {
            // Columns are created without types and no id column is added. LitePal gives each
            // column a type and adds an auto-increment id.
            StringBuilder sql = new StringBuilder("CREATE TABLE " + quote(table) + " (");
            for (int i = 0; i < fields.size(); i++) {
                sql.append(i > 0 ? ", " : "").append(quote(fields.get(i).getName()));
            }
            if (fields.isEmpty()) {
                sql.append("\"litepal_empty\"");
            }
            db.execSQL(sql.append(")").toString());
        } else {
            for (Field field : fields) {
                if (!columns.contains(field.getName())) {
                    db.execSQL("ALTER TABLE " + quote(table) + " ADD COLUMN " + quote(field.getName()));
                }
            }
        }
        sCheckedTables.add(table);
    }

    private static boolean insert(SQLiteDatabase db, Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(model.getClass())) {
                Object value = field.get(model);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(field.getName(), ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // Every call inserts a new row. LitePal's save instead updates the row of an object that
        // was saved before, and sets the object's id after an insert.
        return db.insert(quote(table(model.getClass())), null, values) != -1;
    }

    /** Stores every object of the collection, all or none. */
    public static <T> boolean saveAll(Collection<T> collection) {
        if (collection == null || collection.isEmpty()) {
            return true;
        }
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            for (T model : collection) {
                ensureTable(db, model.getClass());
                if (!insert(db, model)) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }

    /** Every stored object of the class, in the order they were saved. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        SQLiteDatabase db = db();
        ensureTable(db, modelClass);
        List<T> result = new ArrayList<>();
        List<Field> fields = fields(modelClass);
        try (Cursor cursor = db.rawQuery("SELECT * FROM " + quote(table(modelClass)) + " ORDER BY rowid", null)) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Field field : fields) {
                    int column = cursor.getColumnIndex(field.getName());
                    if (column >= 0 && !cursor.isNull(column)) {
                        field.set(model, read(cursor, column, field.getType()));
                    }
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    private static Object read(Cursor cursor, int column, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(column);
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(column);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(column);
        } else if (type == short.class || type == Short.class) {
            return cursor.getShort(column);
        } else if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getInt(column);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(column) != 0;
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(column);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(column);
        }
        String text = cursor.getString(column);
        return text.isEmpty() ? '\0' : text.charAt(0);
    }

    /** Removes every stored object of the class; returns how many rows went. */
    public static int deleteAll(Class<?> modelClass) {
        // No conditions are taken, so every row goes, whereas LitePal's deleteAll also accepts
        // where-conditions.
        SQLiteDatabase db = db();
        ensureTable(db, modelClass);
        return db.delete(quote(table(modelClass)), null, null);
    }
}
