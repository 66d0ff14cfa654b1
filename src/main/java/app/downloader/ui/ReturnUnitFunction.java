package app.downloader.ui;

/**
 * Zero-argument function object that always returns the shared unit value.
 */
public final class ReturnUnitFunction extends ke.f_2 implements je.a_2 {
    public static final ReturnUnitFunction INSTANCE = new ReturnUnitFunction();

    public ReturnUnitFunction() {
        super(0);
    }

    @Override
    public final Object a() {
        return ae.i_2.a;
    }
}
