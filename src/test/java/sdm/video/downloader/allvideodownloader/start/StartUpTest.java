/*
 * Covers what a returning user's start does before and around home. The setup marks the intro as
 * seen and resets the static home and tab state, and each test then varies saved preferences,
 * storage permission and the WebView package before starting through AppStarter. The tests check
 * the applied theme and locale, the notification channels and the dialog after a cancelled result
 * for request 1000. They also cover what back does on the splash, permission and not-found
 * screens, and which of those screens the start reaches.
 */
package sdm.video.downloader.allvideodownloader.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import com.nabinbhandari.android.permissions.PermissionsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.mainscreen.MainFragment;
import model.TabModel;
import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.activities.MainActivity;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HomeFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.PermissionFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.WebViewNotFoundFragment;
import tabs.TabManager;

/** A returning user's start: theme, language, channels, the update dialog, the permission and WebView screens. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    /**
     * Robolectric's application for this test, used to edit preferences, grant permissions and
     * read started activities.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Only the write permission is granted in these tests.
     */
    private final String storage = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Before
    public void returningUser() {
        // Lets the previous start's delayed tab restore pass before the statics below are cleared,
        // so it does not land in this test.
        AppStarter.settle();
        MainFragment.Companion.setFragmentCreated(false);
        HomeFragment.instance = null;
        MainFragment.languageChanging = false;
        TabManager.tabs.clear();
        TabManager.fragments.clear();
        TabManager.currentFragment = new TabModel("", new MainFragment());
        TabManager.selectedIndex = 0;
        // Synchronous write, so the splash reads the flag and skips the intro.
        app.getSharedPreferences("Downloader2021_sharedpref", 0).edit().putBoolean("introscreenvalue", true).commit();
    }

    /**
     * A package under the WebView name; without it the start ends on the not-found screen.
     */
    private void installWebView() {
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        shadowOf(app.getPackageManager()).installPackage(webView);
    }

    private static NavHostFragment host(Activity activity) {
        // Fails with a cast or null error if the activity has no navigation host under this id.
        return (NavHostFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    private static int destination(Activity activity) {
        // Idles so pending navigation has landed before the destination is read.
        shadowOf(Looper.getMainLooper()).idle();
        return host(activity).getNavController().getCurrentDestination().getId();
    }

    @Test
    public void savedDarkModeAndLanguageApplyAndBothChannelsExist() throws Exception {
        // Dark mode plus the language code fr, expected to give the dark theme and a French locale
        // on the activity.
        app.getSharedPreferences("Downloader2021_sharedpref", 0).edit()
                .putBoolean("darkmode", true).putString("language", "fr").commit();
        shadowOf(app).grantPermissions(storage);
        installWebView();
        try (ActivityController<? extends Activity> controller = AppStarter.start()) {
            Activity activity = controller.get();
            assertEquals(R.style.Theme_VideoDownloader2021_Dark, (int) shadowOf(activity).callGetThemeResId());
            assertEquals("fr", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
            NotificationManager notifications = activity.getSystemService(NotificationManager.class);
            // Two channels are expected: one whose id is the package name and one whose id is the
            // default channel resource.
            assertNotNull(notifications.getNotificationChannel(app.getPackageName()));
            assertNotNull(notifications.getNotificationChannel(app.getString(R.string.default_notification_channel_id)));
        }
    }

    @Test
    public void languagePdFollowsTheDevice() throws Exception {
        // The language value pd is expected to leave the device's default locale in place; with no
        // dark mode saved, the light theme applies.
        app.getSharedPreferences("Downloader2021_sharedpref", 0).edit().putString("language", "pd").commit();
        try (ActivityController<? extends Activity> controller = AppStarter.start()) {
            Activity activity = controller.get();
            assertEquals(R.style.Theme_VideoDownloader2021_Light, (int) shadowOf(activity).callGetThemeResId());
            assertEquals(java.util.Locale.getDefault().getLanguage(),
                    activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        }
    }

    @Test
    public void declinedUpdateAsksAgainAndCancelFinishes() throws Exception {
        try (ActivityController<? extends Activity> controller = AppStarter.start()) {
            Activity activity = controller.get();
            // A cancelled result for request 1000 is expected to show an alert. Its positive
            // button asks again and keeps the activity, and its negative button finishes it.
            shadowOf(activity).callOnActivityResult(1000, Activity.RESULT_CANCELED, null);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(activity.isFinishing());
            shadowOf(activity).callOnActivityResult(1000, Activity.RESULT_CANCELED, null);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void backDuringTheSplashDoesNothing() throws Exception {
        // Built directly, with no time run on the main looper, so the splash is still the
        // destination when back is pressed.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            activity.getOnBackPressedDispatcher().onBackPressed();
            assertEquals(R.id.splashFragment, destination(activity));
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void withoutStorageTheResumeOpensThePermissionScreenWhoseAllowGoesHome() throws Exception {
        installWebView();
        // Storage is not granted here but the WebView package is, so the permission screen is the
        // one expected.
        try (ActivityController<? extends Activity> controller = AppStarter.start()) {
            Activity activity = controller.get();
            // The permission screen is expected only after a pause and resume.
            controller.pause().resume();
            assertEquals(R.id.permissionFragment, destination(activity));
            PermissionFragment permission = (PermissionFragment) host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
            permission.binding.grantButton.performClick();
            // The host's part: the system dialog, answered with allow.
            Intent ask = shadowOf(app).getNextStartedActivity();
            PermissionsActivity dialog = Robolectric.buildActivity(PermissionsActivity.class, ask).setup().get();
            shadowOf(app).grantPermissions(storage);
            // Permission is granted in the shadow first, so the allow result matches the real
            // state when home checks it.
            dialog.onRequestPermissionsResult(6937, new String[]{storage}, new int[]{PackageManager.PERMISSION_GRANTED});
            assertEquals(R.id.homeFragment, destination(activity));
        }
    }

    @Test
    public void backOnThePermissionScreenEndsTheTask() throws Exception {
        installWebView();
        try (ActivityController<? extends Activity> controller = AppStarter.start()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            controller.pause().resume();
            assertEquals(R.id.permissionFragment, destination(activity));
            // Back on the permission screen is expected to finish the activity.
            activity.getOnBackPressedDispatcher().onBackPressed();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void webViewScreenInstallOpensTheStoreAndBackFinishes() throws Exception {
        // Storage granted but no WebView package installed, so the start ends on the not-found
        // screen.
        shadowOf(app).grantPermissions(storage);
        try (ActivityController<? extends Activity> controller = AppStarter.start()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            assertEquals(R.id.webViewNotFoundFragment, destination(activity));
            WebViewNotFoundFragment screen = (WebViewNotFoundFragment) host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
            screen.binding.installButton.performClick();
            // The install button is expected to start an activity on the store link for the
            // WebView package.
            assertEquals("market://details?id=com.google.android.webview", shadowOf(app).getNextStartedActivity().getDataString());
            activity.getOnBackPressedDispatcher().onBackPressed();
            assertTrue(activity.isFinishing());
        }
    }
}
