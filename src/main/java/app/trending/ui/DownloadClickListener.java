package app.trending.ui;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import download.DownloadHelper;

import app.ads.InterstitialHelper;

import app.ui.ResourceUtils;

import app.AppFlags;

import app.gallery.PermissionResultFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.nabinbhandari.android.permissions.Permissions;

import e7.t_2;

import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoApiData;

/**
 * Download button in the quality sheet; the selectedUrl and selectedQuality holders are shared
 * with the quality picker, so the values read here are the last ones picked.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final TrendingWatchFragment fragment;
    public final ke.l_2 selectedUrl;
    public final ke.l_2 selectedQuality;
    public final String baseUrl;
    public final VideoApiData videoList;
    public final BottomSheetDialog dialog;

    public DownloadClickListener(TrendingWatchFragment fragment, String baseUrl, ke.l_2 selectedUrl, ke.l_2 selectedQuality, VideoApiData videoList, BottomSheetDialog dialog) {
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
        ke.l_2 selectedUrl = this.selectedUrl;
        ke.l_2 selectedQuality = this.selectedQuality;
        VideoApiData videoList = this.videoList;
        BottomSheetDialog dialog = this.dialog;
        int ZERO = TrendingWatchFragment.ZERO;
        t_2.j(fragment, "this$0");
        t_2.j(baseUrl, "$baseurl");
        t_2.j(selectedUrl, "$selectedurl");
        t_2.j(selectedQuality, "$selectedQuality");
        t_2.j(videoList, "$videoList");
        t_2.j(dialog, "$dialog");
        // A result of 0 means PERMISSION_GRANTED.
        boolean isWriteStoragePermissionGranted = e0.a_2.a(fragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE")
                == 0;

        if (isWriteStoragePermissionGranted) {
            Toast.makeText(fragment.requireContext(),
                    fragment.getString(R.string.fast_downloading_started), Toast.LENGTH_SHORT)
                    .show();

            // The holder values are cast to String; they stay null if no quality was picked first.
            DownloadHelper.INSTANCE.startDownload(fragment.requireContext(), baseUrl, (String) selectedUrl.s, (String) selectedQuality.s, videoList);
            dialog.dismiss();

            // The interstitial shows only when ads are on and the fragment is still attached to an
            // activity.
            if (!AppFlags.adsDisabled) {
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    InterstitialHelper interstitialHelperInstance = InterstitialHelper.INSTANCE;
                    FragmentActivity fragmentActivity = activity;
                    interstitialHelperInstance.showAndLoadInterstitial(fragmentActivity, ResourceUtils.getLocalizedString(activity, R.string.download_intertitial, "it.resources.getString(R\u2026ing.download_intertitial)"), NoOpUnitCallback.INSTANCE);
                }
            }
        } else {
            // Without storage permission, the request is made and PermissionResultHandler runs the
            // same download path once the user answers.
            PermissionResultFragment permissionResultFragment =
                    new PermissionResultFragment(new PermissionResultHandler(fragment, baseUrl, selectedUrl, selectedQuality, videoList, dialog));
            Permissions.a(fragment.requireContext(),
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, null, permissionResultFragment);
        }
    }
}
