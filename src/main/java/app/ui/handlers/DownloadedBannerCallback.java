package app.ui.handlers;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import sdm.video.downloader.allvideodownloader.fragments.downlaodfrags.DownloadedFragment;

/**
 * Image-load callback that switches the downloaded banner to center-crop once the drawable
 * arrives.
 */
public final class DownloadedBannerCallback implements h4.f_2<Drawable> {
    public final DownloadedFragment fragment;

    @Override
    public final void b(Object resource) {
        Drawable drawable = (Drawable) resource;

        // The binding may be unavailable after the view is destroyed, so the failure is ignored.
        try {
            fragment.getBinding().bannerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } catch (Exception exception) {
        }
    }

    @Override
    public final void c()  {
        return;
    }

    public DownloadedBannerCallback(final DownloadedFragment fragment) {
        this.fragment = fragment;
    }

}
