/*
 * A Kotlin no-argument function that only returns Unit. Its INSTANCE serves as the ad dismiss
 * callback in TabActionClickListener, where it adds no action.
 */
package app.mainscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitSupplierC extends Lambda implements Function0 {
    public static final UnitSupplierC INSTANCE = new UnitSupplierC();

    public UnitSupplierC() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
