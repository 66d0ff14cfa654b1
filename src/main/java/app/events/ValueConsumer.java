// Missing piece of app/events/TypedHolder.java: takes one value.
package app.events;

public interface ValueConsumer {
    void accept(Object source);
}
