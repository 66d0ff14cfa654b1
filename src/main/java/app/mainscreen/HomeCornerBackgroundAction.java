/*
 * No-argument callback that sets the main screen's home layout background to the rounded-corner
 * drawable and returns Unit. It reads the fragment's binding each time it is invoked, so it needs
 * a live view binding.
 */
package app.mainscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import sdm.video.downloader.allvideodownloader.R;

public final class HomeCornerBackgroundAction extends Lambda<Unit> implements Function0<Unit> {
    public final MainFragment mainFragment;

    public HomeCornerBackgroundAction(MainFragment mainFragment) {
        super(0);
        this.mainFragment = mainFragment;
    }

    @Override
    public final Unit invoke() {
        this.mainFragment.getBinding().homeLayout.setBackgroundResource(R.drawable.round_home_corner_10);
        return Unit.INSTANCE;
    }
}
