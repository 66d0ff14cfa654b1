/*
 * Store function that, given a database, first reports how many events older than a cutoff each
 * transport has and then deletes those events, returning the deleted row count as an Integer.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.sqlite.SQLiteDatabase;

import java.util.Objects;

public final class ExpiredEventsDeleter implements SQLiteEventStore.Function {
    public final EventStore store;
    public final long timestampMs;

    public ExpiredEventsDeleter(EventStore store, long timestampMs) {
        this.store = store;
        this.timestampMs = timestampMs;
    }

    @Override
    public final Object apply(Object obj) {
        EventStore store = this.store;
        long timestampMs = this.timestampMs;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Objects.requireNonNull(store);
        String[] args = {String.valueOf(timestampMs)};
        // The count query has to run before the delete, because afterwards the expired rows are
        // gone; each (count, transport_name) row goes to RejectionRecorder.
        SQLiteEventStore.tryWithCursor(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args), new RejectionRecorder(store));
        // Uses the same cutoff as the count query and a strict comparison; for example, a cutoff
        // of 1000 removes a row at 999 but keeps one at 1000.
        return Integer.valueOf(database.delete("events", "timestamp_ms < ?", args));
    }
}
