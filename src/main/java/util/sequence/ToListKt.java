package util.sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.sequences.Sequence;

/** A specialized collection of {@link Sequence} utility methods. */
public class ToListKt {

    /** Creates a {@link List} from a {@link Sequence}. */
    public static final <T> List<T> toList(Sequence<? extends T> sequence) {
        // Always a new ArrayList, which is empty for an empty sequence. The sequence is traversed
        // once and must be finite.
        List<T> destination = new ArrayList<>();

        Iterator<? extends T> iterator = sequence.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            destination.add((T) item);
        }

        return destination;
    }
}
