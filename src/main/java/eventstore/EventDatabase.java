package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import handlers.RowHandler;

/** SQLite store of pending transport events. */
public final class EventDatabase {
    public final SQLiteOpenHelper helper;
    public final Clock clock;
    public final StoreConfig config;

    public EventDatabase(SQLiteOpenHelper helper, Clock clock, StoreConfig config) {
        this.helper = helper;
        this.clock = clock;
        this.config = config;
    }

    public SQLiteDatabase getDatabase() {
        // SQLiteOpenHelper opens the database (creating or upgrading it if needed) on first call
        // and reuses it afterwards.
        return helper.getWritableDatabase();
    }

    /** Hands the cursor to the handler and closes it afterwards. */
    public static Object readCursor(Cursor cursor, RowHandler handler) {
        // The cursor is closed even when the handler throws.
        try {
            return handler.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Runs the cleanup in one transaction and returns its result. */
    public Object runInTransaction(ExpiredEventsCleanup cleanup) {
        SQLiteDatabase database = getDatabase();
        database.beginTransaction();
        try {
            Object result = cleanup.apply(database);
            // Reached only if apply returned; a throw skips it, so endTransaction rolls the
            // deletes back.
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}
