/*
 * Kotlin one-argument callback that receives the answer to the storage-write permission request
 * made by DownloadClickListener. When permission is granted, it repeats that listener's immediate
 * path: a toast, the download through DownloadingUtils, dismissing the sheet, and an interstitial
 * for non-premium users. When permission is refused, it shows a refusal toast and only dismisses
 * the sheet.
 */
package app.downloader.ui;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ads.InterstitialHelper;
import app.ui.ResourceUtils;
import kotlin.Unit;
import app.billing2.AppFlags;
import download.utils.DownloadingUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoApiData;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.DailymotionPlayerFragment;

public final class DownloadPermissionResult extends Lambda implements Function1 {
    public final DailymotionPlayerFragment fragment;
    public final String baseUrl;
    public final Ref.ObjectRef<String> selectedUrl;
    public final Ref.ObjectRef<String> selectedQuality;
    public final VideoApiData videoList;
    public final BottomSheetDialog dialog;

    @Override
    public final Object invoke(Object granted) {
        // The argument is unboxed from Boolean, so a null here throws NullPointerException.
        if ((Boolean) granted) {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.fast_downloading_started), 0)
                    .show();
            // The URL and quality are read now, after the permission dialog, so any change made to
            // the shared boxes in the meantime is what gets downloaded.
            DownloadingUtils.Companion.Downloadfile(fragment.requireContext(), baseUrl, selectedUrl.element,
                    selectedQuality.element, videoList);
            dialog.dismiss();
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
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.permiision_not_granted), 0)
                    .show();
            // The sheet is closed in both branches, so a refusal does not leave it open.
            dialog.dismiss();
        }

        // Unit is returned only to satisfy the Function1 contract.
        return Unit.INSTANCE;
    }

    public DownloadPermissionResult(DailymotionPlayerFragment fragment, String baseUrl, Ref.ObjectRef<String> selectedUrl, Ref.ObjectRef<String> selectedQuality, VideoApiData videoList, BottomSheetDialog dialog) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
        this.fragment = fragment;
        this.baseUrl = baseUrl;
        this.selectedUrl = selectedUrl;
        this.selectedQuality = selectedQuality;
        this.videoList = videoList;
        this.dialog = dialog;
    }
}
