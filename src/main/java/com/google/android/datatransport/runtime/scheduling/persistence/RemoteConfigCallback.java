/*
 * Adapter around one target object whose role depends on which interface method is called. It can
 * forward remote-config change flags to a RemoteConfigManager, record MAX_RETRIES_REACHED drops
 * per cursor row on an event store, forward a task's outcome to a TaskCompletionSource, or report
 * a captured playback state to player listeners. Each method casts the target to the type it
 * needs, so an instance works only through the entry point that matches the object it was built
 * with.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;

import com.google.firebase.perf.config.RemoteConfigManager;

import com.google.android.exoplayer2.util.ListenerSet;
import concurrent.ExecutorHolder;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import player.PlaybackInfo;
import com.google.android.exoplayer2.Player;
import source.SourceEvents;
import tasks.ChangeListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class RemoteConfigCallback implements SQLiteEventStore.Function, ListenerSet.Event, ChangeListener, SourceEvents.Listener, Continuation {
    /**
     * The type of target depends on the entry point: RemoteConfigManager, EventStore, TaskSource
     * or PlaybackInfo.
     */
    public final Object target;

    public RemoteConfigCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public void onChanged(Object obj) {
        // The changed value has to be a Boolean and is passed on unchanged with the captured
        // manager.
        RemoteConfigManager.onRemoteConfigChanged((RemoteConfigManager) this.target, (Boolean) obj);
    }

    @Override
    public Object apply(Object obj) {
        SQLiteEventStore store = (SQLiteEventStore) this.target;
        Cursor cursor = (Cursor) obj;
        Objects.requireNonNull(store);
        // Cursor columns are 0 = drop count and 1 = transport name; for example, a row (5, "t2")
        // records 5 drops for t2. An empty cursor records nothing.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String string = cursor.getString(1);
            store.recordLogEventDropped(count, LogEventDropped.Reason.MAX_RETRIES_REACHED, string);
        }
        return null;
    }

    @Override
    public Object then(Task task) {
        TaskCompletionSource source = (TaskCompletionSource) this.target;
        ExecutorService executorService = ExecutorHolder.EXECUTOR;
        // A success copies the result, even a null one. A failure needs a non-null exception;
        // otherwise requireNonNull throws and the source stays incomplete.
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
            return null;
        }
        Exception exception = task.getException();
        Objects.requireNonNull(exception);
        source.setException(exception);
        return null;
    }

    @Override
    public void invoke(Object obj) {
        // Reports the state stored in the captured PlaybackInfo, so every listener invoked with
        // this event sees the same value.
        PlaybackInfo playbackInfo = (PlaybackInfo) this.target;
        ((Player.Listener) obj).onPlaybackStateChanged(playbackInfo.playbackState);
    }
}
