/*
 * Runnable whose run does nothing; the shared instance can be posted or passed wherever a Runnable
 * is required.
 */
package app.ui.handlers;

import sdm.video.downloader.allvideodownloader.fragments.downlaodfrags.ProgressFragment;

public final class ProgressNoOpRunnable implements Runnable {
    public static final ProgressNoOpRunnable instance = new ProgressNoOpRunnable();

    @Override
    public final void run() {
    }


    public ProgressNoOpRunnable() {
    }

}
