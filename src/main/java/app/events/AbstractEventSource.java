/*
 * Provides a base for a media source that several listeners share. The first addListener fixes the
 * Looper and calls prepareInternal. Later listeners are enabled and, if a Timeline is already
 * stored, are handed it at once. updateSession stores a new Timeline and passes it to every
 * registered listener. enabledListeners tracks the active listeners: onEnabled fires when it goes
 * from empty to non-empty, and onDisabled when it goes back to empty. Removing the last listener
 * clears all state and calls releaseInternal, so a later addListener prepares again; media and DRM
 * event listeners sit in two separate dispatchers with their Handlers.
 */
package app.events;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

public abstract class AbstractEventSource implements EventSource {
    public final EventDispatcher eventDispatcher;
    public final DrmEventDispatcher drmEventDispatcher;
    /**
     * All registered listeners in add order; updateSession walks this list by index.
     */
    public final ArrayList<SourceListener> listeners;
    /**
     * Subset of listeners currently enabled; only its empty and non-empty transitions drive
     * onEnabled and onDisabled.
     */
    public final HashSet<SourceListener> enabledListeners;
    /**
     * Looper captured by the first addListener; null means unprepared, and every later addListener
     * must run on this same Looper.
     */
    public Looper looper;
    /**
     * Latest Timeline given to updateSession, replayed to listeners added later; cleared when the
     * last listener leaves.
     */
    public Timeline sessionManager;

    public AbstractEventSource() {
        this.listeners = new ArrayList(1);
        this.enabledListeners = new HashSet(1);
        this.eventDispatcher = new EventDispatcher();
        this.drmEventDispatcher = new DrmEventDispatcher();
    }

    @Override
    public final void removeListener(SourceListener listener) {
        this.listeners.remove(listener);
        // With the last listener gone, everything returns to the unprepared state before
        // releaseInternal, so the next addListener starts from scratch.
        if (this.listeners.isEmpty()) {
            this.looper = null;
            this.sessionManager = null;
            this.enabledListeners.clear();
            this.releaseInternal();
        } else {
            this.disableListener(listener);
        }

    }

    @Override
    public final void addListener(SourceListener listener, TransferListener prepareContext) {
        Looper current = Looper.myLooper();
        Looper existing = this.looper;
        boolean sameLooper;
        // Passes when nothing is prepared yet (looper null) or when called on the captured Looper;
        // a call from any other thread fails checkState.
        if (existing != null && existing != current) {
            sameLooper = false;
        } else {
            sameLooper = true;
        }

        Assertions.checkState(sameLooper);
        // Read before the add, so a listener joining after a Timeline exists gets it immediately.
        Timeline session = this.sessionManager;
        this.listeners.add(listener);
        // The first listener is enabled directly, without onEnabled, before prepareInternal. If
        // the source is prepared but has no Timeline yet, a new listener is only registered and
        // waits for updateSession.
        if (this.looper == null) {
            this.looper = current;
            this.enabledListeners.add(listener);
            this.prepareInternal(prepareContext);
        } else if (session != null) {
            this.enableListener(listener);
            listener.onSessionChanged(this, session);
        }

    }

    @Override
    public final void verifyState() {
    }

    @Override
    public final void checkPreparation() {
    }

    @Override
    public final void disableListener(SourceListener listener) {
        boolean wasEmpty = this.enabledListeners.isEmpty();
        this.enabledListeners.remove(listener);
        // onDisabled fires only on the non-empty to empty transition; removing a listener from an
        // already empty set does nothing.
        if (!wasEmpty && this.enabledListeners.isEmpty()) {
            this.onDisabled();
        }

    }

    @Override
    public final void enableListener(SourceListener listener) {
        // Enabling requires a prepared source, that is, a captured Looper.
        Objects.requireNonNull(this.looper);
        boolean wasEmpty = this.enabledListeners.isEmpty();
        this.enabledListeners.add(listener);
        // onEnabled runs only for the first enabled listener; re-adding one already present
        // triggers nothing.
        if (wasEmpty) {
            this.onEnabled();
        }

    }

    @Override
    public final void addEventListener(Handler handler, MediaSourceEventListener listener) {
        this.eventDispatcher.entries.add(new EventListenerEntry(handler, listener));
    }

    @Override
    public final void removeEventListener(MediaSourceEventListener listener) {
        EventDispatcher dispatcher = this.eventDispatcher;
        for (EventListenerEntry entry : dispatcher.entries) {
            if (entry.listener == listener) {
                dispatcher.entries.remove(entry);
            }
        }
    }

    public abstract void prepareInternal(TransferListener prepareContext);

    public final void updateSession(Timeline session) {
        this.sessionManager = session;
        ArrayList<SourceListener> current = this.listeners;
        int size = current.size();

        for (int i = 0; i < size; i++) {
            current.get(i).onSessionChanged(this, session);
        }

    }

    public abstract void releaseInternal();

    public void onEnabled() {
    }

    public void onDisabled() {
    }

    @Override
    public final void removeDrmListener(DrmSessionEventListener listener) {
        DrmEventDispatcher dispatcher = this.drmEventDispatcher;
        for (DrmListenerEntry entry : dispatcher.entries) {
            if (entry.listener == listener) {
                dispatcher.entries.remove(entry);
            }
        }
    }

    @Override
    public final void addDrmListener(Handler handler, DrmSessionEventListener listener) {
        this.drmEventDispatcher.entries.add(new DrmListenerEntry(handler, listener));
    }
}
