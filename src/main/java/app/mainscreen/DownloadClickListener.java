/*
 * Starts a download for the URL and quality the user picked in a bottom sheet. If write-storage
 * permission is granted, it shows a toast, hands the choice to DownloadingUtils, closes the sheet,
 * and shows an interstitial for non-premium users. Otherwise it requests the permission and gives
 * the same arguments to PermissionResultHandler to carry on after the result.
 */
package app.mainscreen;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nabinbhandari.android.permissions.Permissions;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;

import app.ads.InterstitialHelper;
import app.billing2.AppFlags;
import download.utils.DownloadingUtils;
import app.ui.ResourceUtils;
import app.gallery.PermissionResultFragment;
import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoApiData;

public final class DownloadClickListener implements View.OnClickListener {
    public final MainFragment fragment;
    public final VideoApiData videoList;
    public final String baseUrl;
    /**
     * Kotlin ObjectRef holders are read only at click time, so the sheet can change the selection
     * after this listener is built. Each element is cast to String.
     */
    public final ObjectRef selectedUrl;
    public final ObjectRef selectedQuality;
    public final BottomSheetDialog dialog;

    public DownloadClickListener(MainFragment fragment,
        VideoApiData videoList,
        String baseUrl,
        ObjectRef selectedUrl,
        ObjectRef selectedQuality,
        BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.videoList = videoList;
        this.baseUrl = baseUrl;
        this.selectedUrl = selectedUrl;
        this.selectedQuality = selectedQuality;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MainFragment fragment = this.fragment;
        VideoApiData videoList = this.videoList;
        String baseUrl = this.baseUrl;
        ObjectRef selectedUrl = this.selectedUrl;
        ObjectRef selectedQuality = this.selectedQuality;
        BottomSheetDialog dialog = this.dialog;

        // Spaces in the extractor name become underscores so the event name stays one token; for
        // example "Some Site" logs "downloading_video_from_Some_Site".
        fragment.logEvent("downloading_video_from_" + StringsKt.replace(videoList.getExtractor(), " ", "_", false));

        if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            MainUtils.showToast(fragment, R.string.fast_downloading_started, fragment.requireContext(), 0);

            // The base URL, the chosen stream URL and quality, and the full API data are all
            // passed so the downloader has the source page as well as the picked variant.
            DownloadingUtils.Companion.Downloadfile(fragment.requireContext(), baseUrl, (String) selectedUrl.element, (String) selectedQuality.element, videoList);

            // The sheet is closed only after the download call returns.
            dialog.dismiss();

            if (!AppFlags.isPremium) {

                // getActivity can be null once the fragment is detached; the ad is then skipped.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    InterstitialHelper instance = InterstitialHelper.INSTANCE;
                    instance.showAndLoadAdInterstitial(activity, ResourceUtils.getLocalizedString(activity, R.string.download_intertitial, "it.resources.getString(R…ing.download_intertitial)"), ReturnUnitLambda.INSTANCE);
                }
            }
        } else {
            Context context = fragment.requireContext();

            // Captures every argument the granted path needs, so the permission callback can
            // repeat the download without this listener.
            PermissionResultHandler permissionResultReceiver = new PermissionResultHandler(fragment, baseUrl, selectedUrl, selectedQuality, videoList, dialog);


            PermissionResultFragment permissionResultReceiver1 = new PermissionResultFragment(permissionResultReceiver);

            // The null argument passes no rationale message with the request.
            Permissions.check(context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, null, permissionResultReceiver1);

        }
    }
}
