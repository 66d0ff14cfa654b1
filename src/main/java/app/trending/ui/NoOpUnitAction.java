package app.trending.ui;

/**
 * Same no-op as NoOpUnitCallback, used from the permission result path.
 */
public final class NoOpUnitAction extends ke.f_2 implements je.a_2 {
    public static final NoOpUnitAction INSTANCE = new NoOpUnitAction();

    public NoOpUnitAction() {
        super(0);
    }

    @Override
    public final Object a() { return ae.i_2.a; }
}
