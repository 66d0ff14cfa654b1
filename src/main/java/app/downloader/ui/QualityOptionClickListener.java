/*
 * Click handler for one download-quality option on the Dailymotion player screen. Each click
 * writes the option's quality text and URL into the selection holders. It restyles the cards when
 * the selection moves from another card, then stores this option's card and text views as the
 * current ones. The Ref.ObjectRef holders are mutable boxes supplied by the creator, so listeners
 * built with the same boxes share one current selection. The views last stored there are the ones
 * the next click resets.
 */
package app.downloader.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.card.MaterialCardView;

import app.layouts.LayoutDownloadOptionBinding;

import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoUrls;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.DailymotionPlayerFragment;

public final class QualityOptionClickListener implements View.OnClickListener {
    /**
     * Holds the card that was last clicked. Null means there is no previous card, and the
     * restyling step is skipped.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef currentCardView;
    public final kotlin.jvm.internal.Ref.ObjectRef currentExtType;
    public final kotlin.jvm.internal.Ref.ObjectRef currentQualityName;
    public final kotlin.jvm.internal.Ref.ObjectRef currentQualitySize;
    public final LayoutDownloadOptionBinding binding;
    public final DailymotionPlayerFragment fragment;
    /**
     * Written on every click, even when the same option is clicked again.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef selectedQuality;
    public final kotlin.jvm.internal.Ref.ObjectRef selectedUrl;
    public final VideoUrls videoUrls;

    public QualityOptionClickListener(kotlin.jvm.internal.Ref.ObjectRef selectedQuality, LayoutDownloadOptionBinding binding, kotlin.jvm.internal.Ref.ObjectRef selectedUrl, VideoUrls videoUrls, kotlin.jvm.internal.Ref.ObjectRef currentCardView, kotlin.jvm.internal.Ref.ObjectRef currentQualityName, kotlin.jvm.internal.Ref.ObjectRef currentQualitySize, DailymotionPlayerFragment dailymotionPlayerFragment, kotlin.jvm.internal.Ref.ObjectRef currentExtType) {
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
        kotlin.jvm.internal.Ref.ObjectRef selectedQuality = this.selectedQuality;
        LayoutDownloadOptionBinding binding = this.binding;
        kotlin.jvm.internal.Ref.ObjectRef selectedUrl = this.selectedUrl;
        VideoUrls videoUrls = this.videoUrls;
        kotlin.jvm.internal.Ref.ObjectRef currentCardView = this.currentCardView;
        kotlin.jvm.internal.Ref.ObjectRef currentQualityName = this.currentQualityName;
        kotlin.jvm.internal.Ref.ObjectRef currentQualitySize = this.currentQualitySize;
        Fragment fragment = this.fragment;
        kotlin.jvm.internal.Ref.ObjectRef currentExtType = this.currentExtType;
        // Each check throws NullPointerException, naming the captured value, if it is null, and
        // does so before any state changes.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedQuality, "$selectedQuality");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$binding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedUrl, "$selectedurl");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoUrls, "$i");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentCardView, "$currentCardview");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentQualityName, "$currentQualityName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentQualitySize, "$currentQualitysize");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentExtType, "$currentExtType");
        // The selection is recorded before any styling, so it updates even on a first click or a
        // repeat click of the same card.
        selectedQuality.element = ((TextView) binding.qualityName).getText().toString();
        selectedUrl.element = videoUrls.getUrl();
        Object previousCard = currentCardView.element;
        // Move the highlight from the previously selected option to this one
        if (previousCard != null && currentQualityName.element != null && currentQualitySize.element != null
                && !kotlin.jvm.internal.Intrinsics.areEqual(previousCard, (MaterialCardView) binding.card)) {
            // Reached only when a previous card and its name and size views are stored and that
            // card differs from this one. For example, clicking option B after A resets A to
            // textColorLight with no stroke, and gives B baseColor text and a 2 px baseColor
            // stroke.
            Object oldCard = currentCardView.element;
            kotlin.jvm.internal.Intrinsics.checkNotNull(oldCard);
            MaterialCardView oldCardView = (MaterialCardView) oldCard;
            // requireContext throws IllegalStateException if the fragment is not attached when the
            // click arrives.
            Context context = fragment.requireContext();
            oldCardView.setStrokeColor(androidx.core.content.ContextCompat.getColor(context, R.color.textColorLight));
            Object oldCardRef = currentCardView.element;
            kotlin.jvm.internal.Intrinsics.checkNotNull(oldCardRef);
            ((MaterialCardView) oldCardRef).setStrokeWidth(0);
            Object oldName = currentQualityName.element;
            kotlin.jvm.internal.Intrinsics.checkNotNull(oldName);
            ((TextView) oldName).setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.textColorLight));
            Object oldSize = currentQualitySize.element;
            kotlin.jvm.internal.Intrinsics.checkNotNull(oldSize);
            ((TextView) oldSize).setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.textColorLight));
            Object oldExtType = currentExtType.element;
            // checkNotNull requires the previous extension-type view to be stored whenever the
            // other three are; this method assigns all four together below.
            kotlin.jvm.internal.Intrinsics.checkNotNull(oldExtType);
            ((TextView) oldExtType).setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.textColorLight));
            ((MaterialCardView) binding.card).setStrokeColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.baseColor));
            ((MaterialCardView) binding.card).setStrokeWidth(2);
            ((TextView) binding.qualityName).setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.baseColor));
            ((TextView) binding.extType).setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.baseColor));
            ((TextView) binding.qualitySize).setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.baseColor));
        }
        // Runs on every click. On a first click, or a repeat of the same card, no colors changed
        // above, yet this card still becomes the one the next click resets.
        currentCardView.element = (MaterialCardView) binding.card;
        currentQualityName.element = (TextView) binding.qualityName;
        currentQualitySize.element = (TextView) binding.qualitySize;
        currentExtType.element = (TextView) binding.extType;
    }
}
