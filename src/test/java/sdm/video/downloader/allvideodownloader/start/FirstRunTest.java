/*
 * Drives a first run, when no intro-seen flag is saved, through the intro and the site choice with
 * Robolectric. Each test starts the app through AppStarter, which leaves it on the intro, then
 * clicks the screens' buttons and reads the navigation destination once the main looper has run
 * what the clicks posted. The permissions granted and whether a package named like the system
 * WebView is installed decide whether the site choice leads home, to the permission screen or to
 * the WebView-not-found screen.
 */
package sdm.video.downloader.allvideodownloader.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import app.mainscreen.MainFragment;

import tabs.TabManager;
import model.TabModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HomeFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.IntroFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.SelectWebFragment;

/** A first run past the intro: next and skip lead to the site choice, which leads home or to the permission screen. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    /** A new process starts with no home screen kept from an earlier test's activity. */
    @Before
    public void freshProcess() {
        // The previous start's delayed tab restore runs on a worker thread, so waiting comes
        // first; clearing the tabs before it runs would let it write into this test's fresh state.
        AppStarter.settle();
        // Static fields outlive a test in the shared JVM, so the home screen and tab bookkeeping
        // are put back to an empty start by hand.
        HomeFragment.instance = null;
        MainFragment.Companion.setFragmentCreated(false);
        TabManager.tabs.clear();
        TabManager.fragments.clear();
        // A placeholder tab with an empty id and a new browser fragment, so the current tab is
        // never null; index 0 points at it.
        TabManager.currentFragment = new TabModel("", new MainFragment());
        TabManager.selectedIndex = 0;
    }

    /**
     * Any caller fails with a cast or null error if the activity has no navigation host under this
     * id.
     */
    private static NavHostFragment host(Activity activity) {
        return (NavHostFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
    }

    /**
     * Idling first commits pending fragment transactions and navigation. The host's primary
     * navigation fragment is then the fragment of the current destination.
     */
    private static Fragment shown(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static int destination(Activity activity) {
        // Same idle as in shown(), so a click's navigation has landed before the destination id is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return host(activity).getNavController().getCurrentDestination().getId();
    }

    @Test
    public void nextTwiceThenProceedOpensTheSiteChoice() throws Exception {
        try (ActivityController<? extends Activity> controller = AppStarter.start()) {
            Activity activity = controller.get();
            IntroFragment intro = (IntroFragment) shown(activity);
            intro.getBinding().nextButton.performClick();
            // The pager moves and the label changes on the main looper, so it is run before both
            // asserts.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, intro.getBinding().viewPager.getCurrentItem());
            assertEquals(activity.getString(R.string.proceed), intro.getBinding().nextButton.getText().toString());
            intro.getBinding().nextButton.performClick();
            assertEquals(R.id.selectWebFragment, destination(activity));
        }
    }

    @Test
    public void skipOpensTheSiteChoiceWhichAsksForOneSiteThenForStorage() throws Exception {
        try (ActivityController<? extends Activity> controller = AppStarter.start()) {
            Activity activity = controller.get();
            ((IntroFragment) shown(activity)).getBinding().skipButton.performClick();
            SelectWebFragment select = (SelectWebFragment) shown(activity);
            select.binding.actionButton.performClick();
            // With no box ticked, the action only shows this toast and the destination stays on
            // the site choice.
            assertEquals("Please select at least one to continue", ShadowToast.getTextOfLatestToast());
            assertEquals(R.id.selectWebFragment, destination(activity));
            select.binding.vimeoCheck.setChecked(true);
            select.binding.actionButton.performClick();
            assertEquals(R.id.permissionFragment, destination(activity));
        }
    }

    @Test
    public void siteChoiceGoesHomeWhenStorageIsGranted() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A bare PackageInfo under the WebView package name is enough for the package manager
        // shadow to report it installed.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        shadowOf(app.getPackageManager()).installPackage(webView);
        try (ActivityController<? extends Activity> controller = AppStarter.start()) {
            Activity activity = controller.get();
            ((IntroFragment) shown(activity)).getBinding().skipButton.performClick();
            SelectWebFragment select = (SelectWebFragment) shown(activity);
            select.binding.twitterCheck.setChecked(true);
            select.binding.actionButton.performClick();
            assertEquals(R.id.homeFragment, destination(activity));
            // The finished choice is expected to be stored as a true boolean in the app's
            // preferences file.
            assertTrue(app.getSharedPreferences("Downloader2021_sharedpref", 0).getBoolean("selectWebScreen", false));
        }
    }

    @Test
    public void homeWithoutTheWebViewPackageShowsTheWebViewNotFoundScreen() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        try (ActivityController<? extends Activity> controller = AppStarter.start()) {
            Activity activity = controller.get();
            ((IntroFragment) shown(activity)).getBinding().skipButton.performClick();
            SelectWebFragment select = (SelectWebFragment) shown(activity);
            select.binding.googleCheck.setChecked(true);
            select.binding.actionButton.performClick();
            assertEquals(R.id.webViewNotFoundFragment, destination(activity));
        }
    }
}
