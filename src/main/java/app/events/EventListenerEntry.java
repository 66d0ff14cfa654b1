// Used by AbstractEventSource: one media event listener and the handler it is called on.
package app.events;

import android.os.Handler;

import com.google.android.exoplayer2.source.MediaSourceEventListener;

/**
 * The handler sets the thread the listener is called on. Both are fixed once the entry exists.
 */
public final class EventListenerEntry {
    public final Handler handler;
    public final MediaSourceEventListener listener;

    public EventListenerEntry(Handler handler, MediaSourceEventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
