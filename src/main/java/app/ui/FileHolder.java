/*
 * A no-argument Kotlin function that opens the video player for one downloaded file. When invoked,
 * it logs an event, stores the file and a zero position in VideoPlayerFragment's static fields,
 * and then navigates to the player.
 */
package app.ui;

import java.io.File;

import kotlin.Unit;
import sdm.video.downloader.allvideodownloader.fragments.downlaodfrags.DownloadedFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.VideoPlayerFragment;

public final class FileHolder extends Lambda<Unit> implements Function0<Unit> {
    public final DownloadedAdapter owner;
    public final File file;

    public FileHolder(DownloadedAdapter owner, File file) {
        super(0);
        this.owner = owner;
        this.file = file;
    }

    @Override
    public final Unit invoke() {
        DownloadedFragment fragment = owner.fragment;
        try {
            fragment.logEvent("Play_downloaded_video");
        } catch (Exception e) {
        }
        // These statics are set before navigate so the player finds the chosen file and playback
        // starts from position 0.
        VideoPlayerFragment.currentFile = file;
        VideoPlayerFragment.savedPosition = 0;
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                .navigate(R.id.action_homeFragment_to_videoPlayerFragment, null,
                null);
        return Unit.INSTANCE;
    }
}
