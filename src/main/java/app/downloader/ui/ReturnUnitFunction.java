/*
 * Zero-argument Kotlin function that does nothing and returns Unit. INSTANCE lets callers share
 * one object instead of allocating a new one.
 */
package app.downloader.ui;

public final class ReturnUnitFunction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public static final ReturnUnitFunction INSTANCE = new ReturnUnitFunction();

    public ReturnUnitFunction() {
        super(0);
    }

    @Override
    public final kotlin.Unit invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
