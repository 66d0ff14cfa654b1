/*
 * ViewPager adapter that builds one intro slide per PagerItem, filling an image, a header and a
 * body from the item at that position. The inflated root view also serves as the page key:
 * instantiateItem adds it to the container and returns it, isViewFromObject compares against it,
 * and destroyItem removes it.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import models.PagerItem;

import java.util.List;
import java.util.Objects;

import sdm.video.downloader.allvideodownloader.R;

public final class IntroPagerAdapter extends PagerAdapter {
    public final Context context;
    public final List<PagerItem> slides;

    public IntroPagerAdapter(Context context2, List<PagerItem> list) {
        this.context = context2;
        this.slides = list;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // The cast requires the slide layout's root to be a ConstraintLayout; any other root would
        // throw ClassCastException here and in isViewFromObject.
        viewGroup.removeView((View) (ConstraintLayout) obj);
    }

    @Override
    public final int getCount() {
        return this.slides.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.intro_slds_layout, viewGroup, false);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.intro_image);
        TextView textView = (TextView) inflate.findViewById(R.id.headerText);
        TextView textView2 = (TextView) inflate.findViewById(R.id.bodyText);
        Context context2 = this.context;
        // imageRes is used as a drawable resource ID and resolved through the adapter's context.
        int i2 = this.slides.get(i).imageRes;
        imageView.setImageDrawable(ContextCompat.getDrawable(context2, i2));
        textView.setText(this.slides.get(i).title);
        textView2.setText(this.slides.get(i).body);
        // Adding the page to the container is this adapter's job, because PagerAdapter does not do
        // it for the caller.
        viewGroup.addView(inflate);
        return inflate;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return Objects.equals(view, (ConstraintLayout) obj);
    }
}
