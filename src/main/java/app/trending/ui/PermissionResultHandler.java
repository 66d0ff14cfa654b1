package app.trending.ui;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.ads.InterstitialHelper;

import app.ui.ResourceUtils;

import app.AppFlags;

import download.DownloadHelper;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoApiData;

/**
 * Callback for the storage-permission answer; it repeats DownloadClickListener's download steps
 * when access is granted.
 */
public final class PermissionResultHandler extends ke.f_2 implements je.l_2 {
    public final TrendingWatchFragment fragment;
    public final String baseUrl;
    public final ke.l_2<String> selectedUrl;
    public final ke.l_2<String> selectedQuality;
    public final VideoApiData videoList;
    public final BottomSheetDialog dialog;

    public PermissionResultHandler(TrendingWatchFragment fragment, String baseUrl, ke.l_2<String> selectedUrl,
                            ke.l_2<String> selectedQuality, VideoApiData videoList, BottomSheetDialog dialog) {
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
        // The permission library passes a boxed Boolean; unboxing fails if it is null.
        Invoke(((Boolean) o).booleanValue());
        return ae.i_2.a;
    }

    public final void Invoke(boolean isPermissionGranted) {
        if (isPermissionGranted) {
            Toast.makeText(fragment.requireContext(),
                    fragment.getString(R.string.fast_downloading_started), Toast.LENGTH_SHORT)
                    .show();
            // Uses the holders' current values, so a quality changed while the prompt was open is
            // the one downloaded.
            DownloadHelper.INSTANCE.startDownload(fragment.requireContext(), baseUrl, selectedUrl.s, selectedQuality.s, videoList);
            dialog.dismiss();

            if (!AppFlags.adsDisabled) {
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    InterstitialHelper interstitialHelperInstance = InterstitialHelper.INSTANCE;
                    FragmentActivity fragmentActivity = activity;
                    interstitialHelperInstance.showAndLoadInterstitial(fragmentActivity, ResourceUtils.getLocalizedString(activity, R.string.download_intertitial, "activity.resources.getSt\u2026ing.download_intertitial)"), NoOpUnitAction.INSTANCE);
                }
            }

        } else {
            Toast.makeText(fragment.requireContext(),
                    fragment.getString(R.string.permiision_not_granted), Toast.LENGTH_SHORT)
                    .show();

            // On denial the sheet is closed as well, so the user starts over from the video.
            dialog.dismiss();
        }
    }
}
