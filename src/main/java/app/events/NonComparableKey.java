/*
 * Both equals and hashCode throw a NullPointerException whenever they are called.
 */
package app.events;

public final class NonComparableKey {
    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
