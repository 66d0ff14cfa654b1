/*
 * Observes an Integer count for HomeFragment. Each change first sets or removes the badge on the
 * Downloads item of the bottom navigation. Then, on the main dispatcher, it launches the coroutine
 * that refreshes the lists.
 */
package observers;

import androidx.lifecycle.Observer;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.downloader.ui.HomeRefreshCoroutine;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HomeFragment;

/**
 * Watches the number of running downloads: the Downloads tab shows it as a badge (none at zero),
 * and the downloads lists are refreshed on each change.
 */
public final class CountObserver implements Observer<Integer> {
    public final HomeFragment fragment;

    public CountObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer count) {
        BottomNavigationView bottomNavigation = fragment.binding.bottomNavigation;
        // Null is treated like zero. A count of 3 shows a badge reading 3, while 0 or null removes
        // the badge rather than showing 0.
        if (count != null && count > 0) {
            // Reuses an existing badge, so repeated changes update one badge.
            BadgeDrawable badge = bottomNavigation.getOrCreateBadge(R.id.bottomNavigationDownloadMenuId);
            badge.setNumber(count);
            badge.setVisible(true);
        } else {
            bottomNavigation.removeBadge(R.id.bottomNavigationDownloadMenuId);
        }
        // Runs on every change, including zero, in a new scope each time.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new HomeRefreshCoroutine(fragment, null));
    }
}
