/*
 * Kotlin no-argument function object that does nothing and returns Unit; the shared INSTANCE
 * serves wherever a Function0 callback returning Unit is required.
 */
package app.ui.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitSupplier extends Lambda<Unit> implements Function0<Unit> {
    public static final UnitSupplier INSTANCE = new UnitSupplier();

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        return unit;
    }


    public UnitSupplier() {
        super(0);
    }
}
