/*
 * Adapter around one target object that is used in three ways. As a store function, it records
 * dropped events for each cursor row. As a component factory, it returns the target unchanged. As
 * a listener event, it tells a player listener whether playback is running.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import player.PlaybackInfo;
import com.google.android.exoplayer2.Player;
import player.PlayerImpl;

import java.util.Objects;

/**
 * The type of target depends on the entry point: EventStore for transform, PlaybackInfo for
 * invoke, and any object for getValue.
 */
public final class RejectionRecorder implements SQLiteEventStore.Function, ListenerSet.Event, ComponentFactory {
    public final Object target;

    public RejectionRecorder(Object obj) {
        this.target = obj;
    }

    @Override
    public Object apply(Object obj) {
        // ExpiredEventsDeleter builds this with rows of (count, transport_name). Each row gives
        // one MESSAGE_TOO_OLD record; for example, (3, "t1") records 3 drops for t1, and an empty
        // cursor records nothing. The cast requires the target to be a SQLiteEventStore.
        SQLiteEventStore store = (SQLiteEventStore) this.target;
        Cursor cursor = (Cursor) obj;
        Objects.requireNonNull(store);
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String string = cursor.getString(1);
            store.recordLogEventDropped(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, string);
        }
        return null;
    }

    @Override
    public Object create(ComponentContainer container) {
        // Returns the same object captured at construction on every call, rather than building a
        // new one.
        return this.target;
    }

    @Override
    public void invoke(Object obj) {
        // The playing state comes from the PlaybackInfo captured when this event was built, not
        // from the player's current state.
        PlaybackInfo playbackInfo = (PlaybackInfo) this.target;
        ((Player.Listener) obj).onIsPlayingChanged(PlayerImpl.isPlaying(playbackInfo));
    }
}
