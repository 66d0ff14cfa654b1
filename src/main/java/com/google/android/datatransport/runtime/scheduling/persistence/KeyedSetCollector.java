/*
 * Holds one target object whose type depends on the entry point. apply groups cursor rows into
 * per-id sets of metadata entries in a target Map. then forwards a finished task's result or
 * exception to a target TaskCompletionSource. invoke ignores the target and shows the toast of
 * each ToastHelper it receives.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.google.android.exoplayer2.util.ListenerSet;
import concurrent.ExecutorHolder;
import helpers.ToastHelper;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.reflect.Constructor;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public final class KeyedSetCollector implements SQLiteEventStore.Function, ListenerSet.Event, Continuation {
    /**
     * Either a Map keyed by Long for apply or a TaskCompletionSource for then; each method casts
     * it, so a mismatched target fails with ClassCastException.
     */
    public final Object target;

    public KeyedSetCollector(Object obj) {
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        // Expects the columns as 0 = long id, 1 = key, 2 = value. Fills the caller's map in place
        // and returns null; sets already in the map are added to, not replaced.
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set set = (Set) map.get(Long.valueOf(id));
            // The first row for an id creates its set, and later rows with the same id reuse it;
            // for example, rows (7, a, x) and (7, b, y) both land in the set under 7.
            if (set == null) {
                set = new HashSet();
                map.put(Long.valueOf(id), set);
            }
            set.add(metadata(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource source = (TaskCompletionSource) this.target;
        ExecutorService executorService = ExecutorHolder.EXECUTOR;
        // A success copies the task's result, even a null one. A failure needs a non-null
        // exception; otherwise requireNonNull throws and the source is not completed.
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
    public final void invoke(Object obj) {
        ((ToastHelper) obj).showToast();
    }

    // SQLiteEventStore keeps its Metadata class private, so a row's key and value reach it by
    // reflection.
    private static Object metadata(String key, String value) {
        try {
            // The constructor is looked up on every row. Any reflective failure is rethrown
            // unchecked as IllegalStateException, which ends the cursor loop in apply.
            Constructor<?> constructor = Class.forName(SQLiteEventStore.class.getName() + "$Metadata")
                    .getDeclaredConstructor(String.class, String.class);
            // Required because the constructor is not public; without it, newInstance throws
            // IllegalAccessException.
            constructor.setAccessible(true);
            return constructor.newInstance(key, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
