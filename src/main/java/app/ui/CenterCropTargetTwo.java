/*
 * A Glide request listener that switches its image view to center-crop scaling once a drawable
 * loads. Any exception from that call is swallowed, and neither callback claims the event.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class CenterCropTargetTwo implements com.bumptech.glide.request.RequestListener<Drawable> {
    public final ImageView imageView;

    public CenterCropTargetTwo(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        try {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } catch (Exception e) {
        }
        // Returning false leaves Glide to put the drawable into the target itself, so only the
        // scale type changes here.
        return false;
    }

    @Override
    public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide go on with its normal failure handling for the target.
        return false;
    }
}
