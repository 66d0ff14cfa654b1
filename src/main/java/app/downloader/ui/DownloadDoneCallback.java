package app.downloader.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback for when the interstitial closes after a permission-granted download. It does nothing,
 * and one shared instance is used.
 */
public final class DownloadDoneCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final DownloadDoneCallback INSTANCE = new DownloadDoneCallback();

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }

    public DownloadDoneCallback() {
        super(0);
    }
}
