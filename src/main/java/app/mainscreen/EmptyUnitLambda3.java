/*
 * A singleton no-op Kotlin Function0 that only returns Unit, for APIs that take a completion
 * callback when nothing needs doing afterwards.
 */
package app.mainscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyUnitLambda3 extends Lambda implements Function0 {
    public static final EmptyUnitLambda3 INSTANCE = new EmptyUnitLambda3();

    public EmptyUnitLambda3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
