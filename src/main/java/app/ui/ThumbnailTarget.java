package app.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ThumbnailTarget implements h4.f_2<Drawable> {
    public final ImageView imageView;

    public ThumbnailTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void b(Drawable resource) {
        try {
            // Center-crop is applied once a resource arrives, and failures are ignored.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } catch (Exception e) {
        }
    }

    @Override
    public final void c() {
    }
}
