package util.sequence;

import java.util.Iterator;
import kotlin.sequences.Sequence;

/** An empty {@link Sequence} object. */
public final class EmptySequence implements Sequence {
    /**
     * One shared instance is enough because the class holds no state.
     */
    public static final EmptySequence INSTANCE = new EmptySequence();

    /** Returns an empty iterator. */
    @Override
    public final Iterator iterator() {
        return kotlin.collections.EmptyIterator.INSTANCE;
    }
}
