// Used by AbstractEventSource: the DRM event listeners.
package app.events;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each entry pairs a listener with its handler. A walk over the list sees a snapshot, unaffected
 * by later adds.
 */
public final class DrmEventDispatcher {
    // Copy on write, so an entry can be removed while the list is walked.
    public final CopyOnWriteArrayList<DrmListenerEntry> entries = new CopyOnWriteArrayList<>();
}
