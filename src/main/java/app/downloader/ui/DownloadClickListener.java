/*
 * Handles a tap on the download button of the quality sheet shown by the player fragment. If
 * storage-write permission is already granted, it starts the download at once, closes the sheet
 * and, for non-premium users, shows an interstitial. Otherwise it requests the permission and
 * passes the same six values to DownloadPermissionResult, which runs the same steps once the user
 * answers. Both paths read the same boxes and dialog, so the listener and the permission callback
 * must be built from the same sheet state.
 */
package app.downloader.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nabinbhandari.android.permissions.Permissions;

import app.ads.InterstitialHelper;
import app.gallery.PermissionResultFragment;
import app.ui.ResourceUtils;
import androidx.core.content.ContextCompat;
import app.billing2.AppFlags;
import download.utils.DownloadingUtils;
import kotlin.jvm.internal.Ref;
import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoApiData;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.DailymotionPlayerFragment;

public final class DownloadClickListener implements View.OnClickListener {

    public final DailymotionPlayerFragment fragment;
    public final String baseUrl;
    /**
     * A mutable box rather than a String, so a URL picked in the sheet after this listener was
     * built is still the one read on click.
     */
    public final Ref.ObjectRef selectedUrl;
    public final Ref.ObjectRef selectedQuality;
    public final VideoApiData videoList;
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        DailymotionPlayerFragment fragment = this.fragment;
        String baseUrl = this.baseUrl;
        Ref.ObjectRef selectedUrl = this.selectedUrl;
        Ref.ObjectRef selectedQuality = this.selectedQuality;
        VideoApiData videoList = this.videoList;
        BottomSheetDialog dialog = this.dialog;
        // A result of 0 is PackageManager.PERMISSION_GRANTED; any other result falls through to
        // the runtime request in the else branch.
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.fast_downloading_started), 0).show();
            // The boxes are read at click time, and the casts expect each to hold a String or
            // null.
            DownloadingUtils.Companion.Downloadfile(fragment.requireContext(), baseUrl, (String) selectedUrl.element,
                    (String) selectedQuality.element, videoList);
            dialog.dismiss();
            // The download has already been handed off before this check, so premium users get the
            // same download, only without the ad.
            if (!AppFlags.isPremium) {
                FragmentActivity activity = fragment.getActivity();
                // getActivity returns null once the fragment is detached; the ad is then skipped
                // but the download still stands.
                if (activity != null) {
                    InterstitialHelper.INSTANCE.showAndLoadInterstitial(activity,
                            ResourceUtils.getLocalizedString(activity, R.string.download_intertitial,
                                    "it.resources.getString(R\u2026ing.download_intertitial)"),
                            IntertitialCallback.INSTANCE);
                }
            }
        } else {
            Context context = fragment.requireContext();
            // The callback gets the very same boxes, so it reads whatever the sheet holds when the
            // permission answer arrives.
            DownloadPermissionResult callback = new DownloadPermissionResult(fragment, baseUrl, selectedUrl,
                    selectedQuality, videoList, dialog);
            PermissionResultFragment handler = new PermissionResultFragment(callback);
            Permissions.check(context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, null, handler);
        }

    }

    public DownloadClickListener(DailymotionPlayerFragment fragment, String baseUrl, Ref.ObjectRef selectedUrl, Ref.ObjectRef selectedQuality, VideoApiData videoList, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.baseUrl = baseUrl;
        this.selectedUrl = selectedUrl;
        this.selectedQuality = selectedQuality;
        this.videoList = videoList;
        this.dialog = dialog;
    }
}
