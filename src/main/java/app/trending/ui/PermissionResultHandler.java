/*
 * Acts on the user's answer to the write-storage permission request made by DownloadClickListener.
 * A grant runs the same steps as an already-granted click: toast, download of the held URL and
 * quality, closing the sheet, and an interstitial ad for non-premium users. A denial shows a toast
 * and only closes the sheet.
 */
package app.trending.ui;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.ads.InterstitialHelper;

import app.ui.ResourceUtils;

import app.billing2.AppFlags;

import download.utils.DownloadingUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoApiData;

/**
 * One-argument function object that the permission flow invokes with a Boolean grant result.
 */
public final class PermissionResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final TrendingWatchFragment fragment;
    public final String baseUrl;
    public final kotlin.jvm.internal.Ref.ObjectRef<String> selectedUrl;
    public final kotlin.jvm.internal.Ref.ObjectRef<String> selectedQuality;
    public final VideoApiData videoList;
    public final BottomSheetDialog dialog;

    public PermissionResultHandler(TrendingWatchFragment fragment, String baseUrl, kotlin.jvm.internal.Ref.ObjectRef<String> selectedUrl,
                            kotlin.jvm.internal.Ref.ObjectRef<String> selectedQuality, VideoApiData videoList, BottomSheetDialog dialog) {
        super(1);
        this.fragment = fragment;
        this.baseUrl = baseUrl;
        this.selectedUrl = selectedUrl;
        this.selectedQuality = selectedQuality;
        this.videoList = videoList;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument is unboxed as a Boolean, so anything else passed in fails here; the caller
        // always gets Unit back.
        Invoke(((Boolean) o).booleanValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void Invoke(boolean isPermissionGranted) {
        if (isPermissionGranted) {
            Toast.makeText(fragment.requireContext(),
                    fragment.getString(R.string.fast_downloading_started), Toast.LENGTH_SHORT)
                    .show();
            // Holder elements are read now, so a quality chosen while the request was open is the
            // one downloaded.
            DownloadingUtils.Companion.Downloadfile(fragment.requireContext(), baseUrl, selectedUrl.element, selectedQuality.element, videoList);
            dialog.dismiss();

            if (!AppFlags.isPremium) {
                FragmentActivity activity = fragment.getActivity();
                // No ad is shown if the fragment has lost its activity by the time the answer
                // arrives.
                if (activity != null) {
                    InterstitialHelper interstitialHelperInstance = InterstitialHelper.INSTANCE;
                    FragmentActivity fragmentActivity = activity;
                    interstitialHelperInstance.showAndLoadAdInterstitial(fragmentActivity, ResourceUtils.getLocalizedString(activity, R.string.download_intertitial, "activity.resources.getSt\u2026ing.download_intertitial)"), NoOpUnitAction.INSTANCE);
                }
            }

        } else {
            // On denial nothing is downloaded and no ad is shown; the sheet still closes, so the
            // user must tap again to retry.
            Toast.makeText(fragment.requireContext(),
                    fragment.getString(R.string.permiision_not_granted), Toast.LENGTH_SHORT)
                    .show();

            dialog.dismiss();
        }
    }
}
