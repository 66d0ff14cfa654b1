// Missing piece of app/events/ViewClickHandler.java: a box for one value, set under its own lock.
package sync;

public final class ValueBox {
    public Object value;
}
