// Used by TypedHolder: takes one value.
package app.events;

public interface ValueConsumer {
    void accept(Object source);
}
