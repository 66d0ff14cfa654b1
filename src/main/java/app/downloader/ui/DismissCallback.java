/*
 * A stateless no-argument Kotlin callback whose invoke does nothing but return Unit; one shared
 * INSTANCE serves every caller.
 */
package app.downloader.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final DismissCallback INSTANCE = new DismissCallback();

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }

    public DismissCallback() {
        super(0);
    }
}
