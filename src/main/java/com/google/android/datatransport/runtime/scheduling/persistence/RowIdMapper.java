/*
 * Store function that turns a cursor holding a start time in column 0 of its first row into a
 * TimeWindow running from that start to the end time fixed at construction.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;

import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;

public final class RowIdMapper implements SQLiteEventStore.Function {
    public final long timestampMs;

    public RowIdMapper(long timestampMs) {
        this.timestampMs = timestampMs;
    }

    @Override
    public final Object apply(Object obj) {
        long timestampMs = this.timestampMs;
        Cursor cursor = (Cursor) obj;
        cursor.moveToNext();
        long start = cursor.getLong(0);
        // Example: a column value of 1000 with a timestampMs of 5000 gives the window from 1000 to
        // 5000.
        return TimeWindow.newBuilder().setStartMs(start).setEndMs(timestampMs).build();
    }
}
