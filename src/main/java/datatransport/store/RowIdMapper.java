package datatransport.store;

import android.database.Cursor;

import metrics.TimeWindow;

public final class RowIdMapper implements EventStore.Function {
    public final long timestampMs;

    public RowIdMapper(long timestampMs) {
        this.timestampMs = timestampMs;
    }

    @Override
    public final Object transform(Object obj) {
        long timestampMs = this.timestampMs;
        Cursor cursor = (Cursor) obj;
        // Only the first row is read; its first column is the window start, and the stored
        // timestamp is the end.
        cursor.moveToNext();
        long start = cursor.getLong(0);
        return new TimeWindow(start, timestampMs);
    }
}
