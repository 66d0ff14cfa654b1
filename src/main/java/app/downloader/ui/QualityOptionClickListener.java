package app.downloader.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.card.MaterialCardView;

import app.events.HomeBinding;

import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoUrls;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.DailymotionPlayerFragment;

/**
 * Click handler for one quality option in the Dailymotion download sheet. The shared holders keep
 * the chosen quality and URL, plus the views of the currently highlighted option, so only one card
 * is highlighted at a time.
 */
public final class QualityOptionClickListener implements View.OnClickListener {
    public final ke.l_2 currentCardView;
    public final ke.l_2 currentExtType;
    public final ke.l_2 currentQualityName;
    public final ke.l_2 currentQualitySize;
    public final HomeBinding binding;
    public final DailymotionPlayerFragment fragment;
    public final ke.l_2 selectedQuality;
    public final ke.l_2 selectedUrl;
    public final VideoUrls videoUrls;

    public QualityOptionClickListener(ke.l_2 selectedQuality, HomeBinding binding, ke.l_2 selectedUrl, VideoUrls videoUrls, ke.l_2 currentCardView, ke.l_2 currentQualityName, ke.l_2 currentQualitySize, DailymotionPlayerFragment dailymotionPlayerFragment, ke.l_2 currentExtType) {
        this.selectedQuality = selectedQuality;
        this.binding = binding;
        this.selectedUrl = selectedUrl;
        this.videoUrls = videoUrls;
        this.currentCardView = currentCardView;
        this.currentQualityName = currentQualityName;
        this.currentQualitySize = currentQualitySize;
        this.fragment = dailymotionPlayerFragment;
        this.currentExtType = currentExtType;
    }

    @Override
    public final void onClick(View view) {
        ke.l_2 selectedQuality = this.selectedQuality;
        HomeBinding binding = this.binding;
        ke.l_2 selectedUrl = this.selectedUrl;
        VideoUrls videoUrls = this.videoUrls;
        ke.l_2 currentCardView = this.currentCardView;
        ke.l_2 currentQualityName = this.currentQualityName;
        ke.l_2 currentQualitySize = this.currentQualitySize;
        Fragment fragment = this.fragment;
        ke.l_2 currentExtType = this.currentExtType;
        int defaultValue = DailymotionPlayerFragment.DEFAULT_VALUE;
        e7.t_2.j(selectedQuality, "$selectedQuality");
        e7.t_2.j(binding, "$binding");
        e7.t_2.j(selectedUrl, "$selectedurl");
        e7.t_2.j(videoUrls, "$i");
        e7.t_2.j(currentCardView, "$currentCardview");
        e7.t_2.j(currentQualityName, "$currentQualityName");
        e7.t_2.j(currentQualitySize, "$currentQualitysize");
        e7.t_2.j(fragment, "this$0");
        e7.t_2.j(currentExtType, "$currentExtType");
        // The selection is recorded on every click, before any highlight changes, including a
        // click on the card that is already selected.
        selectedQuality.s = ((TextView) binding.qualityName).getText().toString();
        selectedUrl.s = videoUrls.getUrl();
        Object previousCard = currentCardView.s;
        // Move the highlight from the previously selected option to this one
        if (previousCard != null && currentQualityName.s != null && currentQualitySize.s != null
                && !e7.t_2.d(previousCard, (MaterialCardView) binding.card)) {
            Object oldCard = currentCardView.s;
            e7.t_2.g(oldCard);
            MaterialCardView oldCardView = (MaterialCardView) oldCard;
            Context context = fragment.W();
            Object lock = e0.a_2.a;
            // The old card goes back to the light colour with no stroke, and its texts are dimmed,
            // before this card gets the base colour and a 2-wide stroke.
            oldCardView.setStrokeColor(e0.a_2.d_2.a(context, R.color.textColorLight));
            Object oldCardRef = currentCardView.s;
            e7.t_2.g(oldCardRef);
            ((MaterialCardView) oldCardRef).setStrokeWidth(0);
            Object oldName = currentQualityName.s;
            e7.t_2.g(oldName);
            ((TextView) oldName).setTextColor(e0.a_2.d_2.a(fragment.W(), R.color.textColorLight));
            Object oldSize = currentQualitySize.s;
            e7.t_2.g(oldSize);
            ((TextView) oldSize).setTextColor(e0.a_2.d_2.a(fragment.W(), R.color.textColorLight));
            Object oldExtType = currentExtType.s;
            e7.t_2.g(oldExtType);
            ((TextView) oldExtType).setTextColor(e0.a_2.d_2.a(fragment.W(), R.color.textColorLight));
            ((MaterialCardView) binding.card).setStrokeColor(e0.a_2.d_2.a(fragment.W(), R.color.baseColor));
            ((MaterialCardView) binding.card).setStrokeWidth(2);
            ((TextView) binding.qualityName).setTextColor(e0.a_2.d_2.a(fragment.W(), R.color.baseColor));
            ((TextView) binding.extType).setTextColor(e0.a_2.d_2.a(fragment.W(), R.color.baseColor));
            ((TextView) binding.qualitySize).setTextColor(e0.a_2.d_2.a(fragment.W(), R.color.baseColor));
        }
        // This option becomes the current one for the next click, even when no highlight was
        // drawn.
        currentCardView.s = (MaterialCardView) binding.card;
        currentQualityName.s = (TextView) binding.qualityName;
        currentQualitySize.s = (TextView) binding.qualitySize;
        currentExtType.s = (TextView) binding.extType;
    }
}
