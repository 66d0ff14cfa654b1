package app.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class CenterCropTargetTwo implements h4.f_2<Drawable> {
    public final ImageView imageView;

    public CenterCropTargetTwo(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void b(Drawable resource) {
        try {
            // The scale type switches to center-crop on arrival, and any exception is ignored.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } catch (Exception e) {
        }
    }

    @Override
    public final void c() {
    }
}
