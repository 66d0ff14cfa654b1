/*
 * Starts a video download when the download button in the quality bottom sheet is tapped. If
 * write-storage permission is already granted, it shows a toast, hands the chosen URL and quality
 * to DownloadingUtils, closes the sheet and, for non-premium users, shows an interstitial ad.
 * Otherwise it asks for the permission and passes a PermissionResultHandler holding the same
 * values, which repeats those steps once the user answers.
 */
package app.trending.ui;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import download.utils.DownloadingUtils;

import app.ads.InterstitialHelper;

import app.ui.ResourceUtils;

import app.billing2.AppFlags;

import app.gallery.PermissionResultFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.nabinbhandari.android.permissions.Permissions;

import kotlin.jvm.internal.Intrinsics;

import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoApiData;

/**
 * Click handler for the download button; it holds everything the download needs so onClick can run
 * without looking anything up.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final TrendingWatchFragment fragment;
    /**
     * Mutable holders read only at click time, so whatever quality and URL another listener last
     * stored in them are the ones downloaded.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef selectedUrl;
    public final kotlin.jvm.internal.Ref.ObjectRef selectedQuality;
    public final String baseUrl;
    public final VideoApiData videoList;
    public final BottomSheetDialog dialog;

    public DownloadClickListener(TrendingWatchFragment fragment, String baseUrl, kotlin.jvm.internal.Ref.ObjectRef selectedUrl, kotlin.jvm.internal.Ref.ObjectRef selectedQuality, VideoApiData videoList, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.baseUrl = baseUrl;
        this.selectedUrl = selectedUrl;
        this.selectedQuality = selectedQuality;
        this.videoList = videoList;
        this.dialog = dialog;
    }

    @Override
    //「ダウンロード」ボタンが押されたときの処理
    public final void onClick(View view) {
        TrendingWatchFragment fragment = this.fragment;
        String baseUrl = this.baseUrl;
        kotlin.jvm.internal.Ref.ObjectRef selectedUrl = this.selectedUrl;
        kotlin.jvm.internal.Ref.ObjectRef selectedQuality = this.selectedQuality;
        VideoApiData videoList = this.videoList;
        BottomSheetDialog dialog = this.dialog;
        // Every held value is checked for null before any permission or download work starts; a
        // null one throws here instead.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(baseUrl, "$baseurl");
        Intrinsics.checkNotNullParameter(selectedUrl, "$selectedurl");
        Intrinsics.checkNotNullParameter(selectedQuality, "$selectedQuality");
        Intrinsics.checkNotNullParameter(videoList, "$videoList");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // A result of 0 is PackageManager.PERMISSION_GRANTED, so this is true only when the write
        // permission is already held.
        boolean isWriteStoragePermissionGranted = androidx.core.content.ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE")
                == 0;

        if (isWriteStoragePermissionGranted) {
            Toast.makeText(fragment.requireContext(),
                    fragment.getString(R.string.fast_downloading_started), Toast.LENGTH_SHORT)
                    .show();

            // The holder elements are cast to String when the click happens, so a selection made
            // after this listener was built is still honoured.
            DownloadingUtils.Companion.Downloadfile(fragment.requireContext(), baseUrl, (String) selectedUrl.element, (String) selectedQuality.element, videoList);
            // The sheet is closed only after the download is handed off, so its dialog is still
            // valid while the call runs.
            dialog.dismiss();

            // Premium users skip the ad step entirely; the download itself has already started
            // above.
            if (!AppFlags.isPremium) {
                FragmentActivity activity = fragment.getActivity();
                // getActivity() is null when the fragment is not attached, and in that case no ad
                // is shown.
                if (activity != null) {
                    InterstitialHelper interstitialHelperInstance = InterstitialHelper.INSTANCE;
                    FragmentActivity fragmentActivity = activity;
                    interstitialHelperInstance.showAndLoadAdInterstitial(fragmentActivity, ResourceUtils.getLocalizedString(activity, R.string.download_intertitial, "it.resources.getString(R\u2026ing.download_intertitial)"), NoOpUnitCallback.INSTANCE);
                }
            }
        } else {
            // The handler gets the same six values, so a later grant gives the same result as the
            // granted branch above.
            PermissionResultFragment permissionResultFragment =
                    new PermissionResultFragment(new PermissionResultHandler(fragment, baseUrl, selectedUrl, selectedQuality, videoList, dialog));
            // The permission is requested with no rationale text, and the answer is delivered to
            // the handler wrapped in the PermissionResultFragment.
            Permissions.check(fragment.requireContext(),
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, null, permissionResultFragment);
        }
    }
}
