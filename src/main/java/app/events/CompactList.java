// Used by TypedHolder: a fixed list of items with its count.
package app.events;

public final class CompactList {
    public final Object[] items;
    public final int count;

    /**
     * Keeps the passed array itself, so count is fixed at construction.
     */
    public CompactList(Object... items) {
        this.items = items;
        this.count = items.length;
    }

    public Object get(int index) {
        // Throws ArrayIndexOutOfBoundsException for any index outside 0 to count - 1.
        return this.items[index];
    }
}
