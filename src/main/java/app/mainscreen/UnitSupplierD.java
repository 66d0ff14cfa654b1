/*
 * A stateless Kotlin Function0 whose invoke returns Unit with no side effects, offered through a
 * static INSTANCE as an empty callback.
 */
package app.mainscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitSupplierD extends Lambda implements Function0 {
    public static final UnitSupplierD INSTANCE = new UnitSupplierD();

    public UnitSupplierD() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
