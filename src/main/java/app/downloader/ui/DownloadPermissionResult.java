package app.downloader.ui;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ads.InterstitialHelper;
import app.ui.ResourceUtils;
import common.VoidValue;
import app.billing2.AppFlags;
import downloads.FastDownloader;
import functions.Callback1;
import runtime.LambdaBase;
import runtime.ValueRef;
import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoApiData;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.DailymotionPlayerFragment;

/**
 * Runs after the storage permission request. It receives the grant result as a Boolean and repeats
 * the direct download path from DownloadClickListener when permission is granted.
 */
public final class DownloadPermissionResult extends LambdaBase implements Callback1 {
    public final DailymotionPlayerFragment fragment;
    public final String baseUrl;
    public final ValueRef<String> selectedUrl;
    public final ValueRef<String> selectedQuality;
    public final VideoApiData videoList;
    public final BottomSheetDialog dialog;

    @Override
    public final Object invoke(Object granted) {
        // The argument must be a non-null Boolean, or the unboxing throws.
        if ((Boolean) granted) {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.fast_downloading_started), 0)
                    .show();
            // The refs are read now, so a selection changed while the permission dialog was open
            // is used.
            FastDownloader.INSTANCE.downloadTrigger(fragment.requireContext(), baseUrl, selectedUrl.value,
                    selectedQuality.value, videoList);
            dialog.dismiss();
            // The interstitial is skipped when ads are disabled or the fragment has no activity.
            if (!AppFlags.isPremium) {
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    InterstitialHelper.INSTANCE.showAndLoadInterstitial(activity,
                            ResourceUtils.getLocalizedString(activity, R.string.download_intertitial,
                                    "activity.resources.getSt\u2026ing.download_intertitial)"),
                            DownloadDoneCallback.INSTANCE);
                }
            }
        } else {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.fast_downloading_started), 0)
                    .show();
            // On denial the sheet is still closed and no download is triggered.
            dialog.dismiss();
        }

        return VoidValue.INSTANCE;
    }

    public DownloadPermissionResult(DailymotionPlayerFragment fragment, String baseUrl, ValueRef<String> selectedUrl, ValueRef<String> selectedQuality, VideoApiData videoList, BottomSheetDialog dialog) {
        super(1);
        this.fragment = fragment;
        this.baseUrl = baseUrl;
        this.selectedUrl = selectedUrl;
        this.selectedQuality = selectedQuality;
        this.videoList = videoList;
        this.dialog = dialog;
    }
}
