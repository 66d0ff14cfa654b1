package app.downloader.ui;

import common.VoidValue;
import functions.Callback0;
import runtime.LambdaBase;

/**
 * No-op callback for a dismiss event. One shared instance is used.
 */
public final class DismissCallback extends LambdaBase implements Callback0 {
    public static final DismissCallback INSTANCE = new DismissCallback();

    @Override
    public final Object invoke() {
        return VoidValue.INSTANCE;
    }

    public DismissCallback() {
        super(0);
    }
}
