/*
 * Counts down ten seconds, ticking every second to log SearchState's flags, and sets timerFinished
 * when it ends. If SearchState.found is still false, it dismisses the shared progress dialog and
 * ignores any failure. It then passes a twitter error result with Request timeout and success
 * false to SearchState's listener, and a null listener raises an uninitialized-property exception.
 */
package dailymotion.scraper;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.util.Log;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import dialogs.ProgressDialogHolder;

import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoApiData;

public final class TwitterTimeoutTimer extends CountDownTimer {
    @Override
    public final void onFinish() {
        Log.i("dataFb", "onFinish: " + SearchState.timerFinished + "  " + SearchState.found);
        SearchState.timerFinished = true;
        if (!SearchState.found) {
            try {
                Dialog dialog = ProgressDialogHolder.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            } catch (Exception ignored) {
            }
            SearchState.VideoFoundListener listener = SearchState.videoFoundListener;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoFoundListener");
                throw null;
            }
            // Calls onVideoResult directly rather than the videoFound default method, which would
            // forward there anyway.
            listener.onVideoResult(new VideoApiData("error", "twitter", "twitter", ",", "", "", "", new ArrayList<>()), "Request timeout", false);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        Log.i("dataFb", "onTick: " + SearchState.timerFinished + ' ');
    }

    public TwitterTimeoutTimer() {
        super(10000L, 1000L);
    }
}
