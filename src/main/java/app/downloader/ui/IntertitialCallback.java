package app.downloader.ui;

import common.VoidValue;
import functions.Callback0;
import runtime.LambdaBase;

/**
 * Callback for when the download interstitial finishes. It deliberately does nothing, and one
 * shared instance is used.
 */
public final class IntertitialCallback extends LambdaBase implements Callback0 {
    public static final IntertitialCallback INSTANCE = new IntertitialCallback();

    @Override
    public final Object invoke() {
        return VoidValue.INSTANCE;
    }

    public IntertitialCallback() {
        super(0);
    }
}
