/*
 * Creates one centred TextView on the activity's decor view, hidden until setText is called. Each
 * setText call shows the view and restarts a one-second hide timer. hide() can also be called
 * directly.
 */
package sdm.video.downloader.allvideodownloader.customviews;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The player's seek text (the jump and the target time), laid over the middle of the activity;
 * it hides itself a moment after the last change.
 */
public class SeekIndicator {
    /**
     * Measured from the most recent setText call.
     */
    private static final long HIDE_DELAY_MS = 1000;
    public final TextView layout;
    private final Runnable hideAction;

    public SeekIndicator(Activity activity) {
        layout = new TextView(activity);
        layout.setTextColor(Color.WHITE);
        layout.setTextSize(20);
        // 12 dp in pixels, used for both padding and corner radius. At density 2 this gives 24 px.
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(pad);
        layout.setBackground(background);
        layout.setVisibility(View.GONE);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(layout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Stored once so that removeCallbacks matches the Runnable that was posted. A new method
        // reference would not match it.
        hideAction = this::hide;
    }

    public void setText(String text) {
        layout.setText(text);
        layout.setVisibility(View.VISIBLE);
        // Cancels the earlier pending hide. Calls at 0 ms and 600 ms therefore hide the view at
        // 1600 ms.
        layout.removeCallbacks(hideAction);
        layout.postDelayed(hideAction, HIDE_DELAY_MS);
    }

    public void hide() {
        // Leaves any posted hide pending. That callback only sets GONE again.
        layout.setVisibility(View.GONE);
    }
}
