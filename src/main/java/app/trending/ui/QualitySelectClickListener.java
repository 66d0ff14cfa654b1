/*
 * Records which download quality the user picked in the bottom sheet and moves the highlight to
 * its card. Each option row has its own listener, but the selection and "currently highlighted"
 * views sit in mutable holders that every listener given the same holder reads and writes. A click
 * stores the option's label and URL, restyles the previous card and the new one when they differ,
 * and then makes the clicked row the current one.
 */
package app.trending.ui;

import android.view.View;
import android.widget.TextView;

import app.layouts.LayoutDownloadOptionBinding;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;

import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoUrls;

//画質が選択されたときの処理
public final class QualitySelectClickListener implements View.OnClickListener {
    /**
     * Receives the clicked option's label text; DownloadClickListener reads it as the quality.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef selectedQuality;
    public final LayoutDownloadOptionBinding binding;
    /**
     * Receives the clicked option's URL for the download call.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef selectedUrl;
    /**
     * Source of the URL stored on click.
     */
    public final VideoUrls videoUrls;
    /**
     * Card highlighted by the last click; null before any click has stored one.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef currentCardView;
    /**
     * Name, size and extension text views of the last clicked row, recoloured when another row is
     * picked.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef currentQualityName;
    public final kotlin.jvm.internal.Ref.ObjectRef currentQualitySize;
    public final kotlin.jvm.internal.Ref.ObjectRef currentExtType;
    /**
     * Used only to resolve colour resources through its context.
     */
    public final TrendingWatchFragment fragment;

    public QualitySelectClickListener(kotlin.jvm.internal.Ref.ObjectRef selectedQuality, LayoutDownloadOptionBinding binding, kotlin.jvm.internal.Ref.ObjectRef selectedUrl, VideoUrls videoUrls,
                                      kotlin.jvm.internal.Ref.ObjectRef currentCardView, kotlin.jvm.internal.Ref.ObjectRef currentQualityName,
                                      kotlin.jvm.internal.Ref.ObjectRef currentQualitySize, TrendingWatchFragment fragment,
                                      kotlin.jvm.internal.Ref.ObjectRef currentExtType) {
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

    @Override
    public final void onClick(View view) {
        kotlin.jvm.internal.Ref.ObjectRef selectedQuality = this.selectedQuality;
        LayoutDownloadOptionBinding binding = this.binding;
        kotlin.jvm.internal.Ref.ObjectRef selectedUrl = this.selectedUrl;
        VideoUrls videoUrls = this.videoUrls;
        kotlin.jvm.internal.Ref.ObjectRef currentCardView = this.currentCardView;
        kotlin.jvm.internal.Ref.ObjectRef currentQualityName = this.currentQualityName;
        kotlin.jvm.internal.Ref.ObjectRef currentQualitySize = this.currentQualitySize;
        TrendingWatchFragment fragment = this.fragment;
        kotlin.jvm.internal.Ref.ObjectRef currentExtType = this.currentExtType;
        // Each held value is null-checked before use; a null one throws before any selection state
        // changes.
        Intrinsics.checkNotNullParameter(selectedQuality, "$selectedQuality");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        Intrinsics.checkNotNullParameter(selectedUrl, "$selectedurl");
        Intrinsics.checkNotNullParameter(videoUrls, "$i");
        Intrinsics.checkNotNullParameter(currentCardView, "$currentCardview");
        Intrinsics.checkNotNullParameter(currentQualityName, "$currentQualityName");
        Intrinsics.checkNotNullParameter(currentQualitySize, "$currentQualitysize");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(currentExtType, "$currentExtType");
        // The quality is the row's visible label text, not a value taken from videoUrls.
        selectedQuality.element = ((TextView) binding.qualityName).getText().toString();
        // Selection is stored before styling, so it is recorded even when no restyling happens.
        selectedUrl.element = videoUrls.getUrl();

        // Restyling needs a previous card, name and size view, and a card other than this one. For
        // example, with card A highlighted and card B tapped: A, its stroke width set to 0, and
        // its texts go back to textColor, while B gets a width-2 baseColor stroke and baseColor
        // texts. Tapping A again leaves it unchanged, and while the holders are empty no colours
        // change.
        if (currentCardView.element != null && currentQualityName.element != null && currentQualitySize.element != null && !Intrinsics.areEqual(currentCardView.element, (MaterialCardView) binding.cardView)) {
            ((MaterialCardView) currentCardView.element)
                    .setStrokeColor(androidx.core.content.ContextCompat
                            .getColor(fragment.requireContext(), R.color.textColor));
            ((MaterialCardView) currentCardView.element).setStrokeWidth(0);


            ((TextView) currentQualityName.element).setTextColor(androidx.core.content.ContextCompat
                    .getColor(fragment.requireContext(), R.color.textColor));

            ((TextView) currentQualitySize.element).setTextColor(androidx.core.content.ContextCompat
                    .getColor(fragment.requireContext(), R.color.textColor));

            ((TextView) currentExtType.element).setTextColor(androidx.core.content.ContextCompat
                    .getColor(fragment.requireContext(), R.color.textColor));


            ((MaterialCardView) binding.cardView).setStrokeColor(androidx.core.content.ContextCompat
                    .getColor(fragment.requireContext(), R.color.baseColor));

            ((MaterialCardView) binding.cardView).setStrokeWidth(2);

            ((TextView) binding.qualityName).setTextColor(androidx.core.content.ContextCompat
                    .getColor(fragment.requireContext(), R.color.baseColor));

            ((TextView) binding.extType).setTextColor(androidx.core.content.ContextCompat
                    .getColor(fragment.requireContext(), R.color.baseColor));

            ((TextView) binding.qualitySize).setTextColor(androidx.core.content.ContextCompat
                    .getColor(fragment.requireContext(), R.color.baseColor));

        }
        // The holders are updated after styling, so the next click compares against and resets
        // this row.
        currentCardView.element = (MaterialCardView) binding.cardView;
        currentQualityName.element = (TextView) binding.qualityName;
        currentQualitySize.element = (TextView) binding.qualitySize;
        currentExtType.element = (TextView) binding.extType;
    }
}
