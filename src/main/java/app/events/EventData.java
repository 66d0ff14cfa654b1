// Used by TypedHolder: the event a receiver handles, with the code it sets.
package app.events;

public final class EventData {
    /**
     * Mutable, so a receiver reports its outcome by setting code in place.
     */
    public int code;
}
