/*
 * Adapts a Sequence to Iterable so it can be used in for-each loops. Each iterator() call
 * delegates to the wrapped sequence, so iterating twice works only if that sequence allows more
 * than one iteration.
 */
package util.sequence;

import java.util.Iterator;
import kotlin.sequences.Sequence;

/** An {@link Iterable} wrapper for a {@link Sequence}. */
public final class SequenceIterable implements Iterable<Object>, kotlin.jvm.internal.markers.KMappedMarker {
    public final Sequence sequence;

    public SequenceIterable(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public final Iterator<Object> iterator() {
        return sequence.iterator();
    }
}
