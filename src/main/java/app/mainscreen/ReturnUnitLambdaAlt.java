/*
 * Shared no-op Function0 returning Unit. It serves as the after-ad callback in
 * PermissionResultHandler.
 */
package app.mainscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReturnUnitLambdaAlt extends Lambda implements Function0 {
    /**
     * Stateless, so one static instance is reused by every caller.
     */
    public static final ReturnUnitLambdaAlt INSTANCE = new ReturnUnitLambdaAlt();

    public ReturnUnitLambdaAlt() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
