package app.ui;

/**
 * Action that does nothing, shared through INSTANCE.
 */
public final class NoOpAction extends ke.f_2 implements je.a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @java.lang.Override
    public final Object a() {
        return ae.i_2.a;
    }

    public NoOpAction() {
        super(0);
    }
}
