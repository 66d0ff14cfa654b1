/*
 * Shared no-op Function0 that always returns Unit, for callers that need a callback and have
 * nothing to run.
 */
package app.mainscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReturnUnitLambda extends Lambda implements Function0 {
    /**
     * One shared instance, since the function has no state.
     */
    public static final ReturnUnitLambda INSTANCE = new ReturnUnitLambda();

    public ReturnUnitLambda() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
