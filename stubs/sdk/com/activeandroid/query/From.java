package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.Model;
import com.activeandroid.ActiveAndroid;

import java.util.List;

/** Stand-in for the ActiveAndroid library, which no registry serves (see README): a small working store on Android SQLite. The rows of one table, with an optional where clause whose values are bound as arguments. */
public class From<T extends Model> {
    private final Class<T> type;
    private String where;
    private String[] arguments;

    From(Class<T> type) {
        this.type = type;
    }

    public From<T> where(String clause, Object... args) {
        where = clause;
        arguments = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            arguments[i] = args[i] == null ? null : args[i].toString();
        }
        return this;
    }

    public List<T> execute() {
        return ActiveAndroid.query(type, where, arguments);
    }
}
