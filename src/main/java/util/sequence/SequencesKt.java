package util.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;

/** A specialized collection of {@link Sequence} utility methods. */
public class SequencesKt {

    /** Wraps an iterator in a {@link Sequence} that can be iterated only once. */
    public static final <T> Sequence<T> asSequence(final Iterator<? extends T> iterator) {
        // Every call returns the same iterator, so only the first traversal sees any elements.
        Sequence<T> sequence = new Sequence<T>() {
            @Override
            public final Iterator<T> iterator() {
                return (Iterator<T>) iterator;
            }
        };

        // The anonymous sequence fails this check, so it gets wrapped.
        return !(sequence instanceof ConstrainedOnceSequence) ? new ConstrainedOnceSequence<>(sequence) : sequence;
    }


/** Returns a sequence defined by a generator. */
    public static final <T> Sequence<T> generateSequence(final T seed, Function1<? super T, ? extends T> nextFunction) {
        final class SeedFunction extends kotlin.jvm.internal.Lambda<T> implements Function0<T> {
            public SeedFunction() {
                super(0);
            }

            @Override
            public final T invoke() {
                return seed;
            }
        }

        // A null seed gives the empty sequence. Otherwise the seed and nextFunction go to
        // GeneratorSequence.
        return seed == null ? EmptySequence.INSTANCE : new GeneratorSequence<>(new SeedFunction(), nextFunction);
    }

}
