package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for LitePal (no registry serves it): a small SQLite ORM over one database file.
 * Table = the model's simple name in lower case; columns = its non-static, non-transient fields
 * (long id as INTEGER PRIMARY KEY AUTOINCREMENT; int, long, String, Date). Tables are created when a class is first used.
 */
public class LitePal {
    private static SQLiteOpenHelper helper;

    public static void initialize(Context context) {
        // The database name and version are fixed here and both callbacks do nothing, whereas
        // LitePal takes the name, version and mapped classes from litepal.xml.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "zten.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** conditions[0] is the where clause with ?, the rest its arguments */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static int delete(Class<?> modelClass, long id) {
        return db(modelClass).delete(table(modelClass), "id=?", new String[]{String.valueOf(id)});
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return db(modelClass).update(table(modelClass), values, "id=?", new String[]{String.valueOf(id)});
    }

    /** All rows ordered by id. */
    public static <T> List<T> findAll(Class<T> modelClass, boolean isEager) {
        // isEager is ignored, so associated models are never loaded; LitePal loads them when it is
        // true.
        return query(modelClass, null, null, "id");
    }

    /** Inserts, or replaces the row when id > 0, and writes the row id back. */
    public static boolean save(LitePalSupport model) {
        Class<?> cls = model.getClass();
        ContentValues values = new ContentValues();
        Field idField = null;
        try {
            for (Field f : fields(cls)) {
                Object v = f.get(model);
                if (f.getName().equals("id")) {
                    idField = f;
                    if (v == null || ((Number) v).longValue() <= 0) continue;
                }
                put(values, f.getName(), v);
            }
            long rowId = db(cls).replace(table(cls), null, values);
            if (rowId == -1) return false;
            if (idField != null) idField.set(model, rowId);
            return true;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    static <T> List<T> query(Class<T> cls, String where, String[] args, String orderBy) {
        List<T> list = new ArrayList<>();
        List<Field> fields = fields(cls);
        try (Cursor c = db(cls).query(table(cls), null, where, args, null, null, orderBy)) {
            while (c.moveToNext()) {
                T model = cls.getDeclaredConstructor().newInstance();
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (i >= 0 && !c.isNull(i)) f.set(model, read(c, i, f.getType()));
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    private static SQLiteDatabase db(Class<?> cls) {
        SQLiteDatabase db = helper.getWritableDatabase();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(cls))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields(cls)) {
            if (f.getName().equals("id")) continue;
            sql.append(", ").append(f.getName()).append(f.getType() == String.class ? " TEXT" : " INTEGER");
        }
        db.execSQL(sql.append(')').toString());
        return db;
    }

    private static String table(Class<?> cls) {
        return cls.getSimpleName().toLowerCase();
    }

    private static List<Field> fields(Class<?> cls) {
        List<Field> list = new ArrayList<>();
        for (Class<?> k = cls; k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || f.isSynthetic()) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static void put(ContentValues values, String key, Object v) {
        if (v == null) values.putNull(key);
        else if (v instanceof Date) values.put(key, ((Date) v).getTime());
        else if (v instanceof Number) values.put(key, ((Number) v).longValue());
        else values.put(key, v.toString());
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == int.class) return c.getInt(i);
        if (t == long.class) return c.getLong(i);
        if (t == Date.class) return new Date(c.getLong(i));
        return c.getString(i);
    }
}
