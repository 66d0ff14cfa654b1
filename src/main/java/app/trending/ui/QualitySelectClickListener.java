package app.trending.ui;

import android.view.View;
import android.widget.TextView;

import app.events.HomeBinding;

import com.google.android.material.card.MaterialCardView;

import e7.t_2;

import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoUrls;

//画質が選択されたときの処理
public final class QualitySelectClickListener implements View.OnClickListener {
    /**
     * Each quality card gets its own instance, but the current* holders are shared by all cards,
     * so the highlight moves from the old card to the new one.
     */
    public final ke.l_2 selectedQuality;
    public final HomeBinding binding;
    public final ke.l_2 selectedUrl;
    public final VideoUrls videoUrls;
    public final ke.l_2 currentCardView;
    public final ke.l_2 currentQualityName;
    public final ke.l_2 currentQualitySize;
    public final ke.l_2 currentExtType;
    public final TrendingWatchFragment fragment;

    public QualitySelectClickListener(ke.l_2 selectedQuality, HomeBinding binding, ke.l_2 selectedUrl, VideoUrls videoUrls,
                                      ke.l_2 currentCardView, ke.l_2 currentQualityName,
                                      ke.l_2 currentQualitySize, TrendingWatchFragment fragment,
                                      ke.l_2 currentExtType) {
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
        ke.l_2 selectedQuality = this.selectedQuality;
        HomeBinding binding = this.binding;
        ke.l_2 selectedUrl = this.selectedUrl;
        VideoUrls videoUrls = this.videoUrls;
        ke.l_2 currentCardView = this.currentCardView;
        ke.l_2 currentQualityName = this.currentQualityName;
        ke.l_2 currentQualitySize = this.currentQualitySize;
        TrendingWatchFragment fragment = this.fragment;
        ke.l_2 currentExtType = this.currentExtType;
        int ZERO = TrendingWatchFragment.ZERO;
        t_2.j(selectedQuality, "$selectedQuality");
        t_2.j(binding, "$binding");
        t_2.j(selectedUrl, "$selectedurl");
        t_2.j(videoUrls, "$i");
        t_2.j(currentCardView, "$currentCardview");
        t_2.j(currentQualityName, "$currentQualityName");
        t_2.j(currentQualitySize, "$currentQualitysize");
        t_2.j(fragment, "this$0");
        t_2.j(currentExtType, "$currentExtType");
        // Records the choice first so a download works even when the highlight below is skipped.
        selectedQuality.s = ((TextView) binding.qualityName).getText().toString();
        selectedUrl.s = videoUrls.getUrl();

        // Skipped on the first pick, when nothing is highlighted yet, and on tapping the same card
        // again; in both cases no restyle is needed.
        if (currentCardView.s != null && currentQualityName.s != null && currentQualitySize.s != null && !t_2.d(currentCardView.s, (MaterialCardView) binding.cardView)) {
            ((MaterialCardView) currentCardView.s)
                    .setStrokeColor(e0.a_2.d_2
                            .a(fragment.requireContext(), R.color.textColor));
            ((MaterialCardView) currentCardView.s).setStrokeWidth(0);


            ((TextView) currentQualityName.s).setTextColor(e0.a_2.d_2
                    .a(fragment.requireContext(), R.color.textColor));

            ((TextView) currentQualitySize.s).setTextColor(e0.a_2.d_2
                    .a(fragment.requireContext(), R.color.textColor));

            ((TextView) currentExtType.s).setTextColor(e0.a_2.d_2
                    .a(fragment.requireContext(), R.color.textColor));


            ((MaterialCardView) binding.cardView).setStrokeColor(e0.a_2.d_2
                    .a(fragment.requireContext(), R.color.baseColor));

            ((MaterialCardView) binding.cardView).setStrokeWidth(2);

            ((TextView) binding.qualityName).setTextColor(e0.a_2.d_2
                    .a(fragment.requireContext(), R.color.baseColor));

            ((TextView) binding.extType).setTextColor(e0.a_2.d_2
                    .a(fragment.requireContext(), R.color.baseColor));

            ((TextView) binding.qualitySize).setTextColor(e0.a_2.d_2
                    .a(fragment.requireContext(), R.color.baseColor));

        }
        // This card becomes the one the next selection will unhighlight.
        currentCardView.s = (MaterialCardView) binding.cardView;
        currentQualityName.s = (TextView) binding.qualityName;
        currentQualitySize.s = (TextView) binding.qualitySize;
        currentExtType.s = (TextView) binding.extType;
    }
}
