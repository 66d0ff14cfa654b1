package app.downloader.ui;

/**
 * Zero-argument function that always returns the same constant.
 */
public final class UnitProvider extends ke.f_2 implements je.a_2 {
    public static final UnitProvider INSTANCE = new UnitProvider();

    public UnitProvider() {
        super(0);
    }

    @Override
    public final Object a() {
        return ae.i_2.a;
    }
}
