// Missing piece of app/events/AbstractEventSource.java: one DRM event listener.
package app.events;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

public final class DrmListenerEntry {
    public final DrmSessionEventListener listener;

    public DrmListenerEntry(DrmSessionEventListener listener) {
        this.listener = listener;
    }
}
