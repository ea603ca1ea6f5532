package com.ixravel.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * A local table's DAO parts that clearing uses: its database and shared delete-all statement. Both
 * are null while the app keeps the table elsewhere (the cart, favourites and stores live in
 * AppPreferences), and deleteAll then has nothing to clear.
 */
public final class TableDao {
    public final RoomDatabase db;
    public final SharedSQLiteStatement deleteAllStatement;

    public TableDao(RoomDatabase db, SharedSQLiteStatement deleteAllStatement) {
        this.db = db;
        this.deleteAllStatement = deleteAllStatement;
    }

    public void deleteAll() {
        if (db == null) {
            return;
        }
        androidx.sqlite.db.SupportSQLiteStatement statement = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteAllStatement.release(statement);
        }
    }
}
