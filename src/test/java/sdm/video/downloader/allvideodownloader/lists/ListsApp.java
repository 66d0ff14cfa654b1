package sdm.video.downloader.allvideodownloader.lists;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.android.controller.ActivityController;

import app.gallery.AdConfig;
import app.mainscreen.MainFragment;
import model.TabModel;
import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HomeFragment;
import tabs.TabManager;
import sdm.video.downloader.allvideodownloader.start.AppStarter;

/** A returning user's start (intro seen, storage granted) and the waits the list screens need. */
final class ListsApp {
    /**
     * Holds static helpers only and is never instantiated.
     */
    private ListsApp() {
    }

    /**
     * The caller owns the returned controller and closes it. Every list test starts here so state
     * from the previous test is cleared first.
     */
    static ActivityController<? extends Activity> start() throws Exception {
        AppStarter.settle();
        // A fresh process: the app keeps its tabs, home screen and database in static fields.
        TabManager.tabs.clear();
        TabManager.fragments.clear();
        // The current tab is never left null. A blank tab holding a new MainFragment stands in as
        // the current one.
        TabManager.currentFragment = new TabModel("", new MainFragment());
        HomeFragment.instance = null;
        MainFragment.languageChanging = false;
        DownloadDatebase.instance = null;
        AdConfig.lastClickTime = 0;
        Application app = ApplicationProvider.getApplicationContext();
        // The device has the system WebView the browser screen checks for.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        shadowOf(app.getPackageManager()).installPackage(webView);
        // Marks the intro as seen, so the launch goes past it as for a returning user.
        app.getSharedPreferences("Downloader2021_sharedpref", 0).edit()
                .putBoolean("introscreenvalue", true).commit();
        // Granted before launch, so no permission prompt interrupts it. READ_MEDIA_VIDEO covers
        // newer SDK levels, where the storage pair no longer applies to video.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_VIDEO);
        return AppStarter.start();
    }

    /** Runs the main looper until the condition holds (work on the IO dispatcher posts back to it). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 200 rounds, which is at least 5 s of real sleep. On timeout it returns
        // quietly and the caller's next assertion reports the failure.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Idling only advances the looper's clock. The real sleep gives background threads
            // time to finish and post back.
            Thread.sleep(25);
        }
        // Drains whatever the last round, or the change that met the condition, left queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs [action], then the main looper for about a second of real time (work on the IO
     * dispatcher runs meanwhile), and returns what any thread threw uncaught in that time.
     */
    static List<Throwable> crashesAfter(Runnable action) throws InterruptedException {
        // Copy-on-write, because the handler adds from other threads while this thread reads
        // isEmpty().
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            action.run();
            // Stops at the first crash. Otherwise it runs 40 rounds of 25 ms sleep, about one
            // second.
            for (int i = 0; i < 40 && crashes.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(25);
            }
        } finally {
            // Restored even when action throws, so later tests do not collect into this list.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        return crashes;
    }

    /** Opens an entry of the browser's More menu. */
    static void openMoreMenu(Activity activity, int entryId) {
        MainFragment main = find(((FragmentActivity) activity).getSupportFragmentManager(), MainFragment.class);
        main.binding.moreOptionButtonMain.performClick();
        View menu = shadowOf((Application) ApplicationProvider.getApplicationContext())
                .getLatestPopupWindow().getContentView();
        menu.findViewById(entryId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's tap, a moment after the last one (list rows ignore taps within 400 ms of another). */
    static void tap(View view) {
        // 500 ms of looper time clears the 400 ms window left by the previous tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The popup window shown last (a row's item menu). */
    static View popup() {
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow().getContentView();
    }

    /** Where the app's navigation stands now. */
    static int destination(Activity activity) {
        // Throws if no NavHostFragment is attached or nothing has been navigated to yet.
        return find(((FragmentActivity) activity).getSupportFragmentManager(), NavHostFragment.class)
                .getNavController().getCurrentDestination().getId();
    }

    /**
     * Searches depth-first: a fragment's children come before its later siblings. It returns the
     * first match, or null when there is none.
     */
    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T inner = find(fragment.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
