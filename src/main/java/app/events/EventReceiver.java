// Missing piece of app/events/TypedHolder.java: handles an event.
package app.events;

public interface EventReceiver {
    void handle(EventData event);
}
