/*
 * No-argument Kotlin callback given to the interstitial helper after an immediate download; invoke
 * is empty and returns Unit.
 */
package app.downloader.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IntertitialCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final IntertitialCallback INSTANCE = new IntertitialCallback();

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }

    public IntertitialCallback() {
        super(0);
    }
}
