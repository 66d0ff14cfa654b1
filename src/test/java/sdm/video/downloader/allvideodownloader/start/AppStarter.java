package sdm.video.downloader.allvideodownloader.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a start: opens the activity the launcher intent resolves to (with the app's
 * Application class from the manifest), lets the splash run on the main looper's clock, and reads
 * what the reached screen shows.
 */
public final class AppStarter {
    /** Longer than the splash timer, so its end and the navigation after it have run. */
    public static final Duration SPLASH_TIME = Duration.ofSeconds(11);

    /** When the last start returned: its home screen restores the tabs 400 ms later on a worker thread. */
    private static long lastStart;

    /**
     * Holds only static helpers and is never instantiated.
     */
    private AppStarter() {
    }

    /**
     * Waits until the previous start's delayed tab restore has run, so it does not reach into the
     * next start's fresh state (a test is a new process; the old one's worker threads are not).
     */
    public static void settle() {
        // Example: if the last start returned 300 ms ago, wait = 1000 - 300 = 700 ms. This leaves
        // margin over the 400 ms restore. Once 1000 ms have passed, wait is at most 0 and nothing
        // sleeps.
        long wait = lastStart + 1000 - System.currentTimeMillis();
        try {
            if (wait > 0) Thread.sleep(wait);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can still see that the sleep was cut short.
            Thread.currentThread().interrupt();
        }
    }

    /** Starts the launcher activity and runs the splash; the returned controller holds the activity. */
    public static ActivityController<? extends Activity> start() throws ClassNotFoundException {
        return start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** Starts the launcher activity with [intent] (a launch, or a share into the app) and runs the splash. */
    public static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        // Must come before the resets below, or an old restore could write into the fresh state.
        settle();
        // a new process: the app's process-wide flags start as the classes declare them
        app.mainscreen.MainFragment.Companion.setFragmentCreated(false);
        sdm.video.downloader.allvideodownloader.activities.MainActivity.permissionGranted = false;
        sdm.video.downloader.allvideodownloader.activities.MainActivity.urlReceived = false;
        sdm.video.downloader.allvideodownloader.activities.MainActivity.sharedUrl = "";
        sdm.video.downloader.allvideodownloader.activities.MainActivity.skipClipboardCheck = false;
        app.ads.InterstitialHelper.INSTANCE.setAdLoading(false);
        app.gallery.AdConfig.lastClickTime = 0; // list taps are debounced against the last tap's clock
        app.mainscreen.MainFragment.pendingRefresh = false; // set by a dark mode switch for the recreated screen
        Context context = ApplicationProvider.getApplicationContext();
        // setPackage limits resolution to this app's own launcher activity.
        Intent launcher = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(launcher, 0);
        Class<? extends Activity> activityClass =
                Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // Only the component is set, so a share intent keeps its action, type and extras.
        intent.setClassName(context, info.activityInfo.name);
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(activityClass, intent).setup();
        // idleFor advances the looper clock 11 s and runs the splash timer's delayed tasks. idle()
        // then runs whatever those tasks posted for the same instant.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(SPLASH_TIME);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Stamped after the splash, because the home screen's 400 ms restore counts from here.
        lastStart = System.currentTimeMillis();
        return controller;
    }

    /** The texts of the text views shown on the activity's window, in layout order. */
    public static List<String> shownTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown() is false when this view or any ancestor is not visible, so hidden subtrees are
        // skipped entirely.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty or whitespace-only texts are left out.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static File savePng(Activity activity, File out) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Needs a laid-out window: createBitmap throws on a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }
}
