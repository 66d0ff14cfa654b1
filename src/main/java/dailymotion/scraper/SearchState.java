/*
 * Process-wide static state shared with TwitterTimeoutTimer: the listener, the timer, the found
 * and finished flags, the current URL and source, and two tokens. None of it is synchronized.
 */
package dailymotion.scraper;

import android.os.CountDownTimer;

import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoApiData;

public final class SearchState {
    public static VideoFoundListener videoFoundListener;
    public static CountDownTimer timeoutTimer;
    public static boolean timerFinished;
    public static boolean found;
    public static String currentUrl = "";
    public static String currentSource = "";
    public static String bearerToken;
    public static String guestToken;

    public interface VideoFoundListener {
        void onVideoResult(VideoApiData result, String message, boolean success);

        /**
         * Only forwards to onVideoResult, so implementers override that method alone.
         */
        default void videoFound(VideoApiData result, String message, boolean success) {
            onVideoResult(result, message, success);
        }
    }
}
