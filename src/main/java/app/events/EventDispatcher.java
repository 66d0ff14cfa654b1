// Used by AbstractEventSource: the media event listeners with their handlers.
package app.events;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each entry pairs a listener with its handler. A walk over the list sees a snapshot, unaffected
 * by later adds.
 */
public final class EventDispatcher {
    // Copy on write, so an entry can be removed while the list is walked.
    public final CopyOnWriteArrayList<EventListenerEntry> entries = new CopyOnWriteArrayList<>();
}
