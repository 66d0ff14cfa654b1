/*
 * One-argument callback that receives a permission result and either starts a download or reports
 * the refusal. On a grant it shows a toast, starts the file download with the captured fragment,
 * link, two text values and VideoApiData, closes the bottom sheet and shows an interstitial ad to
 * non-premium users. On a refusal it shows a toast and closes the sheet.
 */
package app.mainscreen;

import app.ads.InterstitialHelper;
import app.ui.ResourceUtils;
import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import download.utils.DownloadingUtils;
import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoApiData;
import app.billing2.AppFlags;

public final class PermissionResultHandler extends Lambda implements Function1 {
    /**
     * Both Ref cells are read when invoke runs, not when this object is built, so values written
     * into them afterwards are the ones downloaded with.
     */
    public final Ref.ObjectRef<String> objectRef;
    public final Ref.ObjectRef<String> objectRef2;
    public final VideoApiData videoApiData;
    public final BottomSheetDialog bottomSheetDialog;
    public final String str;
    public final MainFragment mainFragment;

    public PermissionResultHandler(MainFragment mainFragment, String str, Ref.ObjectRef<String> objectRef, Ref.ObjectRef<String> objectRef2, VideoApiData videoApiData, BottomSheetDialog bottomSheetDialog) {
        super(1);
        this.mainFragment = mainFragment;
        this.str = str;
        this.objectRef = objectRef;
        this.objectRef2 = objectRef2;
        this.videoApiData = videoApiData;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        MainFragment mainFragment = this.mainFragment;
        String str = this.str;
        Ref.ObjectRef<String> objectRef = this.objectRef;
        Ref.ObjectRef<String> objectRef2 = this.objectRef2;
        VideoApiData videoApiData = this.videoApiData;
        BottomSheetDialog bottomSheetDialog = this.bottomSheetDialog;
        // The argument must be a Boolean; anything else fails the cast.
        if (((Boolean) obj).booleanValue()) {
            // The toast comes before the download call, so it shows even if the download setup
            // then fails.
            MainUtils.showToast(mainFragment, R.string.fast_downloading_started, mainFragment.requireContext(), 0);
            DownloadingUtils.Companion.Downloadfile(mainFragment.requireContext(), str, objectRef.element, objectRef2.element, videoApiData);
            bottomSheetDialog.dismiss();
            // The ad is shown only to non-premium users, and only when the fragment still has an
            // activity; its completion callback does nothing.
            if (!AppFlags.isPremium) {
                FragmentActivity activity = mainFragment.getActivity();
                if (activity != null) {
                    InterstitialHelper.INSTANCE.showAndLoadAdInterstitial(activity, ResourceUtils.getLocalizedString(activity, R.string.download_intertitial, "activitys.resources.getS\u2026ing.download_intertitial)"), ReturnUnitLambdaAlt.INSTANCE);
                }
            }
        } else {
            // On refusal nothing is downloaded, but the sheet is still closed, so the user has to
            // start again.
            MainUtils.showToast(mainFragment, R.string.permiision_not_granted, mainFragment.requireContext(), 0);
            bottomSheetDialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
