package app.mainscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** A no-argument function that does nothing and returns Unit; passed as the interstitial dismiss callback. */
public final class UnitSupplierF extends Lambda implements Function0 {
    /**
     * One shared instance is enough, since the function holds no state.
     */
    public static final UnitSupplierF INSTANCE = new UnitSupplierF();

    public UnitSupplierF() {
        // 0 is the arity, matching Function0.
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
