package com.activeandroid.query;

import com.activeandroid.Model;

/** Stand-in for the ActiveAndroid library, which no registry serves (see README): a small working store on Android SQLite. Starts a query: new Select().from(Type.class). */
public class Select {
    public <T extends Model> From<T> from(Class<T> type) {
        return new From<>(type);
    }
}
