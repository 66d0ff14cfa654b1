/*
 * Swallows long presses: the shared instance returns true, so the view treats each long click as
 * handled and takes no further action.
 */
package app.ui.handlers;

import android.view.View;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HomeFragment;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    public static final ConsumeLongClickListener INSTANCE = new ConsumeLongClickListener();

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }


    public ConsumeLongClickListener() {
    }

}
