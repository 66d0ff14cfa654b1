/*
 * Checks how the trending feed is built from SiteServer's pages. After launch, each test waits
 * until binding.i of TrendingFragment has an adapter, then reads the count and items of
 * pageAdapter. The first test expects 8 pages, and expects that clicking binding.c swaps in new
 * page fragments without growing the count. The second turns on feedEnds so the final page carries
 * no cursor, and expects the same 8. Each test starts SiteServer itself, and stopServer stops it
 * after every test so the next one begins with a fresh server.
 */
package sdm.video.downloader.allvideodownloader.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import sdm.video.downloader.allvideodownloader.fragments.trendingvideosfrag.TrendingFragment;
import standin.SiteServer;

/** The trending feed pages through the site's fresh videos, keeps the Animated posts, and a retry rebuilds rather than appends. */
@RunWith(RobolectricTestRunner.class)
public class TrendingFeedTest {

    @After
    public void stopServer() throws Exception {
        SiteServer.stop();
    }

    @Test
    public void feedBuildsOnePagePerAnimatedPostAndRetryDoesNotAddTwice() throws Exception {
        SiteServer.start();
        try (ActivityController<? extends Activity> controller = ListsApp.start()) {
            TrendingFragment trending = ListsApp.find(
                    ((FragmentActivity) controller.get()).getSupportFragmentManager(), TrendingFragment.class);
            ListsApp.waitFor(() -> trending.binding.i.getAdapter() != null);
            // The stand-in feed holds 8 Animated posts among 12, over three pages.
            assertEquals(8, trending.pageAdapter.getCount());
            // Kept by reference so that a rebuild shows up as a different fragment at index 0 even
            // when the count does not change.
            Fragment first = trending.pageAdapter.getItem(0);

            trending.binding.c.performClick();
            // Either a changed count or a new first item ends the wait. The asserts then require a
            // new first item with the count still 8, so items appended to the old ones fail here.
            ListsApp.waitFor(() -> trending.pageAdapter.getCount() != 8 || trending.pageAdapter.getItem(0) != first);
            assertNotSame(first, trending.pageAdapter.getItem(0));
            assertEquals(8, trending.pageAdapter.getCount());
        }
    }

    @Test
    public void feedWhoseLastPageHasNoNextCursorStopsThere() throws Exception {
        SiteServer.start();
        SiteServer.feedEnds(true);
        try (ActivityController<? extends Activity> controller = ListsApp.start()) {
            TrendingFragment trending = ListsApp.find(
                    ((FragmentActivity) controller.get()).getSupportFragmentManager(), TrendingFragment.class);
            ListsApp.waitFor(() -> trending.binding.i.getAdapter() != null);
            // Three pages, the third without a cursor: each Animated post once, no page asked again.
            assertEquals(8, trending.pageAdapter.getCount());
        }
    }
}
