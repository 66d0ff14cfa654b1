// Used by AbstractEventSource: one DRM event listener and the handler it is called on.
package app.events;

import android.os.Handler;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

/**
 * The handler sets the thread the listener is called on. Both are fixed once the entry exists.
 */
public final class DrmListenerEntry {
    public final Handler handler;
    public final DrmSessionEventListener listener;

    public DrmListenerEntry(Handler handler, DrmSessionEventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
