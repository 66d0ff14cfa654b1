package sdm.video.downloader.allvideodownloader.customviews;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The player's volume or brightness panel, laid over the activity: a label, a bar and the level
 * as text. It shows on the right for volume and on the left for brightness, and hides itself a
 * moment after the last change.
 */
public class OverlayIndicator {
    private static final long HIDE_DELAY_MS = 1500;
    public String label = "";
    public final LinearLayout layout;
    private final TextView labelView;
    private final ProgressBar bar;
    private final TextView valueView;
    private final Runnable hideAction;

    public OverlayIndicator(Activity activity) {
        layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // 12dp in pixels; at density 2 this is 24 px, and the bar below is 8 times that (96dp)
        // wide.
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(pad);
        layout.setBackground(background);
        labelView = new TextView(activity);
        labelView.setTextColor(Color.WHITE);
        bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        valueView = new TextView(activity);
        valueView.setTextColor(Color.WHITE);
        layout.addView(labelView);
        layout.addView(bar, new LinearLayout.LayoutParams(pad * 8, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(valueView);
        layout.setVisibility(View.GONE);
        // The starting gravity is right-hand; show() sets the side each time the panel appears.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.END);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(layout, params);
        hideAction = () -> layout.setVisibility(View.GONE);
    }

    public void setMax(int max, boolean volume) {
        bar.setMax(max);
    }

    public void setProgress(int progress, boolean volume) {
        // Updating progress or text restarts the hide timer but never makes a hidden panel
        // visible; only show() does.
        bar.setProgress(progress);
        keepShown();
    }

    public void setText(String text) {
        valueView.setText(text);
        keepShown();
    }

    /** Shows the panel with its label, on the right for volume and on the left for brightness. */
    public void show(boolean volume) {
        labelView.setText(label);
        // The cast holds because the constructor added the layout with FrameLayout.LayoutParams.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
        params.gravity = Gravity.CENTER_VERTICAL | (volume ? Gravity.END : Gravity.START);
        layout.setLayoutParams(params);
        layout.setVisibility(View.VISIBLE);
        keepShown();
    }

    private void keepShown() {
        // Removing the pending hide first keeps only one queued, so the panel hides 1500 ms after
        // the last change.
        layout.removeCallbacks(hideAction);
        layout.postDelayed(hideAction, HIDE_DELAY_MS);
    }
}
