/*
 * Deletes one history entry from the popup menu of HistoryAdapter. The click logs an event and
 * starts a DeleteHistoryCoroutine on the IO dispatcher when the stored position still lies inside
 * the adapter's items list. It then closes the popup. If the fragment is attached to an activity,
 * it passes that activity and a localized string to InterstitialHelper.showAndLoadInterstitial.
 */
package app.ui;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import app.ads.InterstitialHelper;
import app.fragment.BaseFragment;
import app.store.HistoryEntry;
import kotlin.jvm.internal.Intrinsics;
import sdm.video.downloader.allvideodownloader.R;

public final class HistoryDeleteClickListener implements View.OnClickListener {

    public final HistoryAdapter owner;
    public final int position;
    public final PopupWindow popupWindow;
    public final HistoryEntry data;

    public HistoryDeleteClickListener(final HistoryAdapter owner, final int position, final PopupWindow popupWindow, final HistoryEntry data) {
        this.owner = owner;
        this.position = position;
        this.popupWindow = popupWindow;
        this.data = data;
    }

    @Override
    public void onClick(final View v) {
        final HistoryAdapter owner = this.owner;
        final int position = this.position;
        final PopupWindow popupWindow = this.popupWindow;
        final HistoryEntry data = this.data;

        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        Intrinsics.checkNotNullParameter(data, "$data");

        final BaseFragment firebaseLogger = owner.fragment;
        if (firebaseLogger != null) {
            firebaseLogger.logEvent("history_fragment_item_select_delete");
        }

        // The position was captured when the popup was built. If the list has shrunk since then,
        // the range check skips the delete rather than start it with an out-of-range index; for
        // example, position 4 with 4 items does nothing.
        if (position >= 0 && position < owner.items.size()) {
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteHistoryCoroutine(owner, data, position).run(continuation));
        }

        // The popup is dismissed right away, without waiting for the background delete.
        popupWindow.dismiss();

        final FragmentActivity activity = owner.fragment.getActivity();
        if (activity != null) {
            final InterstitialHelper helper = InterstitialHelper.INSTANCE;
            final String localizedString = ResourceUtils.getLocalizedString(activity, R.string.download_intertitial, "it.resources.getString(R.…ing.download_intertitial)");
            helper.showAndLoadInterstitial(activity, localizedString, ReturnUnitLambda.INSTANCE);
        }
    }
}
