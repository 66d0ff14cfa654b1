package app.ui.handlers;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import sdm.video.downloader.allvideodownloader.fragments.downlaodfrags.ProgressFragment;

/**
 * Image-load callback that switches the progress thumbnail to center-crop once loaded.
 */
public final class ProgressThumbnailCallback implements h4.f_2<Drawable> {
    public final ProgressFragment fragment;

    @Override
    public final void b(Object resource) {
        Drawable drawable = (Drawable) resource;
        // The view may already be destroyed, so a missing binding is ignored.
        try {
            fragment.getBinding().thumbnailImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } catch (Exception exception) {
        }
    }

    @Override
    public final void c() {
        return;
    }


    public ProgressThumbnailCallback(final ProgressFragment fragment) {
        this.fragment = fragment;
    }

}
