package sdm.video.downloader.allvideodownloader.start;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (not part of the test run): mvn -B -ntp -q test -Dtest=StartApp
 * Launches the app from its launcher intent, lets the splash run, saves the reached screen as
 * target/screenshots/start.png and prints its texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        try (ActivityController<? extends Activity> controller = AppStarter.start()) {
            Activity activity = controller.get();
            // A relative path, so the file lands under the working directory of the Maven run.
            // With the native graphics mode and xhdpi (2 px per dp), the 360 dp width is drawn as
            // 720 px.
            File png = AppStarter.savePng(activity, new File("target/screenshots/start.png"));
            System.out.println("Screen saved to " + png.getAbsolutePath());
            System.out.println("Texts on the screen:");
            for (String text : AppStarter.shownTexts(activity)) {
                System.out.println("  " + text);
            }
        }
    }
}
