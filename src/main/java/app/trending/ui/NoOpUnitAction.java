/*
 * Shared do-nothing callback that returns Unit; PermissionResultHandler passes it as the
 * interstitial ad's completion action.
 */
package app.trending.ui;

public final class NoOpUnitAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpUnitAction INSTANCE = new NoOpUnitAction();

    public NoOpUnitAction() {
        super(0);
    }

    @Override
    public final Object invoke() { return kotlin.Unit.INSTANCE; }
}
