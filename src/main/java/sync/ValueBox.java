// Used by ViewClickHandler: a box for one value, set under its own lock.
package sync;

public final class ValueBox {
    /**
     * Nothing here locks. The lock is the caller's to take around reads and writes.
     */
    public Object value;
}
