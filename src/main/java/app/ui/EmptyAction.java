/*
 * Zero-argument function whose invoke has no effect and returns Unit; INSTANCE is one shared copy.
 */
package app.ui;

public final class EmptyAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @java.lang.Override
    public final kotlin.Unit invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public EmptyAction() {
        super(0);
    }
}
