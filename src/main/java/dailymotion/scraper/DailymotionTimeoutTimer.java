/*
 * Counts down 30 seconds, ticking each second to log VideoLinkFetcher's flags, and on finish marks
 * the fetch cancelled. If no video has been found by then, it dismisses the shared progress
 * dialog. It then sends VideoLinkFetcher's listener a dailymotion error result with the message
 * Request timeout and success false. That listener must have been set beforehand, or an
 * uninitialized-property exception is thrown.
 */
package dailymotion.scraper;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.util.Log;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import dialogs.ProgressDialogHolder;

import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoApiData;

public final class DailymotionTimeoutTimer extends CountDownTimer {
    @Override
    public final void onFinish() {
        Log.i("dataFb", "onFinish: " + VideoLinkFetcher.cancelled + "  " + VideoLinkFetcher.videoFound);
        VideoLinkFetcher.cancelled = true;
        if (!VideoLinkFetcher.videoFound) {
            try {
                Dialog dialog = ProgressDialogHolder.dialog;
                // Failures while dismissing are swallowed so the timeout is still reported.
                if (dialog != null) {
                    dialog.dismiss();
                }
            } catch (Exception ignored) {
            }
            VideoLinkFetcher.VideoFoundListener listener = VideoLinkFetcher.videoFoundListener;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoFoundListener");
                throw null;
            }
            listener.onVideosFound(new VideoApiData("error", "dailymotion", "dailymotion", ",", "", "", "", new ArrayList<>()), "Request timeout", false);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        Log.i("dataFb", "onTick: " + VideoLinkFetcher.cancelled + ' ');
    }

    public DailymotionTimeoutTimer() {
        super(30000L, 1000L);
    }
}
