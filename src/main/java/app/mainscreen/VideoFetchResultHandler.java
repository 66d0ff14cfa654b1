/*
 * Receives the result of a video link fetch for the main screen. When the result is downloadable
 * and holds at least one link, the result goes to the fragment's showDownloadSheet. Otherwise the
 * shared progress dialog from ProgressDialogHolder is closed and the generic error toast is shown.
 * The str argument is not passed on; the sheet always gets empty strings for its last two
 * arguments.
 */
package app.mainscreen;

import android.app.Dialog;
import android.content.Context;

import dailymotion.scraper.VideoLinkFetcher;
import kotlin.jvm.internal.Intrinsics;
import dialogs.ProgressDialogHolder;
import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoApiData;

public final class VideoFetchResultHandler implements VideoLinkFetcher.VideoFoundListener {
    public final MainFragment fragment;

    public VideoFetchResultHandler(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override // dailymotion.scraper.VideoLinkFetcher.VideoFoundListener
    public final void onVideosFound(VideoApiData videoApiData, String str, boolean isDownloadable) {
        MainFragment fragment = this.fragment;
        // videoApiData must be non-null; a null value throws before any branch runs.
        Intrinsics.checkNotNullParameter(videoApiData, "videList");
        if (isDownloadable) {
            if (!videoApiData.getVideo_urls().isEmpty()) {
                // The success path returns early, so the toast at the end is reached only on
                // failure.
                fragment.showDownloadSheet(videoApiData, "", "");
                return;
            }
            // A downloadable result with an empty link list counts as a failure: the dialog is
            // closed and control falls through to the toast.
            try {
                Dialog dialog = ProgressDialogHolder.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            } catch (Exception ignored) {
            }
        } else {
            // A result that is not downloadable closes the dialog the same way, with null checked
            // and exceptions from dismiss swallowed.
            try {
                Dialog dialog = ProgressDialogHolder.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            } catch (Exception ignored) {
            }
        }
        // Both failure paths end here with the generic error message as a short toast;
        // requireContext throws if the fragment is detached.
        int resid = R.string.some_error_occured;
        Context context = fragment.requireContext();
        MainUtils.showToast(fragment, resid, context, 0);
    }
}
