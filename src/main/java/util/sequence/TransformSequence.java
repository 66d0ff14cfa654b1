/*
 * A lazy sequence that applies the transformer to each source element as it is requested. Nothing
 * is precomputed or cached, so each element is transformed once per next call.
 */
package util.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

/**
 * A wrapper for a {@link Sequence} that returns the elements of the underlying
 * sequence transformed by the {@code transformer}.
 */
public final class TransformSequence<T, R> implements Sequence<R> {
    public final Sequence<T> source;
    public final Function1<T, R> transformer;

    public TransformSequence(Sequence<? extends T> source, Function1<? super T, ? extends R> transformer) {
        this.source = (Sequence<T>) source;
        this.transformer = (Function1<T, R>) transformer;
    }

    @Override
    public final Iterator<R> iterator() {
        return new TransformIterator();
    }

    private final class TransformIterator implements Iterator<R>, KMappedMarker {

        /**
         * Taken when the iterator is created, so each iterator() call on the sequence gets its own
         * pass over the source.
         */
        public final Iterator<T> iterator = TransformSequence.this.source.iterator();

        @Override
        public final R next() {
            // The source decides whether elements remain; when it has none, its next throws before
            // the transformer runs.
            return TransformSequence.this.transformer.invoke(iterator.next());
        }

        @Override
        public final boolean hasNext() {
            // Transformation never drops elements, so this delegates directly to the source
            // iterator.
            return iterator.hasNext();
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
