/*
 * Wraps a target object that serves as the swipe-to-refresh handler for a MainFragment. It also
 * acts as a listener event that hides the toast of each ToastHelper passed to it.
 */
package datatransport.store;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.mainscreen.MainFragment;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.exoplayer2.util.ListenerSet;
import helpers.ToastHelper;
import player.PlayerInternal;

public final class RefreshListener implements PlayerInternal.UpdateListener, ListenerSet.Event, SwipeRefreshLayout.OnRefreshListener {
    public final Object target;

    public RefreshListener(Object obj) {
        this.target = obj;
    }

    // Reloads the page unless no URL is set.
    @Override
    public final void onRefresh() {
        MainFragment fragment = (MainFragment) this.target;
        MainFragment.Companion companion = MainFragment.Companion;
        // A null target fails here with Kotlin's null-parameter exception before any field of the
        // fragment is read.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The fragment's url is read at refresh time, so a swipe after the url changes reloads the
        // new page.
        if (!Intrinsics.areEqual(fragment.url, "")) {
            fragment.getBinding().webView.loadUrl(fragment.url.toString());
        }
    }

    @Override
    public final void invoke(Object obj) {
        ((ToastHelper) obj).hideToast();
    }
}
