/*
 * Glide listener for a DownloadedFragment's banner image. When a drawable arrives it switches the
 * banner view to centre-crop scaling, and on both success and failure it leaves Glide's normal
 * handling in place.
 */
package app.ui.handlers;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import sdm.video.downloader.allvideodownloader.fragments.downlaodfrags.DownloadedFragment;

public final class DownloadedBannerCallback implements com.bumptech.glide.request.RequestListener<Drawable> {
    public final DownloadedFragment fragment;

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;

        // Any exception thrown while reaching the binding is ignored, so the image load itself is
        // not disturbed.
        try {
            fragment.getBinding().bannerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } catch (Exception exception) {
        }
        // Returning false lets Glide go on and set the drawable on its target.
        return false;
    }

    @Override
    public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource)  {
        return false;
    }

    public DownloadedBannerCallback(final DownloadedFragment fragment) {
        this.fragment = fragment;
    }

}
