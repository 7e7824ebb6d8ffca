/*
 * Writes every @Column field into ContentValues, inserting the row while it has no id and updating
 * the row with that Id after that. Unlike ActiveAndroid, which stores a referenced Model by its
 * id, a value that is not a boolean or a number is stored as its toString().
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;

import java.lang.reflect.Field;

/**
 * Stand-in for the ActiveAndroid library, which no registry serves (see README): a small working store on Android SQLite.
 * A row: save() inserts it the first time and updates it by its id after that.
 */
public abstract class Model {
    private Long id;

    public final Long getId() {
        return id;
    }

    public final Long save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : ActiveAndroid.columns(getClass())) {
                String name = field.getAnnotation(Column.class).name();
                Object value = field.get(this);
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value ? 1 : 0);
                } else if (value instanceof Number) {
                    values.put(name, value instanceof Float || value instanceof Double
                            ? (Double) ((Number) value).doubleValue() : (Long) ((Number) value).longValue());
                } else {
                    values.put(name, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String table = ActiveAndroid.tableName(getClass());
        if (id == null) {
            id = ActiveAndroid.database(getClass()).insert(table, null, values);
        } else {
            ActiveAndroid.database(getClass()).update(table, values, "Id = ?", new String[]{String.valueOf(id)});
        }
        return id;
    }

    void load(Cursor cursor) throws IllegalAccessException {
        id = cursor.getLong(cursor.getColumnIndex("Id"));
        for (Field field : ActiveAndroid.columns(getClass())) {
            int index = cursor.getColumnIndex(field.getAnnotation(Column.class).name());
            Class<?> t = field.getType();
            if (cursor.isNull(index)) {
                continue;
            } else if (t == String.class) {
                field.set(this, cursor.getString(index));
            } else if (t == boolean.class || t == Boolean.class) {
                field.set(this, cursor.getLong(index) != 0);
            } else if (t == int.class || t == Integer.class) {
                field.set(this, cursor.getInt(index));
            } else if (t == long.class || t == Long.class) {
                field.set(this, cursor.getLong(index));
            } else if (t == float.class || t == Float.class) {
                field.set(this, cursor.getFloat(index));
            } else if (t == double.class || t == Double.class) {
                field.set(this, cursor.getDouble(index));
            }
        }
    }
}
