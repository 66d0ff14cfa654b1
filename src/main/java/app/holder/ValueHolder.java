// Used by ConnectionLease: a holder of one shared value.
package app.holder;

public final class ValueHolder {
    /**
     * Mutable, so every code sharing this holder sees a replaced value.
     */
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
