/*
 * A stateless Kotlin Function0 that returns Unit and has no effect, shared through its static
 * INSTANCE for use as an empty callback.
 */
package app.mainscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitSupplierG extends Lambda implements Function0 {
    public static final UnitSupplierG INSTANCE = new UnitSupplierG();

    public UnitSupplierG() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
