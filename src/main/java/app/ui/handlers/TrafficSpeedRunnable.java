/*
 * Samples the device's total received bytes once a second, turns the change since the last sample
 * into a bytes-per-second figure, and publishes it as a string in the shared
 * ProgressFragment.speed field before reposting itself on speedHandler.
 */
package app.ui.handlers;

import android.net.TrafficStats;

import sdm.video.downloader.allvideodownloader.fragments.downlaodfrags.ProgressFragment;

public final class TrafficSpeedRunnable implements Runnable {
    public final ProgressFragment fragment;

    @Override
    public final void run() {
        long b = 0L;
        ProgressFragment progressFragment = fragment;

        long totalBytes = TrafficStats.getTotalRxBytes();
        long currentTime = System.currentTimeMillis();


        ProgressFragment speedFragment = progressFragment;
        long bytesDiff = totalBytes - speedFragment.previousBytes;
        long elapsedTime = currentTime - speedFragment.previousTime;


        // The new sample is stored before dividing, so the next run measures from now; for
        // example, 500000 more bytes over 2000 ms gives 250000, and a non-positive interval yields
        // 0.
        speedFragment.previousBytes = totalBytes;
        speedFragment.previousTime = currentTime;
        // Bytes per second since the previous sample
        long bytesPerSecond = elapsedTime > b ? bytesDiff * 1000 / elapsedTime : b;


        // Published as a plain decimal count, such as 250000, with no unit attached.
        String valueString = String.valueOf(bytesPerSecond);

        ProgressFragment.speed = valueString;


        ProgressFragment.speedHandler.postDelayed(this, 1000L);
    }


    public TrafficSpeedRunnable(final ProgressFragment fragment) {
        this.fragment = fragment;
    }

}
