/*
 * A shared predicate that returns true only when its argument is null. Used with
 * FilterNotSequence, which keeps the elements the predicate rejects, it would keep only the
 * non-null elements.
 */
package util.sequence;

import kotlin.jvm.functions.Function1;

public final class NullCheckPredicate extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final NullCheckPredicate INSTANCE = new NullCheckPredicate();

    public NullCheckPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        return it == null;
    }
}
