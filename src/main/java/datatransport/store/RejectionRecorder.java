package datatransport.store;

import android.database.Cursor;

import common.ListenerSet;
import components.Container;
import components.Factory;
import metrics.DroppedEvents;
import player.HistoryFragment2;
import player.PlayerEvents;
import player.PlayerImpl;

import java.util.Objects;

/**
 * The type of target depends on the entry point: EventStore for transform, HistoryFragment2 for
 * invoke, and any object for getValue.
 */
public final class RejectionRecorder implements EventStore.Function, ListenerSet.Event, Factory {
    public final Object target;

    public RejectionRecorder(Object obj) {
        this.target = obj;
    }

    @Override
    public Object transform(Object obj) {
        EventStore store = (EventStore) this.target;
        Cursor cursor = (Cursor) obj;
        Objects.requireNonNull(store);
        // Each row holds a per-transport count of events about to be deleted for age, and each
        // count is recorded as a drop.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String string = cursor.getString(1);
            store.recordDropped(count, DroppedEvents.Reason.MESSAGE_TOO_OLD, string);
        }
        return null;
    }

    @Override
    public Object getValue(Container container) {
        return this.target;
    }

    @Override
    public void invoke(Object obj) {
        HistoryFragment2 historyFragment2 = (HistoryFragment2) this.target;
        ((PlayerEvents.Listener) obj).onActiveChanged(PlayerImpl.isActive(historyFragment2));
    }
}
