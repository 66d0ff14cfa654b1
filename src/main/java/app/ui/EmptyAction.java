package app.ui;

/**
 * Action that does nothing, shared through INSTANCE.
 */
public final class EmptyAction extends ke.f_2 implements je.a_2 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @java.lang.Override
    public final Object a() {
        return ae.i_2.a;
    }

    public EmptyAction() {
        super(0);
    }
}
