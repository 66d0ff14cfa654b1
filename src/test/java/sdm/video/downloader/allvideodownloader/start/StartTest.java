/*
 * Checks a first start with no saved preferences: AppStarter launches the launcher activity and
 * runs out the splash, then the test expects the intro as the navigation destination. It also
 * checks that the first intro page's title, description, skip and next texts are among the visible
 * text views.
 */
package sdm.video.downloader.allvideodownloader.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import sdm.video.downloader.allvideodownloader.R;

/** A first run: the launcher opens the app, the splash runs out and the intro shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunGoesFromSplashToIntro() throws Exception {
        // No intro-seen flag is written before this start, so the splash is expected to move on to
        // the intro.
        try (ActivityController<? extends Activity> controller = AppStarter.start()) {
            Activity activity = controller.get();
            NavHostFragment host = (NavHostFragment) ((FragmentActivity) activity)
                    .getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            NavController navController = host.getNavController();
            assertEquals(R.id.introFragment, navController.getCurrentDestination().getId());
            // Only shown, non-blank TextView texts are collected, so these asserts prove the
            // strings are visible. The full list goes into each failure message.
            List<String> texts = AppStarter.shownTexts(activity);
            assertTrue(texts.toString(), texts.contains(activity.getString(R.string.intro_1_titie)));
            assertTrue(texts.toString(), texts.contains(activity.getString(R.string.intro_1_des)));
            assertTrue(texts.toString(), texts.contains(activity.getString(R.string.screens_skip)));
            assertTrue(texts.toString(), texts.contains(activity.getString(R.string.next)));
        }
    }
}
