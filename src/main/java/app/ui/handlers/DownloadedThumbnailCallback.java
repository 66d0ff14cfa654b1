package app.ui.handlers;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import sdm.video.downloader.allvideodownloader.fragments.downlaodfrags.DownloadedFragment;

/**
 * Image-load callback that switches the downloaded thumbnail to center-crop once the drawable
 * arrives.
 */
public final class DownloadedThumbnailCallback implements h4.f_2<Drawable> {
    public final DownloadedFragment fragment;

    @Override
    public final void b(Object resource) {
        Drawable drawable = (Drawable) resource;

        // The binding may already be gone if the view was destroyed, so the failure is ignored.
        try {
            fragment.getBinding().thumbnailImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } catch (Exception exception) {
        }
    }

    @Override
    public final void c()  {
        return;
    }

    public DownloadedThumbnailCallback(final DownloadedFragment fragment) {
        this.fragment = fragment;
    }

}
