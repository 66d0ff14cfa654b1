package app.trending.ui;

/**
 * Zero-argument callback that returns Unit; passed when nothing should happen after the
 * interstitial.
 */
public final class NoOpUnitCallback extends ke.f_2 implements je.a_2 {
    public static final NoOpUnitCallback INSTANCE = new NoOpUnitCallback();

    public NoOpUnitCallback() {
        super(0);
    }

    @Override
    public final Object a() { return ae.i_2.a; }
}
