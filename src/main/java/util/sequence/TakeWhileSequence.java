/*
 * A lazy sequence that yields source elements until the first one failing the predicate, then
 * stops for good. Each iterator looks one element ahead through a three-state field shared by
 * hasNext and next.
 */
package util.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

/**
 * A wrapper for a {@link Sequence} that returns the elements of the source while
 * they match the {@code predicate}, stopping at the first one that does not.
 */
public final class TakeWhileSequence<T> implements Sequence<T> {
    public final Sequence<T> source;
    public final Function1<T, Boolean> predicate;

    public TakeWhileSequence(Sequence<? extends T> source, Function1<? super T, Boolean> predicate) {
        this.source = (Sequence<T>) source;
        this.predicate = (Function1<T, Boolean>) predicate;
    }

    @Override
    public final Iterator<T> iterator() {
        return new TakeWhileIterator(this);
    }

    public static final class TakeWhileIterator implements Iterator, KMappedMarker {
        public Object nextItem;
        /**
         * -1 means not yet computed, 0 means finished, and 1 means nextItem is ready to return.
         */
        public int state;
        public final Iterator sourceIterator;
        public final TakeWhileSequence outer;

        public TakeWhileIterator(TakeWhileSequence sequence) {
            this.outer = sequence;
            this.sourceIterator = sequence.source.iterator();
            this.state = -1;
        }

        /**
         * The element that fails the predicate is taken from the source and dropped. For example,
         * with source 1, 2, 5, 3 and "less than 4", the iterator yields 1 and 2; 5 is consumed and
         * 3 is never reached.
         */
        public final void computeNext() {
            if (sourceIterator.hasNext()) {
                Object o = sourceIterator.next();

                if (((Boolean) ((Function1) outer.predicate).invoke(o)).booleanValue()) {
                    this.state = 1;
                    nextItem = o;
                    return;
                }
            }
            // Once state is 0, hasNext and next never call computeNext again, so iteration stays
            // finished even if the source has more elements.
            this.state = 0;
        }

        @Override
        public final boolean hasNext() {
            if (this.state == -1) {
                computeNext();
            }
            // Calling hasNext repeatedly is harmless, because look-ahead runs only from state -1.
            return this.state == 1;
        }

        @Override
        public final Object next() {
            if (this.state == -1) {
                computeNext();
            }
            if (this.state == 0) {
                throw new NoSuchElementException();
            }

            Object obj = this.nextItem;
            this.nextItem = null;
            // Resetting to -1 makes the following call test the next source element against the
            // predicate.
            this.state = -1;
            return obj;
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

}
