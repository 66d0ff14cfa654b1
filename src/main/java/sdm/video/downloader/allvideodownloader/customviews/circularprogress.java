/*
 * Draws a progress ring: a full-circle track and, on top of it, an arc whose sweep is progress
 * divided by max, starting at the top and running clockwise. Both paints share one stroke width
 * set in the constructor. Each setter stores its value and calls invalidate, so the next onDraw
 * repaints with it.
 */
package sdm.video.downloader.allvideodownloader.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that shows a download's progress: a grey track and, over it, an arc of the finished part
 * in the finished-stroke colour.
 */
public class circularprogress extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int max = 100;
    private float progress;

    public circularprogress(Context context) {
        this(context, null);
    }

    public circularprogress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 3 dp turned into pixels, so it is 6 px at density 2; both paints use it,
        // so the arc lies exactly over the track.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0xFFE0E0E0);
        finishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setStrokeWidth(stroke);
        finishedPaint.setColor(0xFF1565C0);
    }

    public void setFinishedStrokeColor(int color) {
        finishedPaint.setColor(color);
        invalidate();
    }

    public void setMax(int max) {
        // A max of zero or less is ignored, so max stays positive and the division in onDraw
        // cannot be by zero.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public void setProgress(float progress) {
        // Only the upper end is capped, so the arc never sweeps past one full turn.
        this.progress = Math.min(progress, max);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval's edge, so insetting by half its width keeps the whole
        // ring inside the view.
        float inset = trackPaint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, 0, 360, false, trackPaint);
        // The sweep is a fraction of a full turn: with max 100 and progress 25 it is 90 degrees,
        // from -90 (twelve o'clock) to three o'clock.
        canvas.drawArc(bounds, -90, 360f * progress / max, false, finishedPaint);
    }
}
