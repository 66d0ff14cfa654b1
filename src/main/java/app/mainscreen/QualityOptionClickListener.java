/*
 * Handles a tap on one download quality option in a list of cards. Every option's listener shares
 * the same Kotlin Ref holders, which store the chosen quality label and URL plus the views of the
 * highlighted card. A tap writes the label and URL, moves the highlight from the stored card to
 * this one, and records this card's views as current for the next tap.
 */
package app.mainscreen;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.card.MaterialCardView;

import java.util.Objects;

import app.layouts.LayoutDownloadOptionBinding;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Ref.ObjectRef;

import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoUrls;

public final class QualityOptionClickListener implements View.OnClickListener {
    /**
     * Views of the single option this listener belongs to.
     */
    public final LayoutDownloadOptionBinding binding;
    /**
     * Shared with the other options' listeners; after any tap it holds the quality label text of
     * the last tapped option.
     */
    public final ObjectRef selectedQuality;
    public final ObjectRef selectedUrl;
    public final VideoUrls videoUrls;
    /**
     * Shared across listeners; null until the first tap, then the card view of the last tapped
     * option.
     */
    public final ObjectRef currentCardView;
    public final ObjectRef currentQualityName;
    public final ObjectRef currentQualitySize;
    public final MainFragment fragment;
    public final ObjectRef currentExtType;

    @Override
    public final void onClick(View it) {
        // Example: tapping A then B. The first tap finds nothing stored, highlights A and stores
        // A's views. The second finds A stored, restores A to light colours, highlights B and
        // stores B. Tapping B again skips all restyling.
        MainFragment.Companion companion = MainFragment.Companion;
        Ref.ObjectRef selectedQuality = this.selectedQuality;
        LayoutDownloadOptionBinding binding = this.binding;
        Ref.ObjectRef selectedUrl = this.selectedUrl;
        VideoUrls videoUrls = this.videoUrls;
        Ref.ObjectRef currentCardView = this.currentCardView;
        Ref.ObjectRef currentQualityName = this.currentQualityName;
        Ref.ObjectRef currentQualitySize = this.currentQualitySize;
        MainFragment fragment = this.fragment;
        Ref.ObjectRef currentExtType = this.currentExtType;

        // Label and URL are written on every tap, including a repeat tap on the card that is
        // already highlighted.
        selectedQuality.element = ((TextView) binding.qualityName).getText().toString();
        selectedUrl.element = videoUrls.getUrl();

        // Un-highlight the previously selected option and highlight this one
        if (!Objects.equals(currentCardView.element, binding.qualityCard)) {
            // Un-highlighting needs the stored card, name and size views. On the first tap they
            // are all null, so only the new card is styled.
            if (currentCardView.element != null && currentQualityName.element != null && currentQualitySize.element != null) {
                Object previous = currentCardView.element;
                ((MaterialCardView) previous).setStrokeColor(ContextCompat.getColor(fragment.requireContext(), R.color.textColorLight));
                previous = currentCardView.element;
                ((MaterialCardView) previous).setStrokeWidth(0);
                previous = currentQualityName.element;
                ((TextView) previous).setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.textColorLight));
                previous = currentQualitySize.element;
                ((TextView) previous).setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.textColorLight));
                previous = currentExtType.element;
                ((TextView) previous).setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.textColorLight));
            }
                // The new highlight is a base-colour stroke of width 2 with base-coloured texts,
                // against the light text colour and zero stroke width given to the old card.
                binding.qualityCard.setStrokeColor(ContextCompat.getColor(fragment.requireContext(), R.color.baseColor));
                binding.qualityCard.setStrokeWidth(2);
                binding.qualityName.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.baseColor));
                binding.extType.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.baseColor));
                binding.qualitySize.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.baseColor));
        }

        // Whatever happened above, this card becomes the current one. On the first click nothing
        // is stored yet, so only this card is highlighted.
        currentCardView.element = (MaterialCardView) binding.qualityCard;
        currentQualityName.element = (TextView) binding.qualityName;
        currentQualitySize.element = (TextView) binding.qualitySize;
        currentExtType.element = (TextView) binding.extType;
    }

    public QualityOptionClickListener(Ref.ObjectRef selectedQuality, LayoutDownloadOptionBinding binding, Ref.ObjectRef selectedUrl, VideoUrls videoUrls, Ref.ObjectRef currentCardView, Ref.ObjectRef currentQualityName, Ref.ObjectRef currentQualitySize, MainFragment fragment, Ref.ObjectRef currentExtType) {
        this.selectedQuality = selectedQuality;
        this.binding = binding;
        this.selectedUrl = selectedUrl;
        this.videoUrls = videoUrls;
        this.currentCardView = currentCardView;
        this.currentQualityName = currentQualityName;
        this.currentQualitySize = currentQualitySize;
        this.fragment = fragment;
        this.currentExtType = currentExtType;
    }
}
