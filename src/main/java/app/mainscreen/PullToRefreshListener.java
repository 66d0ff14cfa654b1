/*
 * Reloads the main screen's web view with the fragment's current URL when the user pulls to
 * refresh.
 */
package app.mainscreen;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Objects;

public final class PullToRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MainFragment fragment;

    public PullToRefreshListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
      MainFragment.Companion companion = MainFragment.Companion;
      // When the URL equals the empty string, no load is started.
      if (!Objects.equals(fragment.getUrl(), ""))
         fragment.getBinding().webView.loadUrl(fragment.getUrl());

    }
}
