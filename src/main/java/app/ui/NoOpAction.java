package app.ui;

/**
 * Action that does nothing, shared through INSTANCE.
 */
public final class NoOpAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @java.lang.Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public NoOpAction() {
        super(0);
    }
}
