package app.downloader.ui;

import common.VoidValue;
import functions.Callback0;
import runtime.LambdaBase;

/**
 * Callback for when the interstitial closes after a permission-granted download. It does nothing,
 * and one shared instance is used.
 */
public final class DownloadDoneCallback extends LambdaBase implements Callback0 {
    public static final DownloadDoneCallback INSTANCE = new DownloadDoneCallback();

    @Override
    public final Object invoke() {
        return VoidValue.INSTANCE;
    }

    public DownloadDoneCallback() {
        super(0);
    }
}
