package eventstore;

import android.database.sqlite.SQLiteDatabase;

/** Deletes the events stored before the cutoff time; returns how many were deleted. */
public final class ExpiredEventsCleanup {
    public final EventDatabase store;
    public final long cutoff;

    public ExpiredEventsCleanup(EventDatabase store, long cutoff) {
        this.store = store;
        this.cutoff = cutoff;
    }

    public Object apply(SQLiteDatabase database) {
        // Strictly less than: with cutoff 1000, a row at 999 is deleted and a row at 1000 kept.
        // Returns the boxed count.
        return database.delete("events", "timestamp_ms < ?", new String[] {String.valueOf(cutoff)});
    }
}
