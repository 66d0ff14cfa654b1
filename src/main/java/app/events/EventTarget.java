// Used by TypedHolder: receives an event posted to a handler, with the time it was posted.
package app.events;

public interface EventTarget {
    /**
     * postedAt is the time the event was posted, not the time it is handled.
     */
    void onEvent(Object event, long postedAt);
}
