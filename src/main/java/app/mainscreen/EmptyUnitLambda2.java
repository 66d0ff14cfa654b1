/*
 * A shared, stateless no-argument Kotlin function returning Unit, used where a callback is
 * required, such as after an interstitial in FeedbackClickListener.
 */
package app.mainscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyUnitLambda2 extends Lambda implements Function0 {
    public static final EmptyUnitLambda2 INSTANCE = new EmptyUnitLambda2();

    public EmptyUnitLambda2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
