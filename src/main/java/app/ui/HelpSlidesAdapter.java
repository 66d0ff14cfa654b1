/*
 * Pages a list of help slides for a ViewPager. instantiateItem inflates one page per position,
 * fills it from the PagerItem at that index and adds it to the container. It returns the page view
 * itself as the key object, and isViewFromObject and destroyItem rely on that key being the page's
 * root ConstraintLayout.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

import models.PagerItem;
import kotlin.jvm.internal.Intrinsics;
import sdm.video.downloader.allvideodownloader.R;

public final class HelpSlidesAdapter extends PagerAdapter {
    public final List<PagerItem> slides;
    public final Context context;

    public HelpSlidesAdapter(final Context context, final List<PagerItem> slides) {
        this.context = context;
        this.slides = slides;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        final View view = LayoutInflater.from(container.getContext()).inflate(R.layout.help_slds_layout, container, false);

        final ImageView imgView = (ImageView)view.findViewById(R.id.intro_imageHelp);
        final TextView headerTextView = (TextView)view.findViewById(R.id.headerTextHelp);
        final TextView bodyTextView = (TextView)view.findViewById(R.id.bodyTextHelp);
        final LottieAnimationView firstAnimLottie = (LottieAnimationView)view.findViewById(R.id.lottieAnimStep1);
        final LottieAnimationView secAnimLottie = (LottieAnimationView)view.findViewById(R.id.lottieAnimStep2);
        final LottieAnimationView thirdAnimLottie = (LottieAnimationView)view.findViewById(R.id.lottieAnimStep3);


        // Only positions 0 and 1 get their own animation. Position 2 and every later one show the
        // third, so a fourth slide would repeat it.
        switch (position) {
            case 0:
                firstAnimLottie.setVisibility(View.VISIBLE);
                secAnimLottie.setVisibility(View.GONE);
                thirdAnimLottie.setVisibility(View.GONE);
                break;
            case 1:
                firstAnimLottie.setVisibility(View.GONE);
                secAnimLottie.setVisibility(View.VISIBLE);
                thirdAnimLottie.setVisibility(View.GONE);
                break;
            default:
                firstAnimLottie.setVisibility(View.GONE);
                secAnimLottie.setVisibility(View.GONE);
                thirdAnimLottie.setVisibility(View.VISIBLE);
                break;

        }

        // Image, title and body all come from the same PagerItem. imageRes is resolved against the
        // adapter's context, not the container's.
        final Drawable imgObj = androidx.core.content.ContextCompat.getDrawable(this.context, this.slides.get(position).imageRes);
        imgView.setImageDrawable(imgObj);

        // Slides are numbered from 1: position 0 with the title "Paste link" reads "1. Paste
        // link".
        final StringBuilder sbr = new StringBuilder();
        sbr.append(position + 1).append(". ").append(this.slides.get(position).title);
        headerTextView.setText(sbr.toString());
        bodyTextView.setText(this.slides.get(position).body);

        // The inflate above used attachToRoot false, so the page is added to the container exactly
        // once here before being returned as its key.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        // The cast assumes the inflated layout's root is a ConstraintLayout; another root type
        // would throw ClassCastException here and in isViewFromObject.
        final ConstraintLayout view = (ConstraintLayout)object;
        container.removeView((View)view);
    }

    @Override
    public int getCount() {
        return this.slides.size();
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        return Intrinsics.areEqual(view, (ConstraintLayout)object);
    }
}
