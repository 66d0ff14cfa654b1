package app.ui;

/**
 * Action that does nothing, shared through INSTANCE.
 */
public final class EmptyAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @java.lang.Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public EmptyAction() {
        super(0);
    }
}
