// Used by TypedHolder: handles an event.
package app.events;

public interface EventReceiver {
    /**
     * Returns nothing. Any outcome goes back through the event's mutable code field.
     */
    void handle(EventData event);
}
