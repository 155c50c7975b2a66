package handlers;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import collect.Accumulator;
import eventstore.EventDatabase;
import metrics.DroppedEventsReport;

/**
 * Reads the rows of log_event_dropped (log source, reason, count) into a map of log source to its
 * dropped-event entries, and returns them as a report.
 */
public final class RowHandler {
    public final EventDatabase store;
    public final HashMap<Object, Object> map;
    public final Accumulator accumulator;
    public final int kind;

    public RowHandler(EventDatabase store, HashMap<Object, Object> map, Accumulator accumulator, int kind) {
        this.store = store;
        this.map = map;
        this.accumulator = accumulator;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    public Object apply(Cursor cursor) {
        // Starts from the cursor's current position, normally before the first row, and reads to
        // the end.
        while (cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            // The map is the caller's and is filled in place; rows sharing a log source add to one
            // list.
            List<Object> entries = (List<Object>) map.get(logSource);
            if (entries == null) {
                entries = new ArrayList<>();
                map.put(logSource, entries);
            }
            // Column 1 is read as the reason and column 2 as the count, so the query must select
            // them in that order.
            Object[] entry = {cursor.getInt(1), cursor.getLong(2)};
            entries.add(entry);
            // The accumulator receives the same array the map holds, not a copy.
            accumulator.add(entry);
        }
        return new DroppedEventsReport(map);
    }
}
