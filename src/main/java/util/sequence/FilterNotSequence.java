/*
 * A lazy sequence that yields only the source elements for which the predicate returns false. Each
 * iterator pulls from its own source iterator. It uses a small state machine so hasNext can look
 * ahead one element without losing it.
 */
package util.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

/**
 * A wrapper for a {@link Sequence} that returns only the elements for which the
 * {@code predicate} returns {@code false}.
 */
public final class FilterNotSequence<T> implements Sequence<T> {
    public final Sequence<T> source;
    /**
     * Always false from the constructor: an element is kept only when the predicate's result
     * equals this value.
     */
    public final boolean matchValue;
    public final Function1<T, Boolean> predicate;

    public FilterNotSequence(Sequence source, Function1 predicate) {
        this.source = source;
        this.matchValue = false;
        this.predicate = predicate;
    }

    @Override
    public final Iterator<T> iterator() {
        return new FilterNotIterator(this);
    }

    public static final class FilterNotIterator implements Iterator, KMappedMarker {
        public Object nextItem;
        /**
         * -1 means the next element is not yet computed, 0 means the source is exhausted, and 1
         * means nextItem holds a kept element.
         */
        public int state;
        public final Iterator sourceIterator;
        public final FilterNotSequence outer;

        public FilterNotIterator(FilterNotSequence sequence) {
            this.outer = sequence;
            this.sourceIterator = sequence.source.iterator();
            this.state = -1;
        }

        /**
         * Skips elements until one gives the predicate result false. For example, with source 1,
         * 2, 3 and an "is odd" predicate, 1 is skipped and 2 is stored, and a later call skips 3
         * and reaches state 0.
         */
        public final void computeNext() {
            int i;
            while (true) {
                if (!sourceIterator.hasNext()) {
                    i = 0;
                    break;
                }

                Object o = sourceIterator.next();
                if (((Boolean) ((Function1) outer.predicate).invoke(o)).booleanValue() == outer.matchValue) {
                    nextItem = o;
                    i = 1;
                    break;
                }
            }
            state = i;
        }

        @Override
        public final boolean hasNext() {
            // Look-ahead happens only when state is -1, so repeated hasNext calls do not consume
            // extra source elements.
            if (state == -1) {
                computeNext();
            }
            return state == 1;
        }

        @Override
        public final Object next() {
            if (state == -1) {
                computeNext();
            }
            if (state == 0) {
                // Thrown once no element remains, matching the Iterator contract.
                throw new NoSuchElementException();
            }
            Object obj = nextItem;
            // Clearing the field drops the iterator's reference to the returned element.
            nextItem = null;
            // Resetting to -1 makes the next hasNext or next call pull a fresh element from the
            // source.
            state = -1;
            return obj;
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
