/*
 * Glide listener for a ProgressFragment's banner image. A successful load sets the banner to
 * centre-crop scaling; both callbacks return false, so Glide still applies the result or the
 * failure to the target itself.
 */
package app.ui.handlers;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import sdm.video.downloader.allvideodownloader.fragments.downlaodfrags.ProgressFragment;

public final class ProgressBannerCallback implements com.bumptech.glide.request.RequestListener<Drawable> {
    public final ProgressFragment fragment;

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;

        try {
            // Exceptions from the binding or the view are swallowed, so the load callback never
            // throws.
            fragment.getBinding().bannerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } catch (Exception exception) {
        }
        return false;
    }

    @Override
    public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource)  {
        // False hands failure handling back to Glide's usual path.
        return false;
    }

    public ProgressBannerCallback(final ProgressFragment fragment) {
        this.fragment = fragment;
    }

}
