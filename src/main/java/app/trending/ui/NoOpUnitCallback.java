/*
 * Shared do-nothing callback that returns Unit; DownloadClickListener passes it as the
 * interstitial ad's completion action.
 */
package app.trending.ui;

public final class NoOpUnitCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpUnitCallback INSTANCE = new NoOpUnitCallback();

    public NoOpUnitCallback() {
        super(0);
    }

    @Override
    public final Object invoke() { return kotlin.Unit.INSTANCE; }
}
