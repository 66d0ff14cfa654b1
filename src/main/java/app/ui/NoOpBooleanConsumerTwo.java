/*
 * A shared one-argument Kotlin function that unboxes its Boolean argument, ignores it and returns
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpBooleanConsumerTwo extends Lambda implements Function1 {
    public static final NoOpBooleanConsumerTwo INSTANCE = new NoOpBooleanConsumerTwo();

    public NoOpBooleanConsumerTwo() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        ((Boolean) p1).booleanValue();
        return Unit.INSTANCE;
    }
}
